/*
 * Room DAO for the currency conversion history in currency_history: each insert appends a row with
 * a generated id, and getAll exposes the rows as a flow, largest id first.
 */
package com.brivevel.calculator.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brivevel.calculator.data.local.entity.CurrencyHistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CurrencyHistoryDao {
    /**
     * An entity with id 0 gets the next generated id.
     */
    @Insert
    suspend fun insert(entity: CurrencyHistoryEntity)

    /**
     * Emits the whole history, newest first, again after every change of the table.
     */
    @Query("SELECT * FROM currency_history ORDER BY id DESC")
    fun getAll(): Flow<List<CurrencyHistoryEntity>>
}
