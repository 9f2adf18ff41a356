/*
 * Backs the currency history RecyclerView. Each item is a CurrencyHistoryEntity, shown as its time
 * above the conversion line. updateData replaces the list and rebinds every row. Rows are plain
 * views built in code, and their text colours are fixed when the adapter is created. Amounts go
 * through the formatNumber function passed in, so they are formatted the same way as elsewhere on
 * the screen.
 */
package com.brivevel.calculator.features.currency.ui

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivevel.calculator.data.local.entity.CurrencyHistoryEntity
import java.text.DateFormat
import java.util.Date

/**
 * Shows each conversion as its time above "amount code = amount code". All views are built in code.
 */
internal class CurrencyHistoryAdapter(
    private val formatNumber: (String) -> String,
    private val colorOnSurfaceVariant: Int,
    private val colorPrimary: Int
) : RecyclerView.Adapter<CurrencyHistoryViewHolder>() {

    /**
     * The list starts empty, so nothing shows until updateData runs.
     */
    private var items = emptyList<CurrencyHistoryEntity>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(newItems: List<CurrencyHistoryEntity>) {
        // Lists are compared by element equality, so an unchanged list returns without triggering
        // a rebind.
        if (newItems == items) return
        items = newItems
        // There is no diffing: every visible row is rebound.
        notifyDataSetChanged()
    }

    /**
     * Each holder is built once and then reused for other positions by onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyHistoryViewHolder {
        val ctx = parent.context
        val container = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Raw pixels, not dp.
            setPadding(16, 12, 16, 12)
        }
        val timeTv = TextView(ctx).apply {
            textSize = 12f
            setTextColor(colorOnSurfaceVariant)
        }
        val lineTv = TextView(ctx).apply {
            textSize = 18f
            setTextColor(colorPrimary)
        }
        container.addView(timeTv)
        container.addView(lineTv)
        return CurrencyHistoryViewHolder(container, timeTv, lineTv)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CurrencyHistoryViewHolder, position: Int) {
        val entry = items[position]
        // timestamp is read as epoch milliseconds and shown as a short date and time in the
        // default locale and time zone.
        holder.timeTv.text = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
            .format(Date(entry.timestamp))
        // Example: the amounts "1000" and "920.5" are passed through formatNumber. The codes are
        // shown as stored, giving a line such as "<amount> USD = <amount> EUR".
        holder.lineTv.text = "${formatNumber(entry.amountFrom)} ${entry.currencyFrom} = " +
                "${formatNumber(entry.amountTo)} ${entry.currencyTo}"
    }
}
