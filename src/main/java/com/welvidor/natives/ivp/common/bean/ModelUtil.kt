package com.welvidor.natives.ivp.common.bean

import com.welvidor.natives.ivp.common.bean.message.SpotMessage
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import org.json.JSONObject

object ModelUtil {

    @JvmStatic
    fun parseToSpotMessage(jso: JSONObject): SpotMessage {
        return SpotMessage(
            avatar = "https:" + jso.optString("avatar"),
            avatarFrameId = jso.optInt("avatarFrameId"),
            targetAvatar = "https:" + jso.optString("targetAvatar"),
            targetAvatarFrameId = jso.optInt("targetAvatarFrameId"),
            fn = IvpCommonUtils.decodeUnicode(jso.optString("fn")),
            tn = IvpCommonUtils.decodeUnicode(jso.optString("tn")),
            giftNum = jso.optInt("giftNum"),
            giftSn = jso.optString("giftSn"),
            giftName = jso.optString("giftName"),
            area = jso.optString("area").toInt(),
            timestamp = jso.optString("timestamp"),
            totalPrice = jso.optInt("totalPrice"),
            ti = jso.optInt("ti").toString(),
            curNo = jso.optInt("curNo"),
            isLuck = jso.optInt("isLuck"),
            roomId = jso.optString("roomId"),
            focusFightTaskEntry = jso.optString("focusFightTaskEntry"),
            sendTime = jso.optLong("sendTime"),
            remainingTime = jso.optLong("remainingTime"),
            currTime = jso.optLong("currTime"),
        )
    }
}
