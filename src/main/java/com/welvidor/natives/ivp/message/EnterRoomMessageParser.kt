/*
 * Builds an EnterRoomMessageInfo from a JSONObject using opt getters, so a missing key becomes 0
 * or an empty string rather than an exception. Badge ids and the sub message are parsed by the
 * shared helpers, and a non-zero cqjSkill counts as true.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.ivp.core.util.isNonZero
import com.welvidor.natives.ivp.common.util.BadgeUtil
import com.welvidor.natives.ivp.common.util.UnicodeUtil
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * Parser for enter-room chat messages.
 */
object EnterRoomMessageParser {

    @JvmStatic
    fun parse(json: JSONObject): EnterRoomMessageInfo {
        val uid = json.optInt("fi")
        val msg = json.optString("msg")
        // An empty msg skips parsing, leaving subMsg null so toMEnterMessage later yields no
        // message.
        val subMsg = if (msg.isEmpty()) {
            null
        } else {
            parseSubMsg(msg)
        }
        return EnterRoomMessageInfo(
            uid = uid,
            nickname = UnicodeUtil.unicodeToString(json.optString("fn")),
            goldGuardLv = json.optInt("goldLv"),
            loveLv = json.optInt("loveLv"),
            loveName = json.optString("loveName"),
            badgeIdList = BadgeUtil.parseBadgeIds(json.optString("userBadgeIds")),
            cqjSkill = json.optInt("cqjSkill").isNonZero(),
            subMsg = subMsg,
        )
    }
}
