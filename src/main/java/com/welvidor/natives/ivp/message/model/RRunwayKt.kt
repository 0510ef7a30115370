/*
 * Builds an RRunway from a runway broadcast JSON. It checks isgrab and runwaySn before reading
 * anything else and returns null when either is malformed. RRunwayParser.parse exposes it as a
 * static call.
 */
package com.welvidor.natives.ivp.message.model

import com.welvidor.ivp.core.util.isNonZero
import com.welvidor.ivp.core.util.parseIntOrNull
import com.welvidor.natives.ivp.message.MessageParseUtil
import com.welvidor.natives.ivp.message.fn
import com.welvidor.natives.ivp.message.fi
import com.welvidor.natives.ivp.message.ti
import com.welvidor.natives.ivp.message.msg
import com.welvidor.natives.ivp.message.roomId
import com.welvidor.natives.ivp.message.tn
import org.json.JSONException
import org.json.JSONObject

/**
 * 解析跑道消息。
 *
 * isgrab 不是 0/1，或 `runwaySn` 按 `-` 分段后解析不出合法 runwayNo（int）→ 返回 null；
 * 缺少 act 字段时抛出 [JSONException]。
 */
@Throws(JSONException::class)
fun parseRunway(json: JSONObject): RRunway? {
    // optInt gives 0 for a missing field, so an absent isgrab passes and means no grab; values
    // such as 2 or -1 return null.
    val isgrab = json.optInt("isgrab")
    if (isgrab != 0 && isgrab != 1) return null

    val runwaySn = json.optString("runwaySn")
    val parts = runwaySn.split("-")
    // A runwaySn without `-` gives a single part and returns null; "r-12-3" gives runwayNo 12, and
    // any later parts are ignored.
    if (parts.size < 2) return null
    val runwayNo = parts[1].parseIntOrNull() ?: return null

    // act is read with getInt only after validation. A malformed runwaySn therefore returns null
    // even when act is absent, while a valid one without act throws JSONException. The parsed
    // runwayNo is stored as giftId.
    return RRunway(
        act = json.getInt("act"),
        sender = RUser(uid = json.fi, nickname = MessageParseUtil.decodeUnicode(json.fn)),
        receiver = RUser(uid = json.ti, nickname = MessageParseUtil.decodeUnicode(json.tn)),
        grab = isgrab.isNonZero(),
        roomId = json.roomId,
        giftId = runwayNo,
        msg = json.msg,
        sn = runwaySn,
        custom = json.optInt("custom").isNonZero(),
        customBackground = json.optString("bgImg"),
        customButton = json.optString("btnImg"),
    )
}
