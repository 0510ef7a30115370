package com.welvidor.ivp.core.data.dao

import androidx.room.EntityInsertAdapter

import com.welvidor.ivp.core.data.FollowMsg

import androidx.sqlite.SQLiteStatement

internal class FollowMsgInsertAdapter : EntityInsertAdapter<FollowMsg>() {
    /**
     * nullif(?, 0) turns id 0 into NULL, so SQLite assigns a new row id. A msg created with id 0
     * is therefore inserted, not replaced. Any other id replaces the row that already has that id.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `follow_msg` (`id`,`userId`,`nickname`,`avatar`,`vip`,`richLevel`,`timestamp`,`hasGreet`,`hasRead`,`selfUserId`,`avatarFrameId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: FollowMsg,
    ) {
        // Binding positions 1 to 11 must follow the column list in createQuery exactly. Reordering
        // either side silently shifts values into other columns.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.userId.toLong())
        statement.bindText(3, entity.nickname)
        statement.bindText(4, entity.avatar)
        statement.bindLong(5, entity.vip.toLong())
        statement.bindLong(6, entity.richLevel.toLong())
        statement.bindLong(7, entity.timestamp)
        // Booleans are stored as 1 and 0, which the read side turns back with != 0.
        val _tmp: Int = if (entity.hasGreet) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (entity.hasRead) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        statement.bindLong(10, entity.selfUserId.toLong())
        val _tmpAvatarFrameId: Int? = entity.avatarFrameId
        if (_tmpAvatarFrameId == null) {
            // Writes SQL NULL so the read side gets back null instead of 0.
            statement.bindNull(11)
        } else {
            statement.bindLong(11, _tmpAvatarFrameId.toLong())
        }
    }
}
