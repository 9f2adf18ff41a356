/*
 * Room row holding one calculator entry: the input text and its result text.
 */
package com.brivevel.calculator.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "calculations")
data class CalculationEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val input: String,
    val result: String
)
