/*
 * Implements IMUserDao on a Room database for the RIMUser table; the queries name it in lower case
 * as rimuser, and SQLite table names are case-insensitive. The constructor builds two adapters
 * once: one holds the insert-or-replace SQL and one holds the update SQL, and each binds an
 * entity's nine fields in column order. Both insert methods and update run these adapters through
 * CoroutinesRoom.execute inside an explicit transaction. Reads map each cursor row back to a
 * RIMUser by looking up column indexes by name. queryById and queryByIds are one-shot suspending
 * queries that can be cancelled, while observeAllUsers returns a Flow that re-runs its query
 * whenever the rimuser table changes.
 */
package com.welvidor.ivp.core.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welvidor.ivp.core.data.RIMUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IMUserDao_Impl implements IMUserDao {
  // Database shared by every method; the adapters and queries all run against it.
  private final RoomDatabase __db;

  // Reused by both insert overloads, so the single-user and list inserts share one SQL text and
  // one binding routine.
  private final EntityInsertionAdapter<RIMUser> __insertionAdapterOfRIMUser;

  private final EntityDeletionOrUpdateAdapter<RIMUser> __updateAdapterOfRIMUser;

  public IMUserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRIMUser = new EntityInsertionAdapter<RIMUser>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique key is deleted and
        // rewritten instead of making the insert fail. The nine placeholders are filled by bind
        // below in exactly this column order.
        return "INSERT OR REPLACE INTO `RIMUser` (`userId`,`nickname`,`avatar`,`level`,`richLevel`,`authentication`,`goodnum`,`vip`,`avatarFrameId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RIMUser entity) {
        // Placeholder indexes are 1-based and must follow the column list in createQuery; swapping
        // two lines would store values under the wrong columns.
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getNickname());
        statement.bindString(3, entity.getAvatar());
        statement.bindLong(4, entity.getLevel());
        statement.bindLong(5, entity.getRichLevel());
        statement.bindLong(6, entity.getAuthentication());
        statement.bindLong(7, entity.getGoodnum());
        statement.bindLong(8, entity.getVip());
        statement.bindLong(9, entity.getAvatarFrameId());
      }
    };
    this.__updateAdapterOfRIMUser = new EntityDeletionOrUpdateAdapter<RIMUser>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. The tenth placeholder belongs
        // to the WHERE clause, so the row to change is found by the entity's own userId.
        return "UPDATE OR ABORT `RIMUser` SET `userId` = ?,`nickname` = ?,`avatar` = ?,`level` = ?,`richLevel` = ?,`authentication` = ?,`goodnum` = ?,`vip` = ?,`avatarFrameId` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RIMUser entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getNickname());
        statement.bindString(3, entity.getAvatar());
        statement.bindLong(4, entity.getLevel());
        statement.bindLong(5, entity.getRichLevel());
        statement.bindLong(6, entity.getAuthentication());
        statement.bindLong(7, entity.getGoodnum());
        statement.bindLong(8, entity.getVip());
        statement.bindLong(9, entity.getAvatarFrameId());
        // Index 10 fills the WHERE userId = ? placeholder with the same id bound at index 1. For
        // user 42 that gives SET userId = 42 ... WHERE userId = 42, so the key itself is left
        // unchanged.
        statement.bindLong(10, entity.getUserId());
      }
    };
  }

  @Override
  public Object insert(final RIMUser user, final Continuation<? super Unit> $completion) {
    // The true flag marks this as a write in a transaction. The explicit
    // begin/setTransactionSuccessful/end below ensures that a throwing insert skips the success
    // mark, so endTransaction rolls the write back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRIMUser.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs even on an exception, so the transaction is always closed; it commits only when
          // setTransactionSuccessful was reached.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<RIMUser>> observeAllUsers() {
    // Reads every row with no ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM rimuser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room which table to watch: each change to rimuser re-executes the
    // callable and emits a fresh list. The false flag means the read runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"rimuser"}, new Callable<List<RIMUser>>() {
      @Override
      @NonNull
      public List<RIMUser> call() throws Exception {
        // No cancellation signal is passed here; cancelling the Flow's collector stops further
        // emissions instead.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfRichLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "richLevel");
          final int _cursorIndexOfAuthentication = CursorUtil.getColumnIndexOrThrow(_cursor, "authentication");
          final int _cursorIndexOfGoodnum = CursorUtil.getColumnIndexOrThrow(_cursor, "goodnum");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfAvatarFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFrameId");
          // Pre-sizing from getCount avoids regrowth; a table with no rows yields an empty list,
          // not null.
          final List<RIMUser> _result = new ArrayList<RIMUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RIMUser _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final int _tmpRichLevel;
            _tmpRichLevel = _cursor.getInt(_cursorIndexOfRichLevel);
            final int _tmpAuthentication;
            _tmpAuthentication = _cursor.getInt(_cursorIndexOfAuthentication);
            final int _tmpGoodnum;
            _tmpGoodnum = _cursor.getInt(_cursorIndexOfGoodnum);
            final int _tmpVip;
            _tmpVip = _cursor.getInt(_cursorIndexOfVip);
            final int _tmpAvatarFrameId;
            _tmpAvatarFrameId = _cursor.getInt(_cursorIndexOfAvatarFrameId);
            // Constructor arguments follow the column order used by the insert adapter.
            _item = new RIMUser(_tmpUserId,_tmpNickname,_tmpAvatar,_tmpLevel,_tmpRichLevel,_tmpAuthentication,_tmpGoodnum,_tmpVip,_tmpAvatarFrameId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The statement stays acquired because the
          // Flow may run the same query again after the next table change.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled statement is handed back only when this callable is garbage-collected, since
        // it is shared by every re-run of the flow.
        _statement.release();
      }
    });
  }

  @Override
  public Object queryById(final int id, final Continuation<? super RIMUser> $completion) {
    // Returns at most one user: only the first matching row is read below.
    final String _sql = "SELECT * FROM rimuser WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets coroutine cancellation abort the running SQLite query rather than waiting for it to
    // finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RIMUser>() {
      @Override
      @Nullable
      public RIMUser call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfRichLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "richLevel");
          final int _cursorIndexOfAuthentication = CursorUtil.getColumnIndexOrThrow(_cursor, "authentication");
          final int _cursorIndexOfGoodnum = CursorUtil.getColumnIndexOrThrow(_cursor, "goodnum");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfAvatarFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFrameId");
          final RIMUser _result;
          // No matching row makes moveToFirst false, so the method returns null. Any rows after
          // the first would be ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final int _tmpRichLevel;
            _tmpRichLevel = _cursor.getInt(_cursorIndexOfRichLevel);
            final int _tmpAuthentication;
            _tmpAuthentication = _cursor.getInt(_cursorIndexOfAuthentication);
            final int _tmpGoodnum;
            _tmpGoodnum = _cursor.getInt(_cursorIndexOfGoodnum);
            final int _tmpVip;
            _tmpVip = _cursor.getInt(_cursorIndexOfVip);
            final int _tmpAvatarFrameId;
            _tmpAvatarFrameId = _cursor.getInt(_cursorIndexOfAvatarFrameId);
            _result = new RIMUser(_tmpUserId,_tmpNickname,_tmpAvatar,_tmpLevel,_tmpRichLevel,_tmpAuthentication,_tmpGoodnum,_tmpVip,_tmpAvatarFrameId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // A one-shot query, so the statement goes back to Room's pool right after its single
          // run.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryByIds(final List<Integer> ids, final Continuation<? super List<RIMUser>> $completion) {
    // The SQL is built per call because the number of placeholders depends on the list size. For
    // example, ids [3, 7, 9] gives IN (?,?,?), and those ids are bound to placeholders 1, 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM rimuser WHERE userId IN (");
    final int _inputSize = ids.size();
    // An empty list appends no placeholders and gives IN (); SQLite accepts an empty IN list as
    // matching nothing, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per id. The query has no other parameters, so the count starts from zero.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each Integer is unboxed into int, so a null element in ids would throw NullPointerException
    // before any query runs.
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RIMUser>>() {
      @Override
      @NonNull
      public List<RIMUser> call() throws Exception {
        // Each matching row is returned once, even if its id appears twice in ids, and the rows do
        // not follow the order of ids.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfRichLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "richLevel");
          final int _cursorIndexOfAuthentication = CursorUtil.getColumnIndexOrThrow(_cursor, "authentication");
          final int _cursorIndexOfGoodnum = CursorUtil.getColumnIndexOrThrow(_cursor, "goodnum");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfAvatarFrameId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFrameId");
          final List<RIMUser> _result = new ArrayList<RIMUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RIMUser _item_1;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpAvatar;
            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            final int _tmpLevel;
            _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
            final int _tmpRichLevel;
            _tmpRichLevel = _cursor.getInt(_cursorIndexOfRichLevel);
            final int _tmpAuthentication;
            _tmpAuthentication = _cursor.getInt(_cursorIndexOfAuthentication);
            final int _tmpGoodnum;
            _tmpGoodnum = _cursor.getInt(_cursorIndexOfGoodnum);
            final int _tmpVip;
            _tmpVip = _cursor.getInt(_cursorIndexOfVip);
            final int _tmpAvatarFrameId;
            _tmpAvatarFrameId = _cursor.getInt(_cursorIndexOfAvatarFrameId);
            _item_1 = new RIMUser(_tmpUserId,_tmpNickname,_tmpAvatar,_tmpLevel,_tmpRichLevel,_tmpAuthentication,_tmpGoodnum,_tmpVip,_tmpAvatarFrameId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the UPDATE through the update adapter inside its own transaction. If no row has the
  // user's id, the statement changes nothing and no error is raised.
  @Override
  public Object update(final RIMUser user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and executes the UPDATE once for this user.
          __updateAdapterOfRIMUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list in one transaction, so a failure on any user rolls back all of the
  // list's rows. Rows whose keys clash with existing ones are replaced under the adapter's OR
  // REPLACE rule.
  @Override
  public Object insert(final List<RIMUser> users, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRIMUser.insert(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Every column maps directly to an int or a String, so this DAO needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
