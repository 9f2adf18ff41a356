/*
 * Implements UnitHistoryDao on Room's connection API. An insert adapter built in init writes all
 * seven columns with a generated id. getHistory wraps a category-filtered SELECT in a flow that
 * watches the whole unit_history table, so a write in any category runs the query again, even when
 * this category's list does not change. Each run prepares, binds, reads and closes its own
 * statement.
 */
package com.brivevel.calculator.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.brivevel.calculator.data.local.entity.UnitHistoryEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UnitHistoryDao_Impl(
    __db: RoomDatabase,
) : UnitHistoryDao {
  private val __db: RoomDatabase

  /**
   * Created once in init and shared by every insert.
   */
  private val __insertAdapterOfUnitHistoryEntity: EntityInsertAdapter<UnitHistoryEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUnitHistoryEntity = object : EntityInsertAdapter<UnitHistoryEntity>() {
      // nullif turns an id of 0 into NULL, so SQLite generates the id.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `unit_history` (`id`,`category`,`fromValue`,`fromUnit`,`toValue`,`toUnit`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UnitHistoryEntity) {
        // Bind positions must follow the createQuery column order: id, category, fromValue,
        // fromUnit, toValue, toUnit, timestamp.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.category)
        statement.bindText(3, entity.fromValue)
        statement.bindText(4, entity.fromUnit)
        statement.bindText(5, entity.toValue)
        statement.bindText(6, entity.toUnit)
        // A 64-bit timestamp; the read query sorts on it first.
        statement.bindLong(7, entity.timestamp)
      }
    }
  }

  /**
   * Runs as a write transaction; the commit is what invalidates unit_history and makes open
   * getHistory flows query again.
   */
  public override suspend fun insert(entity: UnitHistoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnitHistoryEntity.insert(_connection, entity)
  }

  public override fun getHistory(category: String): Flow<List<UnitHistoryEntity>> {
    // The :category placeholder becomes ?. Rows with equal timestamps come out by id descending:
    // two entries stamped 1000 with ids 5 and 6 are listed 6, then 5.
    val _sql: String = "SELECT * FROM unit_history WHERE category = ? ORDER BY timestamp DESC, id DESC"
    // The query runs again each time unit_history is invalidated.
    return createFlow(__db, false, arrayOf("unit_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The category is bound on every run, because the statement is prepared anew each time the
        // flow queries again.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, category)
        // Column positions are resolved by name once per run; a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfFromValue: Int = getColumnIndexOrThrow(_stmt, "fromValue")
        val _columnIndexOfFromUnit: Int = getColumnIndexOrThrow(_stmt, "fromUnit")
        val _columnIndexOfToValue: Int = getColumnIndexOrThrow(_stmt, "toValue")
        val _columnIndexOfToUnit: Int = getColumnIndexOrThrow(_stmt, "toUnit")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MutableList<UnitHistoryEntity> = mutableListOf()
        // An empty category yields an empty list, never null.
        while (_stmt.step()) {
          val _item: UnitHistoryEntity
          val _tmpId: Int
          // The 64-bit id is narrowed to Int with toInt.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpFromValue: String
          _tmpFromValue = _stmt.getText(_columnIndexOfFromValue)
          val _tmpFromUnit: String
          _tmpFromUnit = _stmt.getText(_columnIndexOfFromUnit)
          val _tmpToValue: String
          _tmpToValue = _stmt.getText(_columnIndexOfToValue)
          val _tmpToUnit: String
          _tmpToUnit = _stmt.getText(_columnIndexOfToUnit)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          _item = UnitHistoryEntity(_tmpId,_tmpCategory,_tmpFromValue,_tmpFromUnit,_tmpToValue,_tmpToUnit,_tmpTimestamp)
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
     * Returns an empty list, because every column is text or integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
