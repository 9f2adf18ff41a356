/*
 * Room DAO for the unit conversion history in unit_history. Rows are added and read back per
 * category, latest timestamp first, with ties broken by the larger id.
 */
package com.brivevel.calculator.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brivevel.calculator.data.local.entity.UnitHistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UnitHistoryDao {
    @Insert
    suspend fun insert(entity: UnitHistoryEntity)

    /**
     * Emits again whenever unit_history changes.
     */
    @Query("SELECT * FROM unit_history WHERE category = :category ORDER BY timestamp DESC, id DESC")
    fun getHistory(category: String): Flow<List<UnitHistoryEntity>>
}
