package com.welvidor.ivp.core.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter

import com.welvidor.ivp.core.data.FollowMsg

import androidx.sqlite.SQLiteStatement

internal class FollowMsgDeleteAdapter : EntityDeleteOrUpdateAdapter<FollowMsg>() {
    /**
     * Matches on the primary key only. One execution per entity, and a missing id deletes nothing.
     */
    override fun createQuery(): String = "DELETE FROM `follow_msg` WHERE `id` = ?"

    override fun bind(
        statement: SQLiteStatement,
        entity: FollowMsg,
    ) {
        // Only id is bound, so a FollowMsg with stale fields still deletes its row.
        statement.bindLong(1, entity.id)
    }
}
