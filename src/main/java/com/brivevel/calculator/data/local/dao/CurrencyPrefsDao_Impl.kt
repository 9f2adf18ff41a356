/*
 * Saves and loads one row of currency preferences in the currency_prefs table through a
 * RoomDatabase. An insert adapter is built once in init, and upsert uses it to bind the entity's
 * six fields into an INSERT OR REPLACE statement. get reads the row with id 1 and maps its columns
 * back into an entity, or returns null when that row is absent. Both methods run their SQL through
 * performSuspending, so callers must be in a coroutine.
 */
package com.brivevel.calculator.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.brivevel.calculator.data.local.entity.CurrencyPrefsEntity
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CurrencyPrefsDao_Impl(
    __db: RoomDatabase,
) : CurrencyPrefsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCurrencyPrefsEntity:
      EntityInsertAdapter<CurrencyPrefsEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCurrencyPrefsEntity = object : EntityInsertAdapter<CurrencyPrefsEntity>() {
      // The placeholders are numbered from 1 in column-list order, so bind below must fill them in
      // the same order: id, activeField, currency1, currency2, amount1, amount2.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `currency_prefs` (`id`,`activeField`,`currency1`,`currency2`,`amount1`,`amount2`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CurrencyPrefsEntity) {
        // id and activeField are Int in the entity and are stored as SQLite integers through
        // bindLong.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.activeField.toLong())
        statement.bindText(3, entity.currency1)
        statement.bindText(4, entity.currency2)
        statement.bindText(5, entity.amount1)
        statement.bindText(6, entity.amount2)
      }
    }
  }

  /**
   * The flags mean not read-only and in a transaction, so the write runs inside a database
   * transaction.
   */
  public override suspend fun upsert(entity: CurrencyPrefsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCurrencyPrefsEntity.insert(_connection, entity)
  }

  public override suspend fun get(): CurrencyPrefsEntity? {
    // The id is fixed at 1, so an entity upserted with any other id is never read back here.
    val _sql: String = "SELECT * FROM currency_prefs WHERE id = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name before stepping, and getColumnIndexOrThrow fails
        // at once if the table lacks one of these columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfActiveField: Int = getColumnIndexOrThrow(_stmt, "activeField")
        val _columnIndexOfCurrency1: Int = getColumnIndexOrThrow(_stmt, "currency1")
        val _columnIndexOfCurrency2: Int = getColumnIndexOrThrow(_stmt, "currency2")
        val _columnIndexOfAmount1: Int = getColumnIndexOrThrow(_stmt, "amount1")
        val _columnIndexOfAmount2: Int = getColumnIndexOrThrow(_stmt, "amount2")
        val _result: CurrencyPrefsEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          // toInt() keeps only the low 32 bits, so a stored value outside the Int range would come
          // back changed.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpActiveField: Int
          _tmpActiveField = _stmt.getLong(_columnIndexOfActiveField).toInt()
          val _tmpCurrency1: String
          _tmpCurrency1 = _stmt.getText(_columnIndexOfCurrency1)
          val _tmpCurrency2: String
          _tmpCurrency2 = _stmt.getText(_columnIndexOfCurrency2)
          val _tmpAmount1: String
          _tmpAmount1 = _stmt.getText(_columnIndexOfAmount1)
          val _tmpAmount2: String
          _tmpAmount2 = _stmt.getText(_columnIndexOfAmount2)
          _result = CurrencyPrefsEntity(_tmpId,_tmpActiveField,_tmpCurrency1,_tmpCurrency2,_tmpAmount1,_tmpAmount2)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or read
        // throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
