/*
 * Room DAO for saved currency preferences in currency_prefs. upsert and get form a pair: an entity
 * written with id 1 is what the next get returns, replacing any earlier save.
 */
package com.brivevel.calculator.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivevel.calculator.data.local.entity.CurrencyPrefsEntity

@Dao
interface CurrencyPrefsDao {
    /**
     * The prefs are one row with the fixed id 1, so each save replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: CurrencyPrefsEntity)

    /**
     * Returns null until the prefs have been saved once.
     */
    @Query("SELECT * FROM currency_prefs WHERE id = 1")
    suspend fun get(): CurrencyPrefsEntity?
}
