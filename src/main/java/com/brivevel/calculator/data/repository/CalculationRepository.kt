/*
 * Thin singleton over CalculationDao: every call forwards to it, so id generation, ordering and
 * flow updates come from the DAO.
 */
package com.brivevel.calculator.data.repository

import com.brivevel.calculator.data.local.dao.CalculationDao
import com.brivevel.calculator.data.local.entity.CalculationEntity
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The calculator history, stored in the `calculations` table.
 */
@Singleton
class CalculationRepository @Inject constructor(private val dao: CalculationDao) {
    suspend fun insert(calculation: CalculationEntity) = dao.insert(calculation)

    /**
     * All entries, oldest first.
     */
    fun getAll(): Flow<List<CalculationEntity>> = dao.getAll()

    /**
     * Clears the whole history; collectors of getAll then get an empty list.
     */
    suspend fun deleteAll() = dao.deleteAll()
}
