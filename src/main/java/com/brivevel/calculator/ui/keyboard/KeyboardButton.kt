/*
 * Renders one calculator key as a clickable Material surface and builds its spoken description
 * from the label. The label drives everything: KeyboardButtonStyle checks pick the colours,
 * getKeyContentDescription supplies the accessibility text, and a match on the label chooses
 * between an icon and plain text. Each click calls FeedbackManager's provideFeedback with the
 * current view, then the caller's onClick.
 */
package com.brivevel.calculator.ui.keyboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivevel.calculator.R
import com.brivevel.calculator.util.FeedbackManager

/**
 * A calculator button that provides feedback on click,
 * and uses Material Icons for backspace and mode switch.
 */
@Composable
fun KeyboardButton(
    label: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 24.sp,
    onClick: () -> Unit
) {
    // Highlight is tested before fade in the colour choice below, so a label that passes both
    // checks gets the highlighted look.
    val isHighlighted = KeyboardButtonStyle.isHighlighted(label)
    val isFaded = KeyboardButtonStyle.isFaded(label)

    // Feedback manager and current view
    val feedbackManager = FeedbackManager.rememberFeedbackManager()
    // The hosting view is read during composition and handed to provideFeedback on every click.
    val view = LocalView.current

    // Branches are checked in order: highlighted gives primary, otherwise faded gives plain gray,
    // otherwise surfaceVariant.
    val bgColor: Color = when {
        isHighlighted -> MaterialTheme.colorScheme.primary
        isFaded       -> Color.Gray
        else          -> MaterialTheme.colorScheme.surfaceVariant
    }
    // The text colour depends only on the highlight flag, so faded keys draw onSurface text on the
    // gray background. It is passed only to the Text branch, not to the two icons.
    val contentColor: Color =
        if (isHighlighted)
            MaterialTheme.colorScheme.onPrimary
        else
            MaterialTheme.colorScheme.onSurface

    // Compute the content description based on the label
    val contentDesc = getKeyContentDescription(label)

    // Remember onClick action, embedding feedback trigger
    val onClickAction = remember(onClick, feedbackManager, view) {
        {
            // Trigger feedback
            feedbackManager.provideFeedback(view)
            // Then forward the real onClick
            onClick()
        }
    }

    // The click handler is remembered with onClick, feedbackManager and view as keys, so it is
    // rebuilt only when one of them changes. Feedback always runs before onClick.
    Surface(
        modifier = modifier
            .clickable(onClick = onClickAction)
            .semantics {
                // The description applies to the whole surface. The two icon keys also carry their
                // own fixed English descriptions on the icon itself.
                contentDescription = contentDesc
            },
        shape = MaterialTheme.shapes.medium,
        color = bgColor,
        tonalElevation = 4.dp,
        shadowElevation = 2.dp
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center  // centers children both horizontally and vertically
        ) {
            // Exact string match: only "←" and "⇄" draw icons. Every other label, including ones
            // with no string resource, is drawn as text at the given fontSize.
            when (label) {
                "←" -> Icon(
                    imageVector = Icons.AutoMirrored.Filled.Backspace,
                    contentDescription = "Backspace"
                )
                "⇄" -> Icon(
                    imageVector = Icons.Default.SwapHoriz,
                    contentDescription = "Mode Switch"
                )
                else -> Text(
                    text = label,
                    color = contentColor,
                    fontSize = fontSize
                )
            }
        }
    }
}

/**
 * Marked composable because stringResource reads resources from the current composition. Labels
 * must match character for character. For example, "−" here is the Unicode minus sign, so a hyphen
 * "-" falls through and is returned as "-". A factorial label of "x!" without the trailing "("
 * also falls through.
 */
@Composable
fun getKeyContentDescription(label: String): String {
    // The fallback returns the label unchanged, so digit keys such as "7" are announced as their
    // own text.
    return when (label) {
        "+" -> stringResource(R.string.key_plus)
        "−" -> stringResource(R.string.key_minus)
        "×" -> stringResource(R.string.key_multiply)
        "÷" -> stringResource(R.string.key_divide)
        "^" -> stringResource(R.string.key_power)
        "x²" -> stringResource(R.string.key_square)
        "√" -> stringResource(R.string.key_sqrt)
        "1/x" -> stringResource(R.string.key_reciprocal)
        "10ˣ" -> stringResource(R.string.key_exp10)
        "eˣ" -> stringResource(R.string.key_exp)
        "lg" -> stringResource(R.string.key_log10)
        "ln" -> stringResource(R.string.key_ln)
        "(" -> stringResource(R.string.key_left_paren)
        ")" -> stringResource(R.string.key_right_paren)
        "%" -> stringResource(R.string.key_percent)
        "π" -> stringResource(R.string.key_pi)
        "e" -> stringResource(R.string.key_eulers_number)
        "=" -> stringResource(R.string.key_equals)
        "C" -> stringResource(R.string.key_clear)
        "←" -> stringResource(R.string.key_backspace)
        "sin" -> stringResource(R.string.key_sin)
        "cos" -> stringResource(R.string.key_cos)
        "tan" -> stringResource(R.string.key_tan)
        "sin⁻¹" -> stringResource(R.string.key_sin_inverse)
        "cos⁻¹" -> stringResource(R.string.key_cos_inverse)
        "tan⁻¹" -> stringResource(R.string.key_tan_inverse)
        "x!(" -> stringResource(R.string.key_factorial)
        "deg" -> stringResource(R.string.key_degree)
        "rad" -> stringResource(R.string.key_radian)
        "INV" -> stringResource(R.string.key_inverse)
        "⇄" -> stringResource(R.string.key_switch_mode)
        "." -> stringResource(R.string.key_decimal_point)
        else -> label
    }
}
