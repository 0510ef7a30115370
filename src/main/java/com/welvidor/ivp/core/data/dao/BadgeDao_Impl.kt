package com.welvidor.ivp.core.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvidor.ivp.core.`data`.Badge
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BadgeDao_Impl(
  __db: RoomDatabase,
) : BadgeDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBadge: EntityInsertAdapter<Badge>
  init {
    this.__db = __db
    this.__insertAdapterOfBadge = object : EntityInsertAdapter<Badge>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Badge` (`badgeId`,`badge_name`,`description`,`expiry_days`,`icon`,`tips`,`from`,`fromType`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Badge) {
        statement.bindLong(1, entity.badgeId.toLong())
        statement.bindText(2, entity.badgeName)
        statement.bindText(3, entity.description)
        statement.bindText(4, entity.expiryDays)
        statement.bindText(5, entity.icon)
        statement.bindText(6, entity.tips)
        statement.bindText(7, entity.from)
        statement.bindLong(8, entity.fromType.toLong())
      }
    }
  }

  public override fun insertAll(badges: List<Badge>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfBadge.insert(_connection, badges)
  }

  public override fun clear(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM badge"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    }
    finally {
      _stmt.close()
    }
  }

  @Suppress("ASSIGNED_TYPE_IS_NEVER_USED_FOR_VARIABLE_WITH_KOTLIN_LESS_THAN_1_9")
  public override suspend fun findByBadgeId(badgeId: Int): Badge? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM badge WHERE badgeId is (?)"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, badgeId.toLong())
      val _columnIndexOfBadgeId: Int = getColumnIndexOrThrow(_stmt, "badgeId")
      val _columnIndexOfBadgeName: Int = getColumnIndexOrThrow(_stmt, "badge_name")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfExpiryDays: Int = getColumnIndexOrThrow(_stmt, "expiry_days")
      val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
      val _columnIndexOfTips: Int = getColumnIndexOrThrow(_stmt, "tips")
      val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
      val _columnIndexOfFromType: Int = getColumnIndexOrThrow(_stmt, "fromType")
      val _result: Badge?
      if (_stmt.step()) {
        val _tmpBadgeId: Int
        _tmpBadgeId = _stmt.getLong(_columnIndexOfBadgeId).toInt()
        val _tmpBadgeName: String
        _tmpBadgeName = _stmt.getText(_columnIndexOfBadgeName)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpExpiryDays: String
        _tmpExpiryDays = _stmt.getText(_columnIndexOfExpiryDays)
        val _tmpIcon: String
        _tmpIcon = _stmt.getText(_columnIndexOfIcon)
        val _tmpTips: String
        _tmpTips = _stmt.getText(_columnIndexOfTips)
        val _tmpFrom: String
        _tmpFrom = _stmt.getText(_columnIndexOfFrom)
        val _tmpFromType: Int
        _tmpFromType = _stmt.getLong(_columnIndexOfFromType).toInt()
        _result = Badge(_tmpBadgeId,_tmpBadgeName,_tmpDescription,_tmpExpiryDays,_tmpIcon,_tmpTips,_tmpFrom,_tmpFromType)
      } else {
        _result = null
      }
      _result
    }
    finally {
      _stmt.close()
    }
  }

  @Suppress("ASSIGNED_TYPE_IS_NEVER_USED_FOR_VARIABLE_WITH_KOTLIN_LESS_THAN_1_9")
  public override suspend fun getAll(): List<Badge> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM badge"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfBadgeId: Int = getColumnIndexOrThrow(_stmt, "badgeId")
      val _columnIndexOfBadgeName: Int = getColumnIndexOrThrow(_stmt, "badge_name")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfExpiryDays: Int = getColumnIndexOrThrow(_stmt, "expiry_days")
      val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
      val _columnIndexOfTips: Int = getColumnIndexOrThrow(_stmt, "tips")
      val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
      val _columnIndexOfFromType: Int = getColumnIndexOrThrow(_stmt, "fromType")
      val _result: MutableList<Badge> = mutableListOf()
      while (_stmt.step()) {
        val _item: Badge
        val _tmpBadgeId: Int
        _tmpBadgeId = _stmt.getLong(_columnIndexOfBadgeId).toInt()
        val _tmpBadgeName: String
        _tmpBadgeName = _stmt.getText(_columnIndexOfBadgeName)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpExpiryDays: String
        _tmpExpiryDays = _stmt.getText(_columnIndexOfExpiryDays)
        val _tmpIcon: String
        _tmpIcon = _stmt.getText(_columnIndexOfIcon)
        val _tmpTips: String
        _tmpTips = _stmt.getText(_columnIndexOfTips)
        val _tmpFrom: String
        _tmpFrom = _stmt.getText(_columnIndexOfFrom)
        val _tmpFromType: Int
        _tmpFromType = _stmt.getLong(_columnIndexOfFromType).toInt()
        _item = Badge(_tmpBadgeId,_tmpBadgeName,_tmpDescription,_tmpExpiryDays,_tmpIcon,_tmpTips,_tmpFrom,_tmpFromType)
        _result.add(_item)
      }
      _result
    }
    finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> {
      return emptyList()
    }
  }
}
