package com.brivevel.calculator.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

// Rates Cache: jede Basis-Currency speichert rohe JSON-Daten
@Entity(tableName = "currency_rates")
data class CurrencyRateEntity(
    @PrimaryKey val base: String,
    val json: String,
    val timestamp: Long
)
