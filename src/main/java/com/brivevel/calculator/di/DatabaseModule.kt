/*
 * Hilt module in the singleton component. It builds CalculatorDatabase from the application
 * context and exposes each DAO through it, so repositories receive DAOs by injection rather than
 * the database itself.
 */
package com.brivevel.calculator.di

import android.content.Context
import androidx.room.Room
import com.brivevel.calculator.data.local.dao.CalculationDao
import com.brivevel.calculator.data.local.dao.CurrencyHistoryDao
import com.brivevel.calculator.data.local.dao.CurrencyListDao
import com.brivevel.calculator.data.local.dao.CurrencyPrefsDao
import com.brivevel.calculator.data.local.dao.CurrencyRateDao
import com.brivevel.calculator.data.local.dao.UnitHistoryDao
import com.brivevel.calculator.data.local.database.CalculatorDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Builds the one database of the app and hands out its DAOs.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    /**
     * The singleton scope keeps one database on calculator.db. All DAOs therefore share its
     * invalidation tracker, which is what makes a write through one DAO re-run flows on the same
     * table.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): CalculatorDatabase =
        Room.databaseBuilder(context, CalculatorDatabase::class.java, "calculator.db").build()

    /**
     * The DAO providers are unscoped, so each injection asks the singleton database's accessor
     * again.
     */
    @Provides
    fun provideCalculationDao(db: CalculatorDatabase): CalculationDao = db.calculationDao()

    @Provides
    fun provideCurrencyRateDao(db: CalculatorDatabase): CurrencyRateDao = db.currencyRateDao()

    @Provides
    fun provideCurrencyHistoryDao(db: CalculatorDatabase): CurrencyHistoryDao = db.currencyHistoryDao()

    @Provides
    fun provideCurrencyListDao(db: CalculatorDatabase): CurrencyListDao = db.currencyListDao()

    @Provides
    fun provideCurrencyPrefsDao(db: CalculatorDatabase): CurrencyPrefsDao = db.currencyPrefsDao()

    @Provides
    fun provideUnitHistoryDao(db: CalculatorDatabase): UnitHistoryDao = db.unitHistoryDao()
}
