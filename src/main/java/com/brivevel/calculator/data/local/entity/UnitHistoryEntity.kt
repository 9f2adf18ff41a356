/*
 * Room row recording one unit conversion within a category, with values stored as strings.
 */
package com.brivevel.calculator.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 lets Room autogenerate the key on insert.
 */
@Entity(tableName = "unit_history")
data class UnitHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val category: String,
    val fromValue: String,
    val fromUnit: String,
    val toValue: String,
    val toUnit: String,
    val timestamp: Long
)
