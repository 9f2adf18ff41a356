/*
 * Implements CurrencyHistoryDao on Room's connection API. An insert adapter built in init binds
 * all six columns into a prepared INSERT, and getAll wraps a SELECT in a flow that watches
 * currency_history. Each run of the flow prepares, reads and closes its own statement. Writes go
 * through performSuspending as non-read-only transactions.
 */
package com.brivevel.calculator.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.brivevel.calculator.data.local.entity.CurrencyHistoryEntity
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CurrencyHistoryDao_Impl(
    __db: RoomDatabase,
) : CurrencyHistoryDao {
  private val __db: RoomDatabase

  /**
   * Created once and reused for every insert.
   */
  private val __insertAdapterOfCurrencyHistoryEntity: EntityInsertAdapter<CurrencyHistoryEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCurrencyHistoryEntity = object : EntityInsertAdapter<CurrencyHistoryEntity>() {
      // nullif turns the id 0 into NULL, so SQLite generates the id.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `currency_history` (`id`,`amountFrom`,`currencyFrom`,`amountTo`,`currencyTo`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CurrencyHistoryEntity) {
        // Bind positions must match the column order in createQuery: id, amountFrom, currencyFrom,
        // amountTo, currencyTo, timestamp.
        statement.bindLong(1, entity.id.toLong())
        // Amounts are stored as text, so the exact string is read back, with no floating-point
        // rounding.
        statement.bindText(2, entity.amountFrom)
        statement.bindText(3, entity.currencyFrom)
        statement.bindText(4, entity.amountTo)
        statement.bindText(5, entity.currencyTo)
        // The timestamp is a Long bound as a 64-bit integer and read back unchanged with getLong.
        statement.bindLong(6, entity.timestamp)
      }
    }
  }

  /**
   * Runs as a write transaction. INSERT OR ABORT makes a clash on an explicit non-zero id fail the
   * call instead of replacing the row.
   */
  public override suspend fun insert(entity: CurrencyHistoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCurrencyHistoryEntity.insert(_connection, entity)
  }

  /**
   * The flow observes currency_history, so it runs the query again after every write to it.
   */
  public override fun getAll(): Flow<List<CurrencyHistoryEntity>> {
    val _sql: String = "SELECT * FROM currency_history ORDER BY id DESC"
    return createFlow(__db, false, arrayOf("currency_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Looked up by name before the loop, so each row is read by index; a missing column makes
        // the query throw.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAmountFrom: Int = getColumnIndexOrThrow(_stmt, "amountFrom")
        val _columnIndexOfCurrencyFrom: Int = getColumnIndexOrThrow(_stmt, "currencyFrom")
        val _columnIndexOfAmountTo: Int = getColumnIndexOrThrow(_stmt, "amountTo")
        val _columnIndexOfCurrencyTo: Int = getColumnIndexOrThrow(_stmt, "currencyTo")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<CurrencyHistoryEntity> = mutableListOf()
        // One entity per row. Since ids are generated as rows are added, the DESC order puts the
        // latest entry first, and an empty table gives an empty list.
        while (_stmt.step()) {
          val _item: CurrencyHistoryEntity
          val _tmpId: Int
          // The 64-bit id is narrowed to the entity's Int with toInt.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAmountFrom: String
          _tmpAmountFrom = _stmt.getText(_columnIndexOfAmountFrom)
          val _tmpCurrencyFrom: String
          _tmpCurrencyFrom = _stmt.getText(_columnIndexOfCurrencyFrom)
          val _tmpAmountTo: String
          _tmpAmountTo = _stmt.getText(_columnIndexOfAmountTo)
          val _tmpCurrencyTo: String
          _tmpCurrencyTo = _stmt.getText(_columnIndexOfCurrencyTo)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _item = CurrencyHistoryEntity(_tmpId,_tmpAmountFrom,_tmpCurrencyFrom,_tmpAmountTo,_tmpCurrencyTo,_tmpTimestamp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, because the columns are only integers and text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
