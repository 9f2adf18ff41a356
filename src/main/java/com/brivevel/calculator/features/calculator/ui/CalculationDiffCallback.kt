/*
 * DiffUtil callback comparing two snapshots of the calculation history: rows are matched by id,
 * and a matched row is redrawn only when its entity is no longer equal.
 */
package com.brivevel.calculator.features.calculator.ui

import androidx.recyclerview.widget.DiffUtil
import com.brivevel.calculator.data.local.entity.CalculationEntity

/**
 * Entries are the same item when their ids match, and unchanged when all fields match.
 */
class CalculationDiffCallback(
    private val oldList: List<CalculationEntity>,
    private val newList: List<CalculationEntity>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    /**
     * Uses the entity's equals; DiffUtil calls this only for pairs that areItemsTheSame matched.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
