/*
 * A RecyclerView adapter for unit history. updateData replaces the whole list. onCreateViewHolder
 * builds each row in code as a vertical LinearLayout holding two TextViews. onBindViewHolder fills
 * in the formatted timestamp and the conversion line, and both values pass through formatNumber
 * with false.
 */
package com.brivevel.calculator.features.unit.ui

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivevel.calculator.data.local.entity.UnitHistoryEntity
import java.text.DateFormat
import java.util.Date

/**
 * Shows each saved conversion as its time above "fromValue fromUnit = toValue toUnit". All views
 * are built in code.
 */
class UnitHistoryAdapter(
    private val formatNumber: (String, Boolean) -> String,
    private val colorOnSurfaceVariant: Int,
    private val colorPrimary: Int
) : RecyclerView.Adapter<UnitHistoryViewHolder>() {

    private var items = emptyList<UnitHistoryEntity>()

    fun updateData(newItems: List<UnitHistoryEntity>) {
        items = newItems
        // Every visible row is rebound. No diff is computed, so there are no item animations.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitHistoryViewHolder {
        val ctx = parent.context
        val container = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // These padding values are pixels, not dp, so the spacing changes with screen density.
            setPadding(16, 12, 16, 12)
        }
        val timeTv = TextView(ctx).apply {
            // The textSize setter takes sp, so these sizes follow the user's font scale.
            textSize = 12f
            setTextColor(colorOnSurfaceVariant)
        }
        val lineTv = TextView(ctx).apply {
            textSize = 18f
            setTextColor(colorPrimary)
        }
        container.addView(timeTv)
        container.addView(lineTv)
        // The holder keeps direct references to both TextViews, so binding needs no view lookup.
        return UnitHistoryViewHolder(container, timeTv, lineTv)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: UnitHistoryViewHolder, position: Int) {
        val item = items[position]
        // The format uses the device's default locale and time zone, in short date and short time
        // style.
        holder.timeTv.text = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
            .format(Date(item.timestamp))
        holder.lineTv.text = "${formatNumber(item.fromValue, false)} ${item.fromUnit} = " +
                "${formatNumber(item.toValue, false)} ${item.toUnit}"
    }
}
