/*
 * Implements MessageBorderDao over a RoomDatabase, storing MessageBorder entities in the border
 * table. insertAll binds each entity's fifteen fields through one INSERT OR REPLACE adapter and
 * blocks the calling thread inside a write transaction. getAll suspends, reads every row
 * read-only, resolves each column index by name and builds one MessageBorder per row. Several
 * column names differ from the fields they carry, so the mappings in bind and in getAll must stay
 * aligned.
 */
package com.welvidor.ivp.core.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvidor.ivp.core.data.MessageBorder
import kotlin.reflect.KClass

public class MessageBorderDao_Impl(
  __db: RoomDatabase,
) : MessageBorderDao {
  private val `db` = __db

  /**
   * Placeholders 1 to 15 follow the column list. resource_path is fed from clientResourcePath and
   * icon from iconImg, so column names and property names do not match one to one.
   */
  private val `__insertAdapterOfMessageBorder` = object : EntityInsertAdapter<MessageBorder>() {
    // `from` is quoted with backticks because FROM is an SQL keyword, and the quoting must stay if
    // this query is edited.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `border` (`activity_url`,`add_time`,`bottom_vip_limit`,`chat_id`,`chat_name`,`chat_status`,`resource_path`,`edit_time`,`expiry_days`,`from_desc`,`preview_img`,`relate_activity`,`icon`,`from`,`fromType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MessageBorder) {
      statement.bindText(1, entity.activityUrl)
      statement.bindText(2, entity.addTime)
      // Int fields are widened with toLong for bindLong, and text fields bind as they are.
      statement.bindLong(3, entity.bottomVipLimit.toLong())
      statement.bindLong(4, entity.chatId.toLong())
      statement.bindText(5, entity.chatName)
      statement.bindLong(6, entity.chatStatus.toLong())
      statement.bindText(7, entity.clientResourcePath)
      statement.bindText(8, entity.editTime)
      statement.bindLong(9, entity.expiryDays.toLong())
      statement.bindText(10, entity.fromDesc)
      statement.bindText(11, entity.previewImg)
      statement.bindLong(12, entity.relateActivity.toLong())
      statement.bindText(13, entity.iconImg)
      statement.bindText(14, entity.from)
      statement.bindLong(15, entity.fromType.toLong())
    }
  }

  /**
   * Suspends and reads without a transaction; an empty table gives an empty list.
   */
  public override suspend fun getAll(): List<MessageBorder> {
    val _sql: String = "SELECT * FROM border"
    return performSuspending(`db`, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfActivityUrl: Int = getColumnIndexOrThrow(_stmt, "activity_url")
        val _columnIndexOfAddTime: Int = getColumnIndexOrThrow(_stmt, "add_time")
        val _columnIndexOfBottomVipLimit: Int = getColumnIndexOrThrow(_stmt, "bottom_vip_limit")
        val _columnIndexOfChatId: Int = getColumnIndexOrThrow(_stmt, "chat_id")
        val _columnIndexOfChatName: Int = getColumnIndexOrThrow(_stmt, "chat_name")
        val _columnIndexOfChatStatus: Int = getColumnIndexOrThrow(_stmt, "chat_status")
        // This index comes from the resource_path column and later fills the clientResourcePath
        // argument. Because the lookup is by name, renaming the column makes it throw here.
        val _columnIndexOfClientResourcePath: Int = getColumnIndexOrThrow(_stmt, "resource_path")
        val _columnIndexOfEditTime: Int = getColumnIndexOrThrow(_stmt, "edit_time")
        val _columnIndexOfExpiryDays: Int = getColumnIndexOrThrow(_stmt, "expiry_days")
        val _columnIndexOfFromDesc: Int = getColumnIndexOrThrow(_stmt, "from_desc")
        val _columnIndexOfPreviewImg: Int = getColumnIndexOrThrow(_stmt, "preview_img")
        val _columnIndexOfRelateActivity: Int = getColumnIndexOrThrow(_stmt, "relate_activity")
        val _columnIndexOfIconImg: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
        val _columnIndexOfFromType: Int = getColumnIndexOrThrow(_stmt, "fromType")
        val _result: MutableList<MessageBorder> = mutableListOf()
        while (_stmt.step()) {
          val _item: MessageBorder
          val _tmpActivityUrl: String
          _tmpActivityUrl = _stmt.getText(_columnIndexOfActivityUrl)
          val _tmpAddTime: String
          _tmpAddTime = _stmt.getText(_columnIndexOfAddTime)
          val _tmpBottomVipLimit: Int
          // toInt keeps the low 32 bits, so a stored value above Int.MAX_VALUE, such as
          // 2147483648, wraps to -2147483648.
          _tmpBottomVipLimit = _stmt.getLong(_columnIndexOfBottomVipLimit).toInt()
          val _tmpChatId: Int
          _tmpChatId = _stmt.getLong(_columnIndexOfChatId).toInt()
          val _tmpChatName: String
          _tmpChatName = _stmt.getText(_columnIndexOfChatName)
          val _tmpChatStatus: Int
          _tmpChatStatus = _stmt.getLong(_columnIndexOfChatStatus).toInt()
          val _tmpClientResourcePath: String
          _tmpClientResourcePath = _stmt.getText(_columnIndexOfClientResourcePath)
          val _tmpEditTime: String
          _tmpEditTime = _stmt.getText(_columnIndexOfEditTime)
          val _tmpExpiryDays: Int
          _tmpExpiryDays = _stmt.getLong(_columnIndexOfExpiryDays).toInt()
          val _tmpFromDesc: String
          _tmpFromDesc = _stmt.getText(_columnIndexOfFromDesc)
          val _tmpPreviewImg: String
          _tmpPreviewImg = _stmt.getText(_columnIndexOfPreviewImg)
          val _tmpRelateActivity: Int
          _tmpRelateActivity = _stmt.getLong(_columnIndexOfRelateActivity).toInt()
          val _tmpIconImg: String
          _tmpIconImg = _stmt.getText(_columnIndexOfIconImg)
          val _tmpFrom: String
          _tmpFrom = _stmt.getText(_columnIndexOfFrom)
          val _tmpFromType: Int
          _tmpFromType = _stmt.getLong(_columnIndexOfFromType).toInt()
          // Arguments are positional, so their order must follow the MessageBorder constructor.
          // Swapping two String values would still compile but would put data in the wrong fields.
          _item = MessageBorder(_tmpActivityUrl,_tmpAddTime,_tmpBottomVipLimit,_tmpChatId,_tmpChatName,_tmpChatStatus,_tmpClientResourcePath,_tmpEditTime,_tmpExpiryDays,_tmpFromDesc,_tmpPreviewImg,_tmpRelateActivity,_tmpIconImg,_tmpFrom,_tmpFromType)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even if a column lookup or row mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Not suspend: performBlocking runs the write on the calling thread and returns only when the
   * transaction ends. The whole list commits or rolls back together, and any conflicting existing
   * row is replaced.
   */
  public override fun insertAll(borders: List<MessageBorder>) {
    performBlocking(`db`, false, true) { _connection ->
      __insertAdapterOfMessageBorder.insert(_connection, borders)
    }
  }

  public companion object {
    /**
     * Returns an empty list because every MessageBorder column is an Int or a String that binds
     * directly, so no type converters are required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
