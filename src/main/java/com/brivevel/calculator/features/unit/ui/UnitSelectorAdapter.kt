/*
 * Shows a fixed list of units as plain text rows. onCreateViewHolder builds a full-width TextView
 * in code, and onBindViewHolder fills it with the localized unit name and a formatted content
 * description. It also attaches a click listener that gives silent feedback and then hands that
 * row's UnitDef to onUnitClick.
 */
package com.brivevel.calculator.features.unit.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivevel.calculator.R
import com.brivevel.calculator.features.unit.ui.UnitConverterConstants.UnitDef
import com.brivevel.calculator.util.FeedbackManager

internal class UnitSelectorAdapter(
    private val context: Context,
    private val colorOnSurfaceArgb: Int,
    private val units: List<UnitDef>,
    private val feedbackManager: FeedbackManager,
    private val onUnitClick: (UnitDef) -> Unit
) : RecyclerView.Adapter<UnitViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitViewHolder {
        val textView = TextView(context).apply {
            // The padding values are pixels, while the textSize of 18f is in sp.
            setPadding(32, 24, 32, 24)
            textSize = 18f
            setTextColor(colorOnSurfaceArgb)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return UnitViewHolder(textView)
    }

    override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
        val unitDef = units[position]
        val unitName = holder.textView.context.getString(unitDef.nameRes)
        holder.textView.text = unitName
        // The content description comes from a format string that takes the resolved unit name as
        // its argument.
        holder.textView.contentDescription = holder.textView.context.getString(R.string.select_unit_content_description, unitName)
        // The listener is set again on every bind, so a recycled row reports the UnitDef it now
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener { view ->
            feedbackManager.provideFeedback(view, sound = false)
            onUnitClick(unitDef)
        }
    }

    /**
     * The count follows the list given at construction, and this class never changes that list or
     * sends change notifications.
     */
    override fun getItemCount(): Int = units.size
}
