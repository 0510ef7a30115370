package com.welvidor.ivp.core.data.dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.welvidor.ivp.core.data.FollowMsg
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements FollowMsgDao on the "follow_msg" table. Writes run in a transaction and reads are
 * read-only. Every read maps all eleven columns by name, so a renamed or dropped column fails at
 * query time, not at build time.
 */
@Suppress("CanBeParameter", "SameParameterValue")
class FollowMsgDao_Impl(
    private val __db: RoomDatabase,
) : FollowMsgDao {
    /**
     * One insert adapter per DAO, reused by insert and insertAll so both write with the same
     * INSERT OR REPLACE statement.
     */
    private val __insertAdapterOfFollowMsg = FollowMsgInsertAdapter()

    /**
     * One delete adapter per DAO. It matches rows by id alone, so the other fields of the passed
     * messages are ignored.
     */
    private val __deleteAdapterOfFollowMsg = FollowMsgDeleteAdapter()

    /**
     * Blocks the calling thread until the write commits, so it must not be called on the main
     * thread. Because the statement is INSERT OR REPLACE, a msg whose id already exists overwrites
     * that row instead of failing.
     */
    override fun insert(msg: FollowMsg) {
        // Arguments are (readOnly = false, inTransaction = true): the single insert gets its own
        // write transaction.
        performBlocking(__db, false, true) { _connection -> runInsert(this, msg, _connection) }
    }

    /**
     * The whole list is written in one transaction, so an exception part-way rolls back rows
     * already inserted from this list. An empty list writes nothing.
     */
    override suspend fun insertAll(followMsgList: List<FollowMsg>): Unit =
        performSuspending(__db, false, true) { _connection -> runInsertAll(this, followMsgList, _connection) }

    /**
     * Returns how many rows were actually removed. A message whose id is not in the table adds 0,
     * so the result can be smaller than the list size. For example, 3 messages with one unknown id
     * give 2.
     */
    override suspend fun delete(followMsgList: List<FollowMsg>): Int = performSuspending(__db, false, true) { _connection -> queryDelete(this, followMsgList, _connection) }

    /**
     * Returns rows of every selfUserId, unlike the per-user queries below. Read-only and outside a
     * transaction.
     */
    override suspend fun all(): List<FollowMsg> = performSuspending(__db, true, false) { _connection -> queryAll(_connection) }

    /**
     * Returns null when the table is empty. With several rows, which one comes back is not fixed,
     * because the query has no ORDER BY.
     */
    override suspend fun getAny(): FollowMsg? = performSuspending(__db, true, false) { _connection -> queryAny(_connection) }

    /**
     * The query runs when the LiveData becomes active and reruns on any write to "follow_msg".
     * Writes for other selfUserId values trigger it too.
     */
    override fun getAllLiveData(selfUserId: Int): LiveData<List<FollowMsg>> {
        val _tables = arrayOf("follow_msg")
        // The false means the mapping does not run inside a transaction.
        return __db.invalidationTracker.createLiveData(_tables, false) { _connection -> queryAllLiveData(selfUserId, _connection) }
    }

    /**
     * Emits a fresh list after every change to "follow_msg", whichever selfUserId the change
     * touched. Collectors may therefore see equal lists repeated.
     */
    override fun getAllFlow(selfUserId: Int): Flow<List<FollowMsg>> = createFlow(__db, false, arrayOf("follow_msg")) { _connection -> queryAllFlow(selfUserId, _connection) }

    /**
     * One-shot read of the same rows that getAllFlow and getAllLiveData observe. Row order is not
     * specified.
     */
    override suspend fun getAll(selfUserId: Int): List<FollowMsg> = performSuspending(__db, true, false) { _connection -> queryAllBySelf(selfUserId, _connection) }

    /**
     * Counts rows with hasRead = 0 for this selfUserId. For example, 5 rows with 2 marked read
     * give 3.
     */
    override suspend fun getUnreadCount(selfUserId: Int): Int = performSuspending(__db, true, false) { _connection -> queryUnreadCount(selfUserId, _connection) }

    /**
     * Recomputes the unread count on every change to the table. A write that leaves the count
     * unchanged still emits the same number again.
     */
    override fun getUnreadCountFlow(selfUserId: Int): Flow<Int> = createFlow(__db, false, arrayOf("follow_msg")) { _connection -> queryUnreadCountFlow(selfUserId, _connection) }

    /**
     * Filters on both ids: messages for this selfUserId whose userId matches.
     */
    override suspend fun getAllByUserId(
        selfUserId: Int,
        userId: Int,
    ): List<FollowMsg> = performSuspending(__db, true, false) { _connection -> queryAllByUserId(selfUserId, userId, _connection) }

    /**
     * Each helper receives the open connection from the caller's transaction or read scope and
     * must not keep the statement after returning.
     */
    companion object {
        @JvmStatic
        private fun runInsert(
            __dao: FollowMsgDao_Impl,
            msg: FollowMsg,
            _connection: SQLiteConnection,
        ) {
            __dao.__insertAdapterOfFollowMsg.insert(_connection, msg)
        }

        @JvmStatic
        private fun runInsertAll(
            __dao: FollowMsgDao_Impl,
            followMsgList: List<FollowMsg>,
            _connection: SQLiteConnection,
        ) {
            __dao.__insertAdapterOfFollowMsg.insert(_connection, followMsgList)
        }

        @JvmStatic
        private fun queryDelete(
            __dao: FollowMsgDao_Impl,
            followMsgList: List<FollowMsg>,
            _connection: SQLiteConnection,
        ): Int {
            val _result: Int = __dao.__deleteAdapterOfFollowMsg.handleMultiple(_connection, followMsgList)
            return _result
        }

        @JvmStatic
        private fun queryAll(_connection: SQLiteConnection): List<FollowMsg> {
            // No WHERE clause: loads every row for every selfUserId into memory.
            val _sql: String = "SELECT * FROM follow_msg"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Throws if the result has no column named "id". The lookups run once before the
                // loop, and the row reads below reuse these indexes.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
                val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
                val _columnIndexOfVip: Int = getColumnIndexOrThrow(_stmt, "vip")
                val _columnIndexOfRichLevel: Int = getColumnIndexOrThrow(_stmt, "richLevel")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfHasGreet: Int = getColumnIndexOrThrow(_stmt, "hasGreet")
                val _columnIndexOfHasRead: Int = getColumnIndexOrThrow(_stmt, "hasRead")
                val _columnIndexOfSelfUserId: Int = getColumnIndexOrThrow(_stmt, "selfUserId")
                val _columnIndexOfAvatarFrameId: Int = getColumnIndexOrThrow(_stmt, "avatarFrameId")
                val _result: MutableList<FollowMsg> = mutableListOf()
                // step() returns false when rows run out, so an empty table yields an empty list,
                // never null.
                while (_stmt.step()) {
                    val _item: FollowMsg
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpUserId: Int
                    // Integers come back as Long. toInt() keeps only the low 32 bits, so a stored
                    // value outside the Int range turns into a different number.
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
                    val _tmpNickname: String
                    _tmpNickname = _stmt.getText(_columnIndexOfNickname)
                    val _tmpAvatar: String
                    _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
                    val _tmpVip: Int
                    _tmpVip = _stmt.getLong(_columnIndexOfVip).toInt()
                    val _tmpRichLevel: Int
                    _tmpRichLevel = _stmt.getLong(_columnIndexOfRichLevel).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpHasGreet: Boolean
                    // Stored as 0 or 1 by the insert adapter. Any non-zero value reads as true.
                    _tmpHasGreet = _stmt.getLong(_columnIndexOfHasGreet).toInt() != 0
                    val _tmpHasRead: Boolean
                    _tmpHasRead = _stmt.getLong(_columnIndexOfHasRead).toInt() != 0
                    val _tmpSelfUserId: Int
                    _tmpSelfUserId = _stmt.getLong(_columnIndexOfSelfUserId).toInt()
                    val _tmpAvatarFrameId: Int?
                    if (_stmt.isNull(_columnIndexOfAvatarFrameId)) {
                        _tmpAvatarFrameId = null
                    } else {
                        _tmpAvatarFrameId = _stmt.getLong(_columnIndexOfAvatarFrameId).toInt()
                    }
                    _item =
                        FollowMsg(
                            id = _tmpId,
                            userId = _tmpUserId,
                            nickname = _tmpNickname,
                            avatar = _tmpAvatar,
                            vip = _tmpVip,
                            richLevel = _tmpRichLevel,
                            timestamp = _tmpTimestamp,
                            hasGreet = _tmpHasGreet,
                            hasRead = _tmpHasRead,
                            selfUserId = _tmpSelfUserId,
                            avatarFrameId = _tmpAvatarFrameId,
                        )
                    _result.add(_item)
                }
                return _result
            } finally {
                // Closed in finally so the statement is released even when a column lookup throws.
                _stmt.close()
            }
        }

        @JvmStatic
        private fun queryAny(_connection: SQLiteConnection): FollowMsg? {
            // "limit 1" stops SQLite after the first row. That row's position is undefined without
            // ORDER BY.
            val _sql: String = "SELECT * FROM follow_msg limit 1"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
                val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
                val _columnIndexOfVip: Int = getColumnIndexOrThrow(_stmt, "vip")
                val _columnIndexOfRichLevel: Int = getColumnIndexOrThrow(_stmt, "richLevel")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfHasGreet: Int = getColumnIndexOrThrow(_stmt, "hasGreet")
                val _columnIndexOfHasRead: Int = getColumnIndexOrThrow(_stmt, "hasRead")
                val _columnIndexOfSelfUserId: Int = getColumnIndexOrThrow(_stmt, "selfUserId")
                val _columnIndexOfAvatarFrameId: Int = getColumnIndexOrThrow(_stmt, "avatarFrameId")
                val _result: FollowMsg?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpUserId: Int
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
                    val _tmpNickname: String
                    _tmpNickname = _stmt.getText(_columnIndexOfNickname)
                    val _tmpAvatar: String
                    _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
                    val _tmpVip: Int
                    _tmpVip = _stmt.getLong(_columnIndexOfVip).toInt()
                    val _tmpRichLevel: Int
                    _tmpRichLevel = _stmt.getLong(_columnIndexOfRichLevel).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpHasGreet: Boolean
                    _tmpHasGreet = _stmt.getLong(_columnIndexOfHasGreet).toInt() != 0
                    val _tmpHasRead: Boolean
                    _tmpHasRead = _stmt.getLong(_columnIndexOfHasRead).toInt() != 0
                    val _tmpSelfUserId: Int
                    _tmpSelfUserId = _stmt.getLong(_columnIndexOfSelfUserId).toInt()
                    val _tmpAvatarFrameId: Int?
                    if (_stmt.isNull(_columnIndexOfAvatarFrameId)) {
                        _tmpAvatarFrameId = null
                    } else {
                        _tmpAvatarFrameId = _stmt.getLong(_columnIndexOfAvatarFrameId).toInt()
                    }
                    _result =
                        FollowMsg(
                            id = _tmpId,
                            userId = _tmpUserId,
                            nickname = _tmpNickname,
                            avatar = _tmpAvatar,
                            vip = _tmpVip,
                            richLevel = _tmpRichLevel,
                            timestamp = _tmpTimestamp,
                            hasGreet = _tmpHasGreet,
                            hasRead = _tmpHasRead,
                            selfUserId = _tmpSelfUserId,
                            avatarFrameId = _tmpAvatarFrameId,
                        )
                } else {
                    // Reached only when the table has no rows.
                    _result = null
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        @JvmStatic
        private fun queryAllFlow(
            selfUserId: Int,
            _connection: SQLiteConnection,
        ): List<FollowMsg> {
            // Same SQL and mapping as queryAllLiveData and queryAllBySelf, so a change to one
            // query should be made in all three.
            val _sql: String = "SELECT * FROM follow_msg WHERE selfUserId == ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // Bind indexes start at 1, while column indexes start at 0.
                _stmt.bindLong(_argIndex, selfUserId.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
                val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
                val _columnIndexOfVip: Int = getColumnIndexOrThrow(_stmt, "vip")
                val _columnIndexOfRichLevel: Int = getColumnIndexOrThrow(_stmt, "richLevel")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfHasGreet: Int = getColumnIndexOrThrow(_stmt, "hasGreet")
                val _columnIndexOfHasRead: Int = getColumnIndexOrThrow(_stmt, "hasRead")
                val _columnIndexOfSelfUserId: Int = getColumnIndexOrThrow(_stmt, "selfUserId")
                val _columnIndexOfAvatarFrameId: Int = getColumnIndexOrThrow(_stmt, "avatarFrameId")
                val _result: MutableList<FollowMsg> = mutableListOf()
                while (_stmt.step()) {
                    val _item: FollowMsg
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpUserId: Int
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
                    val _tmpNickname: String
                    _tmpNickname = _stmt.getText(_columnIndexOfNickname)
                    val _tmpAvatar: String
                    _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
                    val _tmpVip: Int
                    _tmpVip = _stmt.getLong(_columnIndexOfVip).toInt()
                    val _tmpRichLevel: Int
                    _tmpRichLevel = _stmt.getLong(_columnIndexOfRichLevel).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpHasGreet: Boolean
                    _tmpHasGreet = _stmt.getLong(_columnIndexOfHasGreet).toInt() != 0
                    val _tmpHasRead: Boolean
                    _tmpHasRead = _stmt.getLong(_columnIndexOfHasRead).toInt() != 0
                    val _tmpSelfUserId: Int
                    _tmpSelfUserId = _stmt.getLong(_columnIndexOfSelfUserId).toInt()
                    val _tmpAvatarFrameId: Int?
                    if (_stmt.isNull(_columnIndexOfAvatarFrameId)) {
                        _tmpAvatarFrameId = null
                    } else {
                        _tmpAvatarFrameId = _stmt.getLong(_columnIndexOfAvatarFrameId).toInt()
                    }
                    _item =
                        FollowMsg(
                            id = _tmpId,
                            userId = _tmpUserId,
                            nickname = _tmpNickname,
                            avatar = _tmpAvatar,
                            vip = _tmpVip,
                            richLevel = _tmpRichLevel,
                            timestamp = _tmpTimestamp,
                            hasGreet = _tmpHasGreet,
                            hasRead = _tmpHasRead,
                            selfUserId = _tmpSelfUserId,
                            avatarFrameId = _tmpAvatarFrameId,
                        )
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        @JvmStatic
        private fun queryUnreadCountFlow(
            selfUserId: Int,
            _connection: SQLiteConnection,
        ): Int {
            // COUNT(*) always returns exactly one row, 0 when nothing matches.
            val _sql: String = "SELECT COUNT(*) FROM follow_msg WHERE selfUserId == ? AND hasRead == 0"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, selfUserId.toLong())
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    // Column 0 is the single COUNT(*) result. It is narrowed to Int, so it is
                    // exact only up to Int.MAX_VALUE.
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    // Defensive default: an aggregate without GROUP BY always produces a row.
                    _result = 0
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        @JvmStatic
        private fun queryAllLiveData(
            selfUserId: Int,
            _connection: SQLiteConnection,
        ): List<FollowMsg> {
            val _sql: String = "SELECT * FROM follow_msg WHERE selfUserId == ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, selfUserId.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
                val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
                val _columnIndexOfVip: Int = getColumnIndexOrThrow(_stmt, "vip")
                val _columnIndexOfRichLevel: Int = getColumnIndexOrThrow(_stmt, "richLevel")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfHasGreet: Int = getColumnIndexOrThrow(_stmt, "hasGreet")
                val _columnIndexOfHasRead: Int = getColumnIndexOrThrow(_stmt, "hasRead")
                val _columnIndexOfSelfUserId: Int = getColumnIndexOrThrow(_stmt, "selfUserId")
                val _columnIndexOfAvatarFrameId: Int = getColumnIndexOrThrow(_stmt, "avatarFrameId")
                val _result: MutableList<FollowMsg> = mutableListOf()
                while (_stmt.step()) {
                    val _item: FollowMsg
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpUserId: Int
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
                    val _tmpNickname: String
                    _tmpNickname = _stmt.getText(_columnIndexOfNickname)
                    val _tmpAvatar: String
                    _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
                    val _tmpVip: Int
                    _tmpVip = _stmt.getLong(_columnIndexOfVip).toInt()
                    val _tmpRichLevel: Int
                    _tmpRichLevel = _stmt.getLong(_columnIndexOfRichLevel).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpHasGreet: Boolean
                    _tmpHasGreet = _stmt.getLong(_columnIndexOfHasGreet).toInt() != 0
                    val _tmpHasRead: Boolean
                    _tmpHasRead = _stmt.getLong(_columnIndexOfHasRead).toInt() != 0
                    val _tmpSelfUserId: Int
                    _tmpSelfUserId = _stmt.getLong(_columnIndexOfSelfUserId).toInt()
                    val _tmpAvatarFrameId: Int?
                    if (_stmt.isNull(_columnIndexOfAvatarFrameId)) {
                        _tmpAvatarFrameId = null
                    } else {
                        _tmpAvatarFrameId = _stmt.getLong(_columnIndexOfAvatarFrameId).toInt()
                    }
                    _item =
                        FollowMsg(
                            id = _tmpId,
                            userId = _tmpUserId,
                            nickname = _tmpNickname,
                            avatar = _tmpAvatar,
                            vip = _tmpVip,
                            richLevel = _tmpRichLevel,
                            timestamp = _tmpTimestamp,
                            hasGreet = _tmpHasGreet,
                            hasRead = _tmpHasRead,
                            selfUserId = _tmpSelfUserId,
                            avatarFrameId = _tmpAvatarFrameId,
                        )
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        @JvmStatic
        private fun queryUnreadCount(
            selfUserId: Int,
            _connection: SQLiteConnection,
        ): Int {
            val _sql: String = "SELECT COUNT(*) FROM follow_msg WHERE selfUserId == ? AND hasRead == 0"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, selfUserId.toLong())
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        @JvmStatic
        private fun queryAllBySelf(
            selfUserId: Int,
            _connection: SQLiteConnection,
        ): List<FollowMsg> {
            val _sql: String = "SELECT * FROM follow_msg WHERE selfUserId == ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, selfUserId.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
                val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
                val _columnIndexOfVip: Int = getColumnIndexOrThrow(_stmt, "vip")
                val _columnIndexOfRichLevel: Int = getColumnIndexOrThrow(_stmt, "richLevel")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfHasGreet: Int = getColumnIndexOrThrow(_stmt, "hasGreet")
                val _columnIndexOfHasRead: Int = getColumnIndexOrThrow(_stmt, "hasRead")
                val _columnIndexOfSelfUserId: Int = getColumnIndexOrThrow(_stmt, "selfUserId")
                val _columnIndexOfAvatarFrameId: Int = getColumnIndexOrThrow(_stmt, "avatarFrameId")
                val _result: MutableList<FollowMsg> = mutableListOf()
                while (_stmt.step()) {
                    val _item: FollowMsg
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpUserId: Int
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
                    val _tmpNickname: String
                    _tmpNickname = _stmt.getText(_columnIndexOfNickname)
                    val _tmpAvatar: String
                    _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
                    val _tmpVip: Int
                    _tmpVip = _stmt.getLong(_columnIndexOfVip).toInt()
                    val _tmpRichLevel: Int
                    _tmpRichLevel = _stmt.getLong(_columnIndexOfRichLevel).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpHasGreet: Boolean
                    _tmpHasGreet = _stmt.getLong(_columnIndexOfHasGreet).toInt() != 0
                    val _tmpHasRead: Boolean
                    _tmpHasRead = _stmt.getLong(_columnIndexOfHasRead).toInt() != 0
                    val _tmpSelfUserId: Int
                    _tmpSelfUserId = _stmt.getLong(_columnIndexOfSelfUserId).toInt()
                    val _tmpAvatarFrameId: Int?
                    if (_stmt.isNull(_columnIndexOfAvatarFrameId)) {
                        _tmpAvatarFrameId = null
                    } else {
                        _tmpAvatarFrameId = _stmt.getLong(_columnIndexOfAvatarFrameId).toInt()
                    }
                    _item =
                        FollowMsg(
                            id = _tmpId,
                            userId = _tmpUserId,
                            nickname = _tmpNickname,
                            avatar = _tmpAvatar,
                            vip = _tmpVip,
                            richLevel = _tmpRichLevel,
                            timestamp = _tmpTimestamp,
                            hasGreet = _tmpHasGreet,
                            hasRead = _tmpHasRead,
                            selfUserId = _tmpSelfUserId,
                            avatarFrameId = _tmpAvatarFrameId,
                        )
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        @JvmStatic
        private fun queryAllByUserId(
            selfUserId: Int,
            userId: Int,
            _connection: SQLiteConnection,
        ): List<FollowMsg> {
            // The order of the placeholders fixes the bind order: selfUserId goes to 1 and userId
            // to 2.
            val _sql: String = "SELECT * FROM follow_msg WHERE selfUserId == ? AND userId == ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, selfUserId.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, userId.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
                val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
                val _columnIndexOfVip: Int = getColumnIndexOrThrow(_stmt, "vip")
                val _columnIndexOfRichLevel: Int = getColumnIndexOrThrow(_stmt, "richLevel")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfHasGreet: Int = getColumnIndexOrThrow(_stmt, "hasGreet")
                val _columnIndexOfHasRead: Int = getColumnIndexOrThrow(_stmt, "hasRead")
                val _columnIndexOfSelfUserId: Int = getColumnIndexOrThrow(_stmt, "selfUserId")
                val _columnIndexOfAvatarFrameId: Int = getColumnIndexOrThrow(_stmt, "avatarFrameId")
                val _result: MutableList<FollowMsg> = mutableListOf()
                while (_stmt.step()) {
                    val _item: FollowMsg
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpUserId: Int
                    _tmpUserId = _stmt.getLong(_columnIndexOfUserId).toInt()
                    val _tmpNickname: String
                    _tmpNickname = _stmt.getText(_columnIndexOfNickname)
                    val _tmpAvatar: String
                    _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
                    val _tmpVip: Int
                    _tmpVip = _stmt.getLong(_columnIndexOfVip).toInt()
                    val _tmpRichLevel: Int
                    _tmpRichLevel = _stmt.getLong(_columnIndexOfRichLevel).toInt()
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpHasGreet: Boolean
                    _tmpHasGreet = _stmt.getLong(_columnIndexOfHasGreet).toInt() != 0
                    val _tmpHasRead: Boolean
                    _tmpHasRead = _stmt.getLong(_columnIndexOfHasRead).toInt() != 0
                    val _tmpSelfUserId: Int
                    _tmpSelfUserId = _stmt.getLong(_columnIndexOfSelfUserId).toInt()
                    val _tmpAvatarFrameId: Int?
                    if (_stmt.isNull(_columnIndexOfAvatarFrameId)) {
                        _tmpAvatarFrameId = null
                    } else {
                        _tmpAvatarFrameId = _stmt.getLong(_columnIndexOfAvatarFrameId).toInt()
                    }
                    _item =
                        FollowMsg(
                            id = _tmpId,
                            userId = _tmpUserId,
                            nickname = _tmpNickname,
                            avatar = _tmpAvatar,
                            vip = _tmpVip,
                            richLevel = _tmpRichLevel,
                            timestamp = _tmpTimestamp,
                            hasGreet = _tmpHasGreet,
                            hasRead = _tmpHasRead,
                            selfUserId = _tmpSelfUserId,
                            avatarFrameId = _tmpAvatarFrameId,
                        )
                    _result.add(_item)
                }
                return _result
            } finally {
                _stmt.close()
            }
        }

        /**
         * Empty because every column maps to Long, String or a nullable Int directly, with no type
         * converters.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
