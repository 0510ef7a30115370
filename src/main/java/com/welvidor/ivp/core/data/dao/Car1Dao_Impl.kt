/*
 * Stores and reads Car1 rows in the car1 table of a RoomDatabase: bulk upserts go through one
 * insert adapter built in init, while reads and clearing use SQL statements prepared per call.
 * Each method borrows a connection through performBlocking, which blocks the calling thread until
 * the work is done. Writes run in a transaction, and reads run read-only outside one. Reads map
 * result columns to Car1 constructor arguments by looking up each column's index by name. Column
 * order in the table therefore doesn't matter, but every named column must exist.
 */
package com.welvidor.ivp.core.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.welvidor.ivp.core.data.Car1
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class Car1Dao_Impl(
  __db: RoomDatabase,
) : Car1Dao {
  /**
   * Database that every method borrows connections from; it is assigned once in init and never
   * replaced.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insertAll call; its SQL column list and its bind order
   * must stay in step with each other and with Car1.
   */
  private val __insertAdapterOfCar1: EntityInsertAdapter<Car1>
  init {
    this.__db = __db
    this.__insertAdapterOfCar1 = object : EntityInsertAdapter<Car1>() {
      // INSERT OR REPLACE means a row that breaks a uniqueness constraint deletes the clashing old
      // row and inserts the new one instead of failing, so inserting the same list twice leaves
      // one copy of each row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Car1` (`id`,`car_file_path`,`car_name`,`car_sender_currency`,`car_sn`,`car_type`,`categoryId`,`days`,`description`,`icon`,`is_lock`,`is_use`,`platform`,`tips`,`type_level`,`canGain`,`limitVip`,`from`,`fromType`,`showType`,`expiryDays`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and positional: index n fills the nth column named in
      // createQuery, for example index 9 fills `description`. Swapping two binds of the same type
      // would silently store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: Car1) {
        // Each Int field is widened to Long for bindLong and each String goes through bindText; no
        // other SQLite types are used.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.carFilePath)
        statement.bindText(3, entity.carName)
        statement.bindLong(4, entity.carSenderCurrency.toLong())
        statement.bindLong(5, entity.carSn.toLong())
        statement.bindLong(6, entity.carType.toLong())
        statement.bindLong(7, entity.categoryId.toLong())
        statement.bindLong(8, entity.days.toLong())
        statement.bindText(9, entity.description)
        statement.bindText(10, entity.icon)
        statement.bindLong(11, entity.isLock.toLong())
        statement.bindLong(12, entity.isUse.toLong())
        statement.bindLong(13, entity.platform.toLong())
        statement.bindText(14, entity.tips)
        statement.bindLong(15, entity.typeLevel.toLong())
        statement.bindLong(16, entity.canGain.toLong())
        statement.bindLong(17, entity.limitVip.toLong())
        statement.bindText(18, entity.from)
        statement.bindLong(19, entity.fromType.toLong())
        statement.bindLong(20, entity.showType.toLong())
        statement.bindLong(21, entity.expiryDays.toLong())
      }
    }
  }

  /**
   * The false and true arguments request a writable connection inside a transaction, so if any
   * insert throws, the whole batch is rolled back. An empty list writes nothing.
   */
  public override fun insertAll(cars: List<Car1>) {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfCar1.insert(_connection, cars)
    }
  }

  /**
   * Matches on the car_sn column, not on id, whatever the parameter is called. IS acts like = for
   * the non-null bound value. No match returns null; if several rows share a car_sn, only the
   * first row stepped is returned, and without ORDER BY which one that is is unspecified.
   */
  public override fun findByCarId(carId: Int): Car1? = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM car1 WHERE car_sn is (?)"
    // The prepared statement must be closed on every path, including exceptions from binding or
    // reading, hence the try/finally.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Index 1 is the only ? placeholder in the query.
      _stmt.bindLong(_argIndex, carId.toLong())
      // Indices are resolved by name from the SELECT * result, so a renamed or missing column
      // throws here before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCarFilePath: Int = getColumnIndexOrThrow(_stmt, "car_file_path")
      val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "car_name")
      val _columnIndexOfCarSenderCurrency: Int = getColumnIndexOrThrow(_stmt, "car_sender_currency")
      val _columnIndexOfCarSn: Int = getColumnIndexOrThrow(_stmt, "car_sn")
      val _columnIndexOfCarType: Int = getColumnIndexOrThrow(_stmt, "car_type")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
      val _columnIndexOfDays: Int = getColumnIndexOrThrow(_stmt, "days")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
      val _columnIndexOfIsLock: Int = getColumnIndexOrThrow(_stmt, "is_lock")
      val _columnIndexOfIsUse: Int = getColumnIndexOrThrow(_stmt, "is_use")
      val _columnIndexOfPlatform: Int = getColumnIndexOrThrow(_stmt, "platform")
      val _columnIndexOfTips: Int = getColumnIndexOrThrow(_stmt, "tips")
      val _columnIndexOfTypeLevel: Int = getColumnIndexOrThrow(_stmt, "type_level")
      val _columnIndexOfCanGain: Int = getColumnIndexOrThrow(_stmt, "canGain")
      val _columnIndexOfLimitVip: Int = getColumnIndexOrThrow(_stmt, "limitVip")
      val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
      val _columnIndexOfFromType: Int = getColumnIndexOrThrow(_stmt, "fromType")
      val _columnIndexOfShowType: Int = getColumnIndexOrThrow(_stmt, "showType")
      val _columnIndexOfExpiryDays: Int = getColumnIndexOrThrow(_stmt, "expiryDays")
      val _result: Car1?
      if (_stmt.step()) {
        val _tmpId: Int
        // getLong followed by toInt keeps only the low 32 bits, so a stored 4294967297 comes back
        // as 1; the same holds for every Int column below.
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpCarFilePath: String
        _tmpCarFilePath = _stmt.getText(_columnIndexOfCarFilePath)
        val _tmpCarName: String
        _tmpCarName = _stmt.getText(_columnIndexOfCarName)
        val _tmpCarSenderCurrency: Int
        _tmpCarSenderCurrency = _stmt.getLong(_columnIndexOfCarSenderCurrency).toInt()
        val _tmpCarSn: Int
        _tmpCarSn = _stmt.getLong(_columnIndexOfCarSn).toInt()
        val _tmpCarType: Int
        _tmpCarType = _stmt.getLong(_columnIndexOfCarType).toInt()
        val _tmpCategoryId: Int
        _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
        val _tmpDays: Int
        _tmpDays = _stmt.getLong(_columnIndexOfDays).toInt()
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpIcon: String
        _tmpIcon = _stmt.getText(_columnIndexOfIcon)
        val _tmpIsLock: Int
        _tmpIsLock = _stmt.getLong(_columnIndexOfIsLock).toInt()
        val _tmpIsUse: Int
        _tmpIsUse = _stmt.getLong(_columnIndexOfIsUse).toInt()
        val _tmpPlatform: Int
        _tmpPlatform = _stmt.getLong(_columnIndexOfPlatform).toInt()
        val _tmpTips: String
        _tmpTips = _stmt.getText(_columnIndexOfTips)
        val _tmpTypeLevel: Int
        _tmpTypeLevel = _stmt.getLong(_columnIndexOfTypeLevel).toInt()
        val _tmpCanGain: Int
        _tmpCanGain = _stmt.getLong(_columnIndexOfCanGain).toInt()
        val _tmpLimitVip: Int
        _tmpLimitVip = _stmt.getLong(_columnIndexOfLimitVip).toInt()
        val _tmpFrom: String
        _tmpFrom = _stmt.getText(_columnIndexOfFrom)
        val _tmpFromType: Int
        _tmpFromType = _stmt.getLong(_columnIndexOfFromType).toInt()
        val _tmpShowType: Int
        _tmpShowType = _stmt.getLong(_columnIndexOfShowType).toInt()
        val _tmpExpiryDays: Int
        _tmpExpiryDays = _stmt.getLong(_columnIndexOfExpiryDays).toInt()
        // Arguments are positional and must follow Car1's constructor parameter order. Several
        // neighbours share a type, so a mix-up would still compile.
        _result = Car1(_tmpId,_tmpCarFilePath,_tmpCarName,_tmpCarSenderCurrency,_tmpCarSn,_tmpCarType,_tmpCategoryId,_tmpDays,_tmpDescription,_tmpIcon,_tmpIsLock,_tmpIsUse,_tmpPlatform,_tmpTips,_tmpTypeLevel,_tmpCanGain,_tmpLimitVip,_tmpFrom,_tmpFromType,_tmpShowType,_tmpExpiryDays)
      } else {
        // Null means no row had this car_sn.
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads every row in the order SQLite returns them, since there is no ORDER BY. An empty table
   * gives an empty list.
   */
  public override fun getAll(): List<Car1> = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM car1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Indices are resolved once before the loop and reused for every row.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCarFilePath: Int = getColumnIndexOrThrow(_stmt, "car_file_path")
      val _columnIndexOfCarName: Int = getColumnIndexOrThrow(_stmt, "car_name")
      val _columnIndexOfCarSenderCurrency: Int = getColumnIndexOrThrow(_stmt, "car_sender_currency")
      val _columnIndexOfCarSn: Int = getColumnIndexOrThrow(_stmt, "car_sn")
      val _columnIndexOfCarType: Int = getColumnIndexOrThrow(_stmt, "car_type")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
      val _columnIndexOfDays: Int = getColumnIndexOrThrow(_stmt, "days")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
      val _columnIndexOfIsLock: Int = getColumnIndexOrThrow(_stmt, "is_lock")
      val _columnIndexOfIsUse: Int = getColumnIndexOrThrow(_stmt, "is_use")
      val _columnIndexOfPlatform: Int = getColumnIndexOrThrow(_stmt, "platform")
      val _columnIndexOfTips: Int = getColumnIndexOrThrow(_stmt, "tips")
      val _columnIndexOfTypeLevel: Int = getColumnIndexOrThrow(_stmt, "type_level")
      val _columnIndexOfCanGain: Int = getColumnIndexOrThrow(_stmt, "canGain")
      val _columnIndexOfLimitVip: Int = getColumnIndexOrThrow(_stmt, "limitVip")
      val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
      val _columnIndexOfFromType: Int = getColumnIndexOrThrow(_stmt, "fromType")
      val _columnIndexOfShowType: Int = getColumnIndexOrThrow(_stmt, "showType")
      val _columnIndexOfExpiryDays: Int = getColumnIndexOrThrow(_stmt, "expiryDays")
      val _result: MutableList<Car1> = mutableListOf()
      // Each step moves to the next row and returns false after the last one, which ends the loop.
      while (_stmt.step()) {
        val _item: Car1
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpCarFilePath: String
        _tmpCarFilePath = _stmt.getText(_columnIndexOfCarFilePath)
        val _tmpCarName: String
        _tmpCarName = _stmt.getText(_columnIndexOfCarName)
        val _tmpCarSenderCurrency: Int
        _tmpCarSenderCurrency = _stmt.getLong(_columnIndexOfCarSenderCurrency).toInt()
        val _tmpCarSn: Int
        _tmpCarSn = _stmt.getLong(_columnIndexOfCarSn).toInt()
        val _tmpCarType: Int
        _tmpCarType = _stmt.getLong(_columnIndexOfCarType).toInt()
        val _tmpCategoryId: Int
        _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
        val _tmpDays: Int
        _tmpDays = _stmt.getLong(_columnIndexOfDays).toInt()
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpIcon: String
        _tmpIcon = _stmt.getText(_columnIndexOfIcon)
        val _tmpIsLock: Int
        _tmpIsLock = _stmt.getLong(_columnIndexOfIsLock).toInt()
        val _tmpIsUse: Int
        _tmpIsUse = _stmt.getLong(_columnIndexOfIsUse).toInt()
        val _tmpPlatform: Int
        _tmpPlatform = _stmt.getLong(_columnIndexOfPlatform).toInt()
        val _tmpTips: String
        _tmpTips = _stmt.getText(_columnIndexOfTips)
        val _tmpTypeLevel: Int
        _tmpTypeLevel = _stmt.getLong(_columnIndexOfTypeLevel).toInt()
        val _tmpCanGain: Int
        _tmpCanGain = _stmt.getLong(_columnIndexOfCanGain).toInt()
        val _tmpLimitVip: Int
        _tmpLimitVip = _stmt.getLong(_columnIndexOfLimitVip).toInt()
        val _tmpFrom: String
        _tmpFrom = _stmt.getText(_columnIndexOfFrom)
        val _tmpFromType: Int
        _tmpFromType = _stmt.getLong(_columnIndexOfFromType).toInt()
        val _tmpShowType: Int
        _tmpShowType = _stmt.getLong(_columnIndexOfShowType).toInt()
        val _tmpExpiryDays: Int
        _tmpExpiryDays = _stmt.getLong(_columnIndexOfExpiryDays).toInt()
        _item = Car1(_tmpId,_tmpCarFilePath,_tmpCarName,_tmpCarSenderCurrency,_tmpCarSn,_tmpCarType,_tmpCategoryId,_tmpDays,_tmpDescription,_tmpIcon,_tmpIsLock,_tmpIsUse,_tmpPlatform,_tmpTips,_tmpTypeLevel,_tmpCanGain,_tmpLimitVip,_tmpFrom,_tmpFromType,_tmpShowType,_tmpExpiryDays)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row in one statement inside a write transaction; the table and its schema
   * remain, and an empty table is a no-op.
   */
  public override fun clear() {
    performBlocking<Unit>(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM car1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE, which produces no result rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because no type converters are needed: every column is read and
     * written directly as Long or text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
