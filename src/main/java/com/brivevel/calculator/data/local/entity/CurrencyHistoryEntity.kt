/*
 * Room row recording one currency conversion, with both amounts stored as strings.
 */
package com.brivevel.calculator.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 lets Room autogenerate the key on insert.
 */
@Entity(tableName = "currency_history")
data class CurrencyHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val amountFrom: String,
    val currencyFrom: String,
    val amountTo: String,
    val currencyTo: String,
    val timestamp: Long
)
