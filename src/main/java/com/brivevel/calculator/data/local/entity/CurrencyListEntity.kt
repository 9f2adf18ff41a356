/*
 * Room row caching a currency list as raw JSON with a timestamp.
 */
package com.brivevel.calculator.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "currency_list")
data class CurrencyListEntity(
    @PrimaryKey val id: Int = 0,
    val json: String,
    val timestamp: Long
)
