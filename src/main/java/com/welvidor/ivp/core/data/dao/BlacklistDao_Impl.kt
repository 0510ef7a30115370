package com.welvidor.ivp.core.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvidor.ivp.core.`data`.BlockUser
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BlacklistDao_Impl(
  __db: RoomDatabase,
) : BlacklistDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBlockUser: EntityInsertAdapter<BlockUser>
  init {
    this.__db = __db
    this.__insertAdapterOfBlockUser = object : EntityInsertAdapter<BlockUser>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `BlockUser` (`userId`,`nickname`,`avatar`,`avatarId`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BlockUser) {
        statement.bindLong(1, entity.userId.toLong())
        statement.bindText(2, entity.nickname)
        statement.bindText(3, entity.avatar)
        statement.bindLong(4, entity.avatarId.toLong())
      }
    }
  }

  public override suspend fun insert(user: BlockUser): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBlockUser.insert(_connection, user)
  }

  public override suspend fun insertAll(users: List<BlockUser>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBlockUser.insert(_connection, users)
  }

  public override suspend fun replaceAll(users: List<BlockUser>): Unit = performInTransactionSuspending(__db) {
    super@BlacklistDao_Impl.replaceAll(users)
  }

  @Suppress("ASSIGNED_TYPE_IS_NEVER_USED_FOR_VARIABLE_WITH_KOTLIN_LESS_THAN_1_9")
  public override suspend fun all(): List<BlockUser> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM BlockUser"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
      val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
      val _columnIndexOfAvatarId: Int = getColumnIndexOrThrow(_stmt, "avatarId")
      val _result: MutableList<BlockUser> = mutableListOf()
      while (_stmt.step()) {
        val _item: BlockUser
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpNickname: String
        _tmpNickname = _stmt.getText(_columnIndexOfNickname)
        val _tmpAvatar: String
        _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
        val _tmpAvatarId: Int
        _tmpAvatarId = _stmt.getLong(_columnIndexOfAvatarId).toInt()
        _item = BlockUser(_tmpUserId,_tmpNickname,_tmpAvatar,_tmpAvatarId)
        _result.add(_item)
      }
      _result
    }
    finally {
      _stmt.close()
    }
  }

  @Suppress("ASSIGNED_TYPE_IS_NEVER_USED_FOR_VARIABLE_WITH_KOTLIN_LESS_THAN_1_9")
  public override suspend fun query(userId: Int): BlockUser? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM BlockUser WHERE userId == ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, userId.toLong())
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
      val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
      val _columnIndexOfAvatarId: Int = getColumnIndexOrThrow(_stmt, "avatarId")
      val _result: BlockUser?
      if (_stmt.step()) {
        val _tmpUserId: Int
        _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
        val _tmpNickname: String
        _tmpNickname = _stmt.getText(_columnIndexOfNickname)
        val _tmpAvatar: String
        _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
        val _tmpAvatarId: Int
        _tmpAvatarId = _stmt.getLong(_columnIndexOfAvatarId).toInt()
        _result = BlockUser(_tmpUserId,_tmpNickname,_tmpAvatar,_tmpAvatarId)
      } else {
        _result = null
      }
      _result
    }
    finally {
      _stmt.close()
    }
  }

  public override suspend fun delete(userId: Int): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM BlockUser WHERE userId == ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, userId.toLong())
      _stmt.step()
      getTotalChangedRows(_connection)
    }
    finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM BlockUser"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      }
      finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> {
      return emptyList()
    }
  }
}
