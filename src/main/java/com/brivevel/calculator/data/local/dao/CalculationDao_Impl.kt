/*
 * Implements CalculationDao on Room's connection API. An insert adapter built once in init binds
 * each entity into a prepared INSERT, getAll wraps a SELECT in a flow tied to the calculations
 * table, and deleteAll steps a single DELETE. Writes go through performSuspending as non-read-only
 * transactions, and every prepared statement is closed in a finally block.
 */
package com.brivevel.calculator.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.brivevel.calculator.data.local.entity.CalculationEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CalculationDao_Impl(
    __db: RoomDatabase,
) : CalculationDao {
  private val __db: RoomDatabase

  /**
   * Created once in init and reused by every insert, so the SQL text and bind order stay in one
   * place.
   */
  private val __insertAdapterOfCalculationEntity: EntityInsertAdapter<CalculationEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfCalculationEntity = object : EntityInsertAdapter<CalculationEntity>() {
      // nullif turns an id of 0 into NULL, so AUTOINCREMENT assigns the next id.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `calculations` (`id`,`input`,`result`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CalculationEntity) {
        // Binding order follows the column list in createQuery: id, input, result.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.input)
        statement.bindText(3, entity.result)
      }
    }
  }

  public override suspend fun insert(calculation: CalculationEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCalculationEntity.insert(_connection, calculation)
  }

  /**
   * The query runs again whenever the invalidation tracker reports a change of `calculations`.
   */
  public override fun getAll(): Flow<List<CalculationEntity>> {
    val _sql: String = "SELECT * FROM calculations ORDER BY id ASC"
    return createFlow(__db, false, arrayOf("calculations")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
        // fails the query if a column is missing from the result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfInput: Int = getColumnIndexOrThrow(_stmt, "input")
        val _columnIndexOfResult: Int = getColumnIndexOrThrow(_stmt, "result")
        val _result: MutableList<CalculationEntity> = mutableListOf()
        // step() returns false after the last row, so an empty table yields an empty list rather
        // than null.
        while (_stmt.step()) {
          val _item: CalculationEntity
          val _tmpId: Int
          // SQLite integers are 64-bit; toInt keeps only the low 32 bits for the entity's Int id.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpInput: String
          _tmpInput = _stmt.getText(_columnIndexOfInput)
          val _tmpResult: String
          _tmpResult = _stmt.getText(_columnIndexOfResult)
          _item = CalculationEntity(_tmpId,_tmpInput,_tmpResult)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM calculations"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No columns need a type converter, since all of them are plain integers or text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
