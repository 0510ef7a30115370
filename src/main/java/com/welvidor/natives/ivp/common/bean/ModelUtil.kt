/*
 * Builds a SpotMessage from one JSON payload, mapping payload keys, often under other names, to
 * constructor fields. Most reads use JSONObject opt getters, which return defaults instead of
 * throwing on missing keys. The fn and tn names pass through IvpCommonUtils.decodeUnicodeEscapes
 * before they are stored.
 */
package com.welvidor.natives.ivp.common.bean

import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import org.json.JSONObject

object ModelUtil {

    @JvmStatic
    fun parseToSpotMessage(jso: JSONObject): SpotMessage {
        return SpotMessage(
            avatar = "https:" + jso.optString("avatar"),
            avatarId = jso.optInt("avatarFrameId"),
            targetAvatar = "https:" + jso.optString("targetAvatar"),
            targetAvatarId = jso.optInt("targetAvatarFrameId"),
            fn = IvpCommonUtils.decodeUnicodeEscapes(jso.optString("fn")),
            tn = IvpCommonUtils.decodeUnicodeEscapes(jso.optString("tn")),
            giftNum = jso.optInt("giftNum"),
            giftSn = jso.optString("giftSn"),
            giftName = jso.optString("giftName"),
            area = jso.optString("area").toInt(),
            timestamp = jso.optString("timestamp"),
            totalPrice = jso.optInt("totalPrice"),
            hostId = jso.optInt("ti").toString(),
            curNo = jso.optInt("curNo"),
            isLuck = jso.optInt("isLuck"),
            roomId = jso.optString("roomId"),
            activityUrl = jso.optString("focusFightTaskEntry"),
            activityStartTime = jso.optLong("sendTime"),
            activityRemainTime = jso.optLong("remainingTime"),
            serverCurrentTime = jso.optLong("currTime"),
        )
    }
}
