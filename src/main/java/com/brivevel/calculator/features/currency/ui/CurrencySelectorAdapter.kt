/*
 * Builds currency rows in code for a RecyclerView, with no XML layout. Each row is a horizontal
 * LinearLayout holding a single TextView. onCreateViewHolder creates that structure, and
 * onBindViewHolder finds the TextView again as the layout's first child, so both methods must keep
 * the same shape. A row shows the pair's second element. Clicking it gives feedback and passes the
 * first element to the callback.
 */
package com.brivevel.calculator.features.currency.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView

import com.brivevel.calculator.R
import com.brivevel.calculator.util.FeedbackManager

/** Adapter for selecting a currency; shows the name and reports the code on click. */
internal class CurrencySelectorAdapter(
    private val context: Context,
    private val textColor: Color,
    private val currencies: List<Pair<String, String>>,
    private val feedbackManager: FeedbackManager,
    private val onCurrencySelected: (String) -> Unit
) : RecyclerView.Adapter<CurrencyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val textView = TextView(context).apply {
            // Padding values are raw pixels, so they are not scaled for screen density.
            setPadding(32, 24, 32, 24)
            textSize = 16f
            // Compose Color is converted to an ARGB int because View APIs take ints.
            setTextColor(textColor.toArgb())
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        layout.addView(textView)
        return CurrencyViewHolder(layout)
    }

    override fun getItemCount(): Int {
        return currencies.size
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        val (code, name) = currencies[position]
        // Both casts rely on the layout built in onCreateViewHolder; any other structure would
        // throw ClassCastException.
        val layout = holder.itemView as LinearLayout
        val textView = layout.getChildAt(0) as TextView
        textView.text = name

        textView.contentDescription = textView.context.getString(
            R.string.select_currency_content_description,
            name
        )

        // A recycled holder gets a new listener on every bind, which replaces the old one, so the
        // captured code matches the current position.
        holder.itemView.setOnClickListener { view ->
            feedbackManager.provideFeedback(view, longClick = false)
            // Reports the code, not the displayed name.
            onCurrencySelected(code)
        }
    }
}
