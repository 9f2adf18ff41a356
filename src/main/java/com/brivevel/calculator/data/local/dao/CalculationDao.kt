/*
 * Room DAO for the calculator history in the calculations table: it adds rows with generated ids,
 * observes them ordered by id, and clears them all.
 */
package com.brivevel.calculator.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brivevel.calculator.data.local.entity.CalculationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CalculationDao {
    /**
     * An id of 0 lets SQLite assign the next one.
     */
    @Insert
    suspend fun insert(calculation: CalculationEntity)

    /**
     * Oldest entry first; emits again after every change of the table.
     */
    @Query("SELECT * FROM calculations ORDER BY id ASC")
    fun getAll(): Flow<List<CalculationEntity>>

    /**
     * Removes every row; the getAll flow then emits an empty list.
     */
    @Query("DELETE FROM calculations")
    suspend fun deleteAll()
}
