/*
 * Room DAO for the cached currency list in currency_list. Its two calls make a one-row store:
 * write by replacing the row, and read it back by id.
 */
package com.brivevel.calculator.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivevel.calculator.data.local.entity.CurrencyListEntity

@Dao
interface CurrencyListDao {
    /**
     * The list is one row with the fixed id 0, so a new list replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: CurrencyListEntity)

    /**
     * Returns null while no list has been stored.
     */
    @Query("SELECT * FROM currency_list WHERE id = 0")
    suspend fun get(): CurrencyListEntity?
}
