/*
 * Singleton pass-through to UnitHistoryDao: getHistory returns a fresh per-category flow on each
 * call, and insert adds a row, after which open flows of every category query again.
 */
package com.brivevel.calculator.data.repository

import com.brivevel.calculator.data.local.dao.UnitHistoryDao
import com.brivevel.calculator.data.local.entity.UnitHistoryEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Unit conversion history, kept per category.
 */
@Singleton
class UnitHistoryRepository @Inject constructor(private val dao: UnitHistoryDao) {
    /** The history of one category, newest first. */
    fun getHistory(category: String): Flow<List<UnitHistoryEntity>> = dao.getHistory(category)

    suspend fun insert(entity: UnitHistoryEntity) = dao.insert(entity)
}
