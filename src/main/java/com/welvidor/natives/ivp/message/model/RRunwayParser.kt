package com.welvidor.natives.ivp.message.model

import org.json.JSONException
import org.json.JSONObject

object RRunwayParser {
    /** runwaySn 等格式非法 → 返回 null；缺少 act 时抛出 [JSONException]。 */
    @JvmStatic
    @Throws(JSONException::class)
    fun parse(json: JSONObject): RRunway? = parseRunway(json)
}
