/*
 * Implements IMUserDao over a RoomDatabase, reading and writing RIMUser rows through prepared
 * SQLite statements. Writes go through two statement adapters: the insert adapter replaces any
 * conflicting row, and the update adapter rewrites all nine columns of the row whose userId
 * matches. Every write runs through performSuspending as a writable transaction, while single and
 * batch lookups run read-only outside a transaction. observeAllUsers instead returns a Flow that
 * re-runs its query whenever the rimuser table is reported changed. Each read binds its arguments,
 * resolves column indexes by name, maps rows to RIMUser and closes the statement in a finally
 * block.
 */
package com.welvidor.ivp.core.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.welvidor.ivp.core.data.RIMUser
import kotlin.reflect.KClass

/**
 * The only state is the database handle and the two adapters; every query prepares its own
 * statement on the connection handed to its block.
 */
class IMUserDao_Impl(
    __db: RoomDatabase,
) : IMUserDao {
    private val `db` = __db

    /**
     * With OR REPLACE, a conflicting existing row is removed and the new one stored, so inserting
     * the same user again overwrites it instead of failing.
     */
    private val `__insertAdapterOfRIMUser` = object : EntityInsertAdapter<RIMUser>() {
        protected override fun createQuery() = "INSERT OR REPLACE INTO `RIMUser` (`userId`,`nickname`,`avatar`,`level`,`richLevel`,`authentication`,`goodnum`,`vip`,`avatarFrameId`) VALUES (?,?,?,?,?,?,?,?,?)"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: RIMUser,
        ) {
            // bindLong takes a Long, so each Int is widened. Indexes 1 to 9 follow the column list
            // in createQuery, and reordering either side would store values in the wrong columns.
            statement.bindLong(1, entity.userId.toLong())
            statement.bindText(2, entity.nickname)
            statement.bindText(3, entity.avatar)
            statement.bindLong(4, entity.level.toLong())
            statement.bindLong(5, entity.richLevel.toLong())
            statement.bindLong(6, entity.authentication.toLong())
            statement.bindLong(7, entity.goodnum.toLong())
            statement.bindLong(8, entity.vip.toLong())
            statement.bindLong(9, entity.avatarFrameId.toLong())
        }
    }

    /**
     * UPDATE OR ABORT stops the statement and undoes its changes on a constraint conflict. The
     * target row is chosen by the tenth placeholder.
     */
    private val `__updateAdapterOfRIMUser` = object : EntityDeleteOrUpdateAdapter<RIMUser>() {
        protected override fun createQuery() = "UPDATE OR ABORT `RIMUser` SET `userId` = ?,`nickname` = ?,`avatar` = ?,`level` = ?,`richLevel` = ?,`authentication` = ?,`goodnum` = ?,`vip` = ?,`avatarFrameId` = ? WHERE `userId` = ?"

        protected override fun bind(
            statement: SQLiteStatement,
            entity: RIMUser,
        ) {
            statement.bindLong(1, entity.userId.toLong())
            statement.bindText(2, entity.nickname)
            statement.bindText(3, entity.avatar)
            statement.bindLong(4, entity.level.toLong())
            statement.bindLong(5, entity.richLevel.toLong())
            statement.bindLong(6, entity.authentication.toLong())
            statement.bindLong(7, entity.goodnum.toLong())
            statement.bindLong(8, entity.vip.toLong())
            statement.bindLong(9, entity.avatarFrameId.toLong())
            // The tenth placeholder is the WHERE key, so the update targets the row whose userId
            // equals the entity's own. userId is also written at index 1 with that same value, so
            // the key does not change.
            statement.bindLong(10, entity.userId.toLong())
        }
    }

    /**
     * readOnly is false and inTransaction is true, so the insert commits as one unit before
     * observers of the table see the change.
     */
    public override suspend fun insert(user: RIMUser): Unit = performSuspending(`db`, false, true) { _connection ->
        `__insertAdapterOfRIMUser`.insert(_connection, user)
    }

    /**
     * handle returns the count of changed rows, and that count is dropped here: updating a userId
     * that has no row does nothing and raises no error.
     */
    public override suspend fun update(user: RIMUser): Unit = performSuspending(`db`, false, true) { _connection ->
        `__updateAdapterOfRIMUser`.handle(_connection, user)
    }

    /**
     * The whole list is inserted inside one transaction, so an exception partway rolls back the
     * rows already written by this call. An empty list writes nothing.
     */
    public override suspend fun insert(users: List<RIMUser>): Unit = performSuspending(`db`, false, true) { _connection ->
        `__insertAdapterOfRIMUser`.insert(_connection, users)
    }

    /**
     * Read-only and outside a transaction; returns the matching row, or null when there is none.
     */
    public override suspend fun queryById(userId: Int): RIMUser? {
        val _sql = "SELECT * FROM rimuser WHERE userId = ?"
        return performSuspending(`db`, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindLong(_argIndex, userId.toLong())
                // Columns are looked up by name rather than by position, so the column order of
                // SELECT * does not matter. A missing column throws before any row is read.
                val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfNickname = getColumnIndexOrThrow(_stmt, "nickname")
                val _columnIndexOfAvatar = getColumnIndexOrThrow(_stmt, "avatar")
                val _columnIndexOfLevel = getColumnIndexOrThrow(_stmt, "level")
                val _columnIndexOfRichLevel = getColumnIndexOrThrow(_stmt, "richLevel")
                val _columnIndexOfAuthentication = getColumnIndexOrThrow(_stmt, "authentication")
                val _columnIndexOfGoodnum = getColumnIndexOrThrow(_stmt, "goodnum")
                val _columnIndexOfVip = getColumnIndexOrThrow(_stmt, "vip")
                val _columnIndexOfAvatarFrameId = getColumnIndexOrThrow(_stmt, "avatarFrameId")
                val _result: RIMUser?
                if (_stmt.step()) {
                    val _tmpUserId: Int
                    // toInt keeps the low 32 bits of the stored Long, so a value outside Int range
                    // wraps; for example, 2147483648 reads back as -2147483648.
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
                    val _tmpNickname: String
                    _tmpNickname = _stmt.getText(_columnIndexOfNickname)
                    val _tmpAvatar: String
                    _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
                    val _tmpLevel: Int
                    _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
                    val _tmpRichLevel: Int
                    _tmpRichLevel = _stmt.getLong(_columnIndexOfRichLevel).toInt()
                    val _tmpAuthentication: Int
                    _tmpAuthentication = _stmt.getLong(_columnIndexOfAuthentication).toInt()
                    val _tmpGoodnum: Int
                    _tmpGoodnum = _stmt.getLong(_columnIndexOfGoodnum).toInt()
                    val _tmpVip: Int
                    _tmpVip = _stmt.getLong(_columnIndexOfVip).toInt()
                    val _tmpAvatarFrameId: Int
                    _tmpAvatarFrameId = _stmt.getLong(_columnIndexOfAvatarFrameId).toInt()
                    _result = RIMUser(_tmpUserId,_tmpNickname,_tmpAvatar,_tmpLevel,_tmpRichLevel,_tmpAuthentication,_tmpGoodnum,_tmpVip,_tmpAvatarFrameId)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement even when binding, column lookup or
                // mapping throws.
                _stmt.close()
            }
        }
    }

    /**
     * Not suspend: the returned Flow is cold. It runs the query when collected, then again each
     * time the rimuser table is reported changed, and emits the full list on every run.
     */
    public override fun observeAllUsers(): kotlinx.coroutines.flow.Flow<List<RIMUser>> {
        val _sql = "SELECT * FROM rimuser"
        // Inserts target `RIMUser` while this query watches "rimuser". SQLite table names are
        // case-insensitive, so both refer to the same table. false means the query runs outside a
        // transaction.
        return createFlow(`db`, false, arrayOf("rimuser")) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfNickname = getColumnIndexOrThrow(_stmt, "nickname")
                val _columnIndexOfAvatar = getColumnIndexOrThrow(_stmt, "avatar")
                val _columnIndexOfLevel = getColumnIndexOrThrow(_stmt, "level")
                val _columnIndexOfRichLevel = getColumnIndexOrThrow(_stmt, "richLevel")
                val _columnIndexOfAuthentication = getColumnIndexOrThrow(_stmt, "authentication")
                val _columnIndexOfGoodnum = getColumnIndexOrThrow(_stmt, "goodnum")
                val _columnIndexOfVip = getColumnIndexOrThrow(_stmt, "vip")
                val _columnIndexOfAvatarFrameId = getColumnIndexOrThrow(_stmt, "avatarFrameId")
                val _result: MutableList<RIMUser> = mutableListOf()
                // Every row is mapped in step order; an empty table yields an empty list, not
                // null.
                while (_stmt.step()) {
                    val _item: RIMUser
                    val _tmpUserId: Int
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
                    val _tmpNickname: String
                    _tmpNickname = _stmt.getText(_columnIndexOfNickname)
                    val _tmpAvatar: String
                    _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
                    val _tmpLevel: Int
                    _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
                    val _tmpRichLevel: Int
                    _tmpRichLevel = _stmt.getLong(_columnIndexOfRichLevel).toInt()
                    val _tmpAuthentication: Int
                    _tmpAuthentication = _stmt.getLong(_columnIndexOfAuthentication).toInt()
                    val _tmpGoodnum: Int
                    _tmpGoodnum = _stmt.getLong(_columnIndexOfGoodnum).toInt()
                    val _tmpVip: Int
                    _tmpVip = _stmt.getLong(_columnIndexOfVip).toInt()
                    val _tmpAvatarFrameId: Int
                    _tmpAvatarFrameId = _stmt.getLong(_columnIndexOfAvatarFrameId).toInt()
                    _item = RIMUser(_tmpUserId,_tmpNickname,_tmpAvatar,_tmpLevel,_tmpRichLevel,_tmpAuthentication,_tmpGoodnum,_tmpVip,_tmpAvatarFrameId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The SQL is built on every call because the number of placeholders depends on the size of the
     * list.
     */
    public override suspend fun queryByIds(userIds: List<Int>): List<RIMUser> {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM rimuser WHERE userId IN (")
        val _inputSize = userIds.size
        // One ? is written per id, separated by commas; for example, three ids give IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        return performSuspending(`db`, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                // Ids bind to indexes 1..n in list order, matching the placeholders. A duplicate
                // id still matches its row only once.
                for (_item in userIds) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfNickname = getColumnIndexOrThrow(_stmt, "nickname")
                val _columnIndexOfAvatar = getColumnIndexOrThrow(_stmt, "avatar")
                val _columnIndexOfLevel = getColumnIndexOrThrow(_stmt, "level")
                val _columnIndexOfRichLevel = getColumnIndexOrThrow(_stmt, "richLevel")
                val _columnIndexOfAuthentication = getColumnIndexOrThrow(_stmt, "authentication")
                val _columnIndexOfGoodnum = getColumnIndexOrThrow(_stmt, "goodnum")
                val _columnIndexOfVip = getColumnIndexOrThrow(_stmt, "vip")
                val _columnIndexOfAvatarFrameId = getColumnIndexOrThrow(_stmt, "avatarFrameId")
                val _result: MutableList<RIMUser> = mutableListOf()
                // Rows come back in the order SQLite returns them, not the input order, since
                // there is no ORDER BY. Ids with no row are absent from the result.
                while (_stmt.step()) {
                    val _item_1: RIMUser
                    val _tmpUserId: Int
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
                    val _tmpNickname: String
                    _tmpNickname = _stmt.getText(_columnIndexOfNickname)
                    val _tmpAvatar: String
                    _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
                    val _tmpLevel: Int
                    _tmpLevel = _stmt.getLong(_columnIndexOfLevel).toInt()
                    val _tmpRichLevel: Int
                    _tmpRichLevel = _stmt.getLong(_columnIndexOfRichLevel).toInt()
                    val _tmpAuthentication: Int
                    _tmpAuthentication = _stmt.getLong(_columnIndexOfAuthentication).toInt()
                    val _tmpGoodnum: Int
                    _tmpGoodnum = _stmt.getLong(_columnIndexOfGoodnum).toInt()
                    val _tmpVip: Int
                    _tmpVip = _stmt.getLong(_columnIndexOfVip).toInt()
                    val _tmpAvatarFrameId: Int
                    _tmpAvatarFrameId = _stmt.getLong(_columnIndexOfAvatarFrameId).toInt()
                    _item_1 = RIMUser(_tmpUserId,_tmpNickname,_tmpAvatar,_tmpLevel,_tmpRichLevel,_tmpAuthentication,_tmpGoodnum,_tmpVip,_tmpAvatarFrameId)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * Returns an empty list because every RIMUser column is an Int or a String that binds
         * directly, so no type converters are needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
