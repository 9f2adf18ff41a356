/*
 * Holds two composable lambdas that each draw the content-copy icon with a localized copy-value
 * description; both are created once, when the object is first used, and are then shared by every
 * caller.
 */
package com.brivevel.calculator.features.unit.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.brivevel.calculator.R

internal object ComposableSingletonsUnitConverterScreen {
    /**
     * stringResource runs during composition, so the description follows the current locale.
     */
    internal val copyIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ContentCopy,
            contentDescription = stringResource(R.string.copy_value)
        )
    }

    /**
     * Draws the same icon as copyIcon, but as a separate lambda instance.
     */
    internal val copyIconAlt: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ContentCopy,
            contentDescription = stringResource(R.string.copy_value)
        )
    }
}
