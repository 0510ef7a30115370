/*
 * Implements MessageBorderDao for the border table on a Room database. The constructor builds one
 * insertion adapter that holds INSERT OR REPLACE SQL and binds all fifteen MessageBorder fields in
 * column order. insertAll uses it on the calling thread inside an explicit transaction. getAll is
 * a cancellable one-shot suspending query that reads each column by name and rebuilds
 * MessageBorder objects in the constructor's argument order. Both methods use the same database
 * field, and the column names must stay in step across the insert SQL, the bind indexes and the
 * cursor lookups.
 */
package com.welvidor.ivp.core.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvidor.ivp.core.data.MessageBorder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageBorderDao_Impl implements MessageBorderDao {
  // Database used by both the blocking insert and the suspending read.
  private final RoomDatabase __db;

  // Built once and reused by every insertAll call; it turns each MessageBorder into one execution
  // of the INSERT below.
  private final EntityInsertionAdapter<MessageBorder> __insertionAdapterOfMessageBorder;

  public MessageBorderDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageBorder = new EntityInsertionAdapter<MessageBorder>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column `from` is quoted with backticks because FROM is an SQL keyword. Two columns
        // have names that differ from their properties: resource_path is filled from
        // getClientResourcePath and icon from getIconImg.
        return "INSERT OR REPLACE INTO `border` (`activity_url`,`add_time`,`bottom_vip_limit`,`chat_id`,`chat_name`,`chat_status`,`resource_path`,`edit_time`,`expiry_days`,`from_desc`,`preview_img`,`relate_activity`,`icon`,`from`,`fromType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageBorder entity) {
        // Bind indexes 1 to 15 must follow the column list in createQuery. Moving a line would
        // write a value into the wrong column without any error.
        statement.bindString(1, entity.getActivityUrl());
        statement.bindString(2, entity.getAddTime());
        statement.bindLong(3, entity.getBottomVipLimit());
        statement.bindLong(4, entity.getChatId());
        statement.bindString(5, entity.getChatName());
        statement.bindLong(6, entity.getChatStatus());
        statement.bindString(7, entity.getClientResourcePath());
        statement.bindString(8, entity.getEditTime());
        statement.bindLong(9, entity.getExpiryDays());
        statement.bindString(10, entity.getFromDesc());
        statement.bindString(11, entity.getPreviewImg());
        statement.bindLong(12, entity.getRelateActivity());
        statement.bindString(13, entity.getIconImg());
        statement.bindString(14, entity.getFrom());
        statement.bindLong(15, entity.getFromType());
      }
    };
  }

  // Blocking write that runs on the calling thread rather than through a coroutine, matching the
  // non-suspending insertAll in the interface.
  @Override
  public void insertAll(final List<MessageBorder> border) {
    // Room asserts here that the call is not inside a suspending transaction, because this
    // blocking transaction must not be mixed with a coroutine one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in inside one transaction, so if any row fails, none of the list is kept. An
      // empty list commits without writing anything.
      __insertionAdapterOfMessageBorder.insert(border);
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the transaction; it commits only when setTransactionSuccessful was reached
      // before this point.
      __db.endTransaction();
    }
  }

  @Override
  public Object getAll(final Continuation<? super List<MessageBorder>> $completion) {
    final String _sql = "SELECT * FROM border";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets coroutine cancellation abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction, since it is a single SELECT.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MessageBorder>>() {
      @Override
      @NonNull
      public List<MessageBorder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfActivityUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_url");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "add_time");
          final int _cursorIndexOfBottomVipLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "bottom_vip_limit");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
          final int _cursorIndexOfChatName = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_name");
          final int _cursorIndexOfChatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_status");
          // The column resource_path is read into the clientResourcePath constructor argument.
          final int _cursorIndexOfClientResourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_path");
          final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "edit_time");
          final int _cursorIndexOfExpiryDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_days");
          final int _cursorIndexOfFromDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "from_desc");
          final int _cursorIndexOfPreviewImg = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_img");
          final int _cursorIndexOfRelateActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "relate_activity");
          // The column icon is read into the iconImg constructor argument.
          final int _cursorIndexOfIconImg = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
          // Sized from the row count; an empty table gives an empty list, not null.
          final List<MessageBorder> _result = new ArrayList<MessageBorder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MessageBorder _item;
            final String _tmpActivityUrl;
            _tmpActivityUrl = _cursor.getString(_cursorIndexOfActivityUrl);
            final String _tmpAddTime;
            _tmpAddTime = _cursor.getString(_cursorIndexOfAddTime);
            final int _tmpBottomVipLimit;
            _tmpBottomVipLimit = _cursor.getInt(_cursorIndexOfBottomVipLimit);
            final int _tmpChatId;
            _tmpChatId = _cursor.getInt(_cursorIndexOfChatId);
            final String _tmpChatName;
            _tmpChatName = _cursor.getString(_cursorIndexOfChatName);
            final int _tmpChatStatus;
            _tmpChatStatus = _cursor.getInt(_cursorIndexOfChatStatus);
            final String _tmpClientResourcePath;
            _tmpClientResourcePath = _cursor.getString(_cursorIndexOfClientResourcePath);
            final String _tmpEditTime;
            _tmpEditTime = _cursor.getString(_cursorIndexOfEditTime);
            final int _tmpExpiryDays;
            _tmpExpiryDays = _cursor.getInt(_cursorIndexOfExpiryDays);
            final String _tmpFromDesc;
            _tmpFromDesc = _cursor.getString(_cursorIndexOfFromDesc);
            final String _tmpPreviewImg;
            _tmpPreviewImg = _cursor.getString(_cursorIndexOfPreviewImg);
            final int _tmpRelateActivity;
            _tmpRelateActivity = _cursor.getInt(_cursorIndexOfRelateActivity);
            final String _tmpIconImg;
            _tmpIconImg = _cursor.getString(_cursorIndexOfIconImg);
            final String _tmpFrom;
            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
            final int _tmpFromType;
            _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
            // The argument order matches the column order of the insert SQL, which is the order
            // the MessageBorder constructor takes.
            _item = new MessageBorder(_tmpActivityUrl,_tmpAddTime,_tmpBottomVipLimit,_tmpChatId,_tmpChatName,_tmpChatStatus,_tmpClientResourcePath,_tmpEditTime,_tmpExpiryDays,_tmpFromDesc,_tmpPreviewImg,_tmpRelateActivity,_tmpIconImg,_tmpFrom,_tmpFromType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot query, so the statement goes back to Room's pool after its single run.
          _statement.release();
        }
      }
    }, $completion);
  }

  // All fields are int or String columns, so no type converters are required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
