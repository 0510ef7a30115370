/*
 * Static Java-callable entry to parseSendGift; a malformed msg returns null.
 */
package com.welvidor.natives.ivp.message.model

import app.message.bus.RSendGift
import org.json.JSONObject

object SendGiftParser {
    /** msg 格式非法时返回 null。 */
    @JvmStatic
    fun parse(json: JSONObject): RSendGift? = parseSendGift(json)
}
