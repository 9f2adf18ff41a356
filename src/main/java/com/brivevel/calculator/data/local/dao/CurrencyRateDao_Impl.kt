/*
 * Caches rate data as one row per lookup in the currency_rates table. Each row holds a base
 * string, a json text and a timestamp. upsert writes a row through an INSERT OR REPLACE adapter
 * that is built once in init. get binds a base value into a parameterised select and maps the
 * first matching row back into an entity, or returns null. Both methods run inside
 * performSuspending.
 */
package com.brivevel.calculator.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.brivevel.calculator.data.local.entity.CurrencyRateEntity
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CurrencyRateDao_Impl(
    __db: RoomDatabase,
) : CurrencyRateDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCurrencyRateEntity: EntityInsertAdapter<CurrencyRateEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCurrencyRateEntity = object : EntityInsertAdapter<CurrencyRateEntity>() {
      // A row that conflicts on a unique key is overwritten, so repeated upserts leave only the
      // latest json and timestamp for that row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `currency_rates` (`base`,`json`,`timestamp`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CurrencyRateEntity) {
        statement.bindText(1, entity.base)
        statement.bindText(2, entity.json)
        // timestamp is already a Long, so it binds without conversion.
        statement.bindLong(3, entity.timestamp)
      }
    }
  }

  /**
   * The flags mean not read-only and in a transaction, so each upsert commits on its own.
   */
  public override suspend fun upsert(entity: CurrencyRateEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCurrencyRateEntity.insert(_connection, entity)
  }

  public override suspend fun get(base: String): CurrencyRateEntity? {
    val _sql: String = "SELECT * FROM currency_rates WHERE base = ?"
    // The flags mean read-only and not in a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // base fills the single ? as parameter 1, so its characters are bound as data and never
        // become part of the SQL text.
        _stmt.bindText(_argIndex, base)
        val _columnIndexOfBase: Int = getColumnIndexOrThrow(_stmt, "base")
        val _columnIndexOfJson: Int = getColumnIndexOrThrow(_stmt, "json")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: CurrencyRateEntity?
        if (_stmt.step()) {
          val _tmpBase: String
          _tmpBase = _stmt.getText(_columnIndexOfBase)
          val _tmpJson: String
          _tmpJson = _stmt.getText(_columnIndexOfJson)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _result = CurrencyRateEntity(_tmpBase,_tmpJson,_tmpTimestamp)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally frees the statement even if binding or reading throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
