/*
 * Declares the app's Room database: six entity tables and one abstract accessor per DAO, which
 * Room's implementation fills in. DatabaseModule builds it once and hands each DAO to the
 * repositories. exportSchema = false means no schema file is written for it.
 */
package com.brivevel.calculator.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.brivevel.calculator.data.local.dao.CalculationDao
import com.brivevel.calculator.data.local.dao.CurrencyHistoryDao
import com.brivevel.calculator.data.local.dao.CurrencyListDao
import com.brivevel.calculator.data.local.dao.CurrencyPrefsDao
import com.brivevel.calculator.data.local.dao.CurrencyRateDao
import com.brivevel.calculator.data.local.dao.UnitHistoryDao
import com.brivevel.calculator.data.local.entity.CalculationEntity
import com.brivevel.calculator.data.local.entity.CurrencyHistoryEntity
import com.brivevel.calculator.data.local.entity.CurrencyListEntity
import com.brivevel.calculator.data.local.entity.CurrencyPrefsEntity
import com.brivevel.calculator.data.local.entity.CurrencyRateEntity
import com.brivevel.calculator.data.local.entity.UnitHistoryEntity

/**
 * The app's Room database; its implementation is the committed CalculatorDatabase_Impl.
 */
@Database(
    entities = [
        CalculationEntity::class,
        CurrencyRateEntity::class,
        CurrencyListEntity::class,
        CurrencyHistoryEntity::class,
        CurrencyPrefsEntity::class,
        UnitHistoryEntity::class
    ],
    version = 4,
    exportSchema = false
)
/**
 * Changing a table means raising version and supplying a Migration, since DatabaseModule's builder
 * adds none and Room will not open an older file without one.
 */
abstract class CalculatorDatabase : RoomDatabase() {
    abstract fun calculationDao(): CalculationDao
    abstract fun currencyRateDao(): CurrencyRateDao
    abstract fun currencyHistoryDao(): CurrencyHistoryDao
    abstract fun currencyListDao(): CurrencyListDao
    abstract fun currencyPrefsDao(): CurrencyPrefsDao
    abstract fun unitHistoryDao(): UnitHistoryDao
}
