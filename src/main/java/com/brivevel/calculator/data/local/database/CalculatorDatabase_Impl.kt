package com.brivevel.calculator.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.brivevel.calculator.data.local.dao.CalculationDao
import com.brivevel.calculator.data.local.dao.CalculationDao_Impl
import com.brivevel.calculator.data.local.dao.CurrencyHistoryDao
import com.brivevel.calculator.data.local.dao.CurrencyHistoryDao_Impl
import com.brivevel.calculator.data.local.dao.CurrencyListDao
import com.brivevel.calculator.data.local.dao.CurrencyListDao_Impl
import com.brivevel.calculator.data.local.dao.CurrencyPrefsDao
import com.brivevel.calculator.data.local.dao.CurrencyPrefsDao_Impl
import com.brivevel.calculator.data.local.dao.CurrencyRateDao
import com.brivevel.calculator.data.local.dao.CurrencyRateDao_Impl
import com.brivevel.calculator.data.local.dao.UnitHistoryDao
import com.brivevel.calculator.data.local.dao.UnitHistoryDao_Impl

import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CalculatorDatabase_Impl : CalculatorDatabase() {
  private val _calculationDao: Lazy<CalculationDao> = lazy {
    CalculationDao_Impl(this)
  }

  private val _currencyRateDao: Lazy<CurrencyRateDao> = lazy {
    CurrencyRateDao_Impl(this)
  }

  private val _currencyHistoryDao: Lazy<CurrencyHistoryDao> = lazy {
    CurrencyHistoryDao_Impl(this)
  }

  private val _currencyListDao: Lazy<CurrencyListDao> = lazy {
    CurrencyListDao_Impl(this)
  }

  private val _currencyPrefsDao: Lazy<CurrencyPrefsDao> = lazy {
    CurrencyPrefsDao_Impl(this)
  }

  private val _unitHistoryDao: Lazy<UnitHistoryDao> = lazy {
    UnitHistoryDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4,
        "122db4a874ca8cb24fac2dff8bc86d72", "5a4c74555f30ab7b5f65abb8bb678d53") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `calculations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `input` TEXT NOT NULL, `result` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `currency_rates` (`base` TEXT NOT NULL, `json` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`base`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `currency_list` (`id` INTEGER NOT NULL, `json` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `currency_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amountFrom` TEXT NOT NULL, `currencyFrom` TEXT NOT NULL, `amountTo` TEXT NOT NULL, `currencyTo` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `currency_prefs` (`id` INTEGER NOT NULL, `activeField` INTEGER NOT NULL, `currency1` TEXT NOT NULL, `currency2` TEXT NOT NULL, `amount1` TEXT NOT NULL, `amount2` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `unit_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `fromValue` TEXT NOT NULL, `fromUnit` TEXT NOT NULL, `toValue` TEXT NOT NULL, `toUnit` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_unit_history_category` ON `unit_history` (`category`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '122db4a874ca8cb24fac2dff8bc86d72')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `calculations`")
        connection.execSQL("DROP TABLE IF EXISTS `currency_rates`")
        connection.execSQL("DROP TABLE IF EXISTS `currency_list`")
        connection.execSQL("DROP TABLE IF EXISTS `currency_history`")
        connection.execSQL("DROP TABLE IF EXISTS `currency_prefs`")
        connection.execSQL("DROP TABLE IF EXISTS `unit_history`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsCalculations: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCalculations.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCalculations.put("input", TableInfo.Column("input", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCalculations.put("result", TableInfo.Column("result", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCalculations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCalculations: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCalculations: TableInfo = TableInfo("calculations", _columnsCalculations,
            _foreignKeysCalculations, _indicesCalculations)
        val _existingCalculations: TableInfo = read(connection, "calculations")
        if (!_infoCalculations.equals(_existingCalculations)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |calculations(com.brivevel.calculator.data.local.entity.CalculationEntity).
              | Expected:
              |""".trimMargin() + _infoCalculations + """
              |
              | Found:
              |""".trimMargin() + _existingCalculations)
        }
        val _columnsCurrencyRates: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCurrencyRates.put("base", TableInfo.Column("base", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrencyRates.put("json", TableInfo.Column("json", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrencyRates.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCurrencyRates: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCurrencyRates: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCurrencyRates: TableInfo = TableInfo("currency_rates", _columnsCurrencyRates,
            _foreignKeysCurrencyRates, _indicesCurrencyRates)
        val _existingCurrencyRates: TableInfo = read(connection, "currency_rates")
        if (!_infoCurrencyRates.equals(_existingCurrencyRates)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |currency_rates(com.brivevel.calculator.data.local.entity.CurrencyRateEntity).
              | Expected:
              |""".trimMargin() + _infoCurrencyRates + """
              |
              | Found:
              |""".trimMargin() + _existingCurrencyRates)
        }
        val _columnsCurrencyList: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCurrencyList.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrencyList.put("json", TableInfo.Column("json", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrencyList.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCurrencyList: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCurrencyList: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCurrencyList: TableInfo = TableInfo("currency_list", _columnsCurrencyList,
            _foreignKeysCurrencyList, _indicesCurrencyList)
        val _existingCurrencyList: TableInfo = read(connection, "currency_list")
        if (!_infoCurrencyList.equals(_existingCurrencyList)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |currency_list(com.brivevel.calculator.data.local.entity.CurrencyListEntity).
              | Expected:
              |""".trimMargin() + _infoCurrencyList + """
              |
              | Found:
              |""".trimMargin() + _existingCurrencyList)
        }
        val _columnsCurrencyHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCurrencyHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrencyHistory.put("amountFrom", TableInfo.Column("amountFrom", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrencyHistory.put("currencyFrom", TableInfo.Column("currencyFrom", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrencyHistory.put("amountTo", TableInfo.Column("amountTo", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrencyHistory.put("currencyTo", TableInfo.Column("currencyTo", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrencyHistory.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCurrencyHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCurrencyHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCurrencyHistory: TableInfo = TableInfo("currency_history",
            _columnsCurrencyHistory, _foreignKeysCurrencyHistory, _indicesCurrencyHistory)
        val _existingCurrencyHistory: TableInfo = read(connection, "currency_history")
        if (!_infoCurrencyHistory.equals(_existingCurrencyHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |currency_history(com.brivevel.calculator.data.local.entity.CurrencyHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoCurrencyHistory + """
              |
              | Found:
              |""".trimMargin() + _existingCurrencyHistory)
        }
        val _columnsCurrencyPrefs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCurrencyPrefs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrencyPrefs.put("activeField", TableInfo.Column("activeField", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrencyPrefs.put("currency1", TableInfo.Column("currency1", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrencyPrefs.put("currency2", TableInfo.Column("currency2", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrencyPrefs.put("amount1", TableInfo.Column("amount1", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrencyPrefs.put("amount2", TableInfo.Column("amount2", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCurrencyPrefs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCurrencyPrefs: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCurrencyPrefs: TableInfo = TableInfo("currency_prefs", _columnsCurrencyPrefs,
            _foreignKeysCurrencyPrefs, _indicesCurrencyPrefs)
        val _existingCurrencyPrefs: TableInfo = read(connection, "currency_prefs")
        if (!_infoCurrencyPrefs.equals(_existingCurrencyPrefs)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |currency_prefs(com.brivevel.calculator.data.local.entity.CurrencyPrefsEntity).
              | Expected:
              |""".trimMargin() + _infoCurrencyPrefs + """
              |
              | Found:
              |""".trimMargin() + _existingCurrencyPrefs)
        }
        val _columnsUnitHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUnitHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitHistory.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitHistory.put("fromValue", TableInfo.Column("fromValue", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitHistory.put("fromUnit", TableInfo.Column("fromUnit", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitHistory.put("toValue", TableInfo.Column("toValue", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitHistory.put("toUnit", TableInfo.Column("toUnit", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUnitHistory.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUnitHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUnitHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesUnitHistory.add(TableInfo.Index("index_unit_history_category", false,
            listOf("category"), listOf("ASC")))
        val _infoUnitHistory: TableInfo = TableInfo("unit_history", _columnsUnitHistory,
            _foreignKeysUnitHistory, _indicesUnitHistory)
        val _existingUnitHistory: TableInfo = read(connection, "unit_history")
        if (!_infoUnitHistory.equals(_existingUnitHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |unit_history(com.brivevel.calculator.data.local.entity.UnitHistoryEntity).
              | Expected:
              |""".trimMargin() + _infoUnitHistory + """
              |
              | Found:
              |""".trimMargin() + _existingUnitHistory)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "calculations",
        "currency_rates", "currency_list", "currency_history", "currency_prefs", "unit_history")
  }

  public override fun clearAllTables() {
    super.performClear(false, "calculations", "currency_rates", "currency_list",
        "currency_history", "currency_prefs", "unit_history")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CalculationDao::class, CalculationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CurrencyRateDao::class, CurrencyRateDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CurrencyHistoryDao::class, CurrencyHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CurrencyListDao::class, CurrencyListDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CurrencyPrefsDao::class, CurrencyPrefsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UnitHistoryDao::class, UnitHistoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun calculationDao(): CalculationDao = _calculationDao.value

  public override fun currencyRateDao(): CurrencyRateDao = _currencyRateDao.value

  public override fun currencyHistoryDao(): CurrencyHistoryDao = _currencyHistoryDao.value

  public override fun currencyListDao(): CurrencyListDao = _currencyListDao.value

  public override fun currencyPrefsDao(): CurrencyPrefsDao = _currencyPrefsDao.value

  public override fun unitHistoryDao(): UnitHistoryDao = _unitHistoryDao.value
}
