/*
 * Implements CurrencyListDao on Room's connection API. upsert binds the entity into an INSERT OR
 * REPLACE inside a write transaction. get runs a read-only query and turns the first row, if any,
 * into an entity. Both close their statement or work through the adapter, so no cursor outlives
 * the call.
 */
package com.brivevel.calculator.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.brivevel.calculator.data.local.entity.CurrencyListEntity
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CurrencyListDao_Impl(
    __db: RoomDatabase,
) : CurrencyListDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCurrencyListEntity: EntityInsertAdapter<CurrencyListEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCurrencyListEntity = object : EntityInsertAdapter<CurrencyListEntity>() {
      // INSERT OR REPLACE lets the newer list overwrite the one stored under the same id.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `currency_list` (`id`,`json`,`timestamp`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CurrencyListEntity) {
        // Unlike the history tables, the id is bound as is, with no nullif, so the caller's id
        // decides which row is replaced.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.json)
        // The fetch time is stored beside the JSON text, so readers can judge how old the cache
        // is.
        statement.bindLong(3, entity.timestamp)
      }
    }
  }

  public override suspend fun upsert(entity: CurrencyListEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCurrencyListEntity.insert(_connection, entity)
  }

  public override suspend fun get(): CurrencyListEntity? {
    val _sql: String = "SELECT * FROM currency_list WHERE id = 0"
    // Runs read-only and outside a transaction (true, false), unlike upsert, which runs as a write
    // transaction (false, true).
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfJson: Int = getColumnIndexOrThrow(_stmt, "json")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: CurrencyListEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpJson: String
          _tmpJson = _stmt.getText(_columnIndexOfJson)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _result = CurrencyListEntity(_tmpId,_tmpJson,_tmpTimestamp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No converters are needed, since the columns are integers and text only.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
