/*
 * Parses a gift broadcast JSON into an RSendGift. The msg field is split on `|` into a gift id
 * segment, a count and a name, and any number that fails to parse returns null. Sender and
 * receiver details and the remaining options are read straight from named fields.
 */
package com.welvidor.natives.ivp.message.model

import app.message.bus.RSendGift
import com.welvidor.ivp.core.util.isNonZero
import com.welvidor.ivp.core.util.parseIntOrNull
import com.welvidor.natives.ivp.message.MessageParseUtil
import com.welvidor.natives.ivp.message.favatar
import com.welvidor.natives.ivp.message.fn
import com.welvidor.natives.ivp.message.cqjSkill
import com.welvidor.natives.ivp.message.fi
import com.welvidor.natives.ivp.message.fiAuth
import com.welvidor.natives.ivp.message.fiHide
import com.welvidor.natives.ivp.message.fiLevel
import com.welvidor.natives.ivp.message.ti
import com.welvidor.natives.ivp.message.tiHide
import com.welvidor.natives.ivp.message.msg
import com.welvidor.natives.ivp.message.roomId
import com.welvidor.natives.ivp.message.tn
import java.net.URLDecoder
import org.json.JSONObject

fun parseSendGift(json: JSONObject): RSendGift? {
    val msg = json.msg
    val parts = msg.split("|")
    // Fewer than three segments returns null. Segments past the third are ignored, so
    // "88.png|5|name|x" still parses.
    if (parts.size < 3) return null

    val giftIdPart = parts[0]
    // A segment like "88.png" yields giftId 88 from the text before the first `.`, while "88"
    // parses whole; "abc.png" returns null. The full segment is kept as giftUrlPostfix.
    val giftId = if (giftIdPart.contains(".")) {
        giftIdPart.split(".")[0].parseIntOrNull() ?: return null
    } else {
        giftIdPart.parseIntOrNull() ?: return null
    }

    // giftNum comes from the second segment, so "88.png|5|name" gives 5; a count that is not an
    // integer returns null.
    val giftNum = parts[1].parseIntOrNull() ?: return null
    val giftNameRaw = parts[2]

    // Only the sender carries level, auth, avatar and cqj; the receiver gets just uid, nickname
    // and hide. command is URL-decoded, and it becomes null rather than an empty string when
    // empty, as onlyKey does.
    return RSendGift(
        roomId = json.roomId,
        sender = RUser(
            uid = json.fi,
            nickname = MessageParseUtil.decodeUnicode(json.fn),
            level = json.fiLevel,
            auth = json.fiAuth.isNonZero(),
            hide = json.fiHide.isNonZero(),
            avatar = json.favatar,
            cqj = json.cqjSkill.isNonZero(),
        ),
        receiver = RUser(
            uid = json.ti,
            nickname = MessageParseUtil.decodeUnicode(json.tn),
            hide = json.tiHide.isNonZero(),
        ),
        giftId = giftId,
        giftUrlPostfix = giftIdPart,
        giftName = MessageParseUtil.decodeUnicode(giftNameRaw),
        giftNum = giftNum,
        sendTime = json.optInt("giftCycle"),
        lianSongTime = json.optInt("lianSongTime"),
        luxury = json.optInt("wasterGift").isNonZero(),
        command = URLDecoder.decode(json.optString("command")).takeIf { it.isNotEmpty() },
        onlyKey = json.optString("onlyKey").takeIf { it.isNotEmpty() },
    )
}
