/*
 * Singleton front for the currency conversion history. history is one DAO flow created with the
 * repository and shared by all callers; add stores an entry, which makes that flow emit again.
 */
package com.brivevel.calculator.data.repository

import com.brivevel.calculator.data.local.dao.CurrencyHistoryDao
import com.brivevel.calculator.data.local.entity.CurrencyHistoryEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class CurrencyHistoryRepository @Inject constructor(private val dao: CurrencyHistoryDao) {
    /**
     * Newest first.
     */
    val history: Flow<List<CurrencyHistoryEntity>> = dao.getAll()

    suspend fun add(entry: CurrencyHistoryEntity) = dao.insert(entry)
}
