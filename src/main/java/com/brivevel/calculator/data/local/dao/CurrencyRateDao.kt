/*
 * Declares storage for cached rate data keyed by base: upsert overwrites a conflicting row, and
 * get returns the row for a base or null.
 */
package com.brivevel.calculator.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivevel.calculator.data.local.entity.CurrencyRateEntity

@Dao
interface CurrencyRateDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: CurrencyRateEntity)

    @Query("SELECT * FROM currency_rates WHERE base = :base")
    suspend fun get(base: String): CurrencyRateEntity?
}
