/*
 * Room row holding saved converter state: both currencies, both amounts and which field is active.
 */
package com.brivevel.calculator.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "currency_prefs")
data class CurrencyPrefsEntity(
    @PrimaryKey val id: Int = 1,
    val activeField: Int,
    val currency1: String,
    val currency2: String,
    val amount1: String,
    val amount2: String
)
