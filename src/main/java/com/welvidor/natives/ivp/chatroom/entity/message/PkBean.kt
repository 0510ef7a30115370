/*
 * Holds one message record of integer and string fields as an immutable value, with equality,
 * hashing, copy and toString built from every constructor property.
 */
package com.welvidor.natives.ivp.chatroom.entity.message

/**
 * All 27 properties are non-null and have no defaults, so each one must be supplied to build an
 * instance.
 */
data class PkBean(
        val code: Int,
        val type: Int,
        val act: Int,
        val fi: String,
        val ti: Int,
        val tn: String,
        val msg: String,
        val roomId: String,
        val reqId: String,
        val pkId: String,
        val time: Int,
        val lucky: Int,
        val score: Int,
        val otherScore: Int,
        val otherId: String,
        val otherAvatar: String,
        val otherName: String,
        val otherLevel: String,
        val mixUrl: String,
        val winUserId: Int,
        val fansId: String,
        val fansName: String,
        val fansAvatar: String,
        val rank: Int,
        val isRandom: Int,
        val randomPkRank: Int,
        val isGame: Int
)
