/*
 * Shows calculations in a RecyclerView, one row per CalculationEntity with the input above its
 * result. Rows are built in code rather than inflated, and both lines pass through the view
 * model's formatNumber before display. Callers push whole lists through updateData, which diffs
 * them against the current list so only changed rows are redrawn.
 */
package com.brivevel.calculator.features.calculator.ui

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brivevel.calculator.data.local.entity.CalculationEntity
import com.brivevel.calculator.features.calculator.viewmodel.CalculatorViewModel

class CalculationAdapter(
    private val viewModel: CalculatorViewModel,
    private val textColor: Int,
    private val resultColor: Int
) : RecyclerView.Adapter<CalculationViewHolder>() {

    /**
     * Starts empty, so the first updateData reports every new item as an insertion.
     */
    private var items = emptyList<CalculationEntity>()

    /**
     * Update the data in the adapter and dispatch granular change events.
     */
    fun updateData(newItems: List<CalculationEntity>) {
        val diff = DiffUtil.calculateDiff(
            CalculationDiffCallback(items, newItems)
        )
        // The list must be swapped before dispatching, because the notify calls make RecyclerView
        // read getItemCount and bind rows from the new list.
        items = newItems
        diff.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CalculationViewHolder {
        val ctx = parent.context
        // Root container
        val container = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // setPadding takes raw pixels, so these values are pixels, not dp.
            setPadding(16, 12, 16, 12)
        }

        // Input line
        val inputTv = TextView(ctx).apply {
            textSize = 20f
            setTextColor(textColor)
        }

        // Result line
        val resultTv = TextView(ctx).apply {
            textSize = 20f
            setTextColor(resultColor)
        }

        // Assemble
        container.addView(inputTv)
        container.addView(resultTv)

        return CalculationViewHolder(container, inputTv, resultTv)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: CalculationViewHolder,
        position: Int
    ) {
        // RecyclerView only asks for positions from 0 until getItemCount, so this index stays
        // within items.
        val calc = items[position]
        // Format the input and result via ViewModel
        holder.inputView.text = viewModel.formatNumber(calc.input, false, false)
        holder.resultView.text = "= " +
                viewModel.formatNumber(calc.result, false, false)
    }
}
