/*
 * Turns a response string into a JSONObject after removing a leading "mobile" prefix and a
 * wrapping pair of parentheses, returning null if parsing fails.
 */
package com.welvidor.natives.ivp.common.http.function

import com.welvidor.ivp.core.util.Timber
import io.reactivex.functions.Function
import org.json.JSONException
import org.json.JSONObject

class StringToJsonObjectFun : Function<String, JSONObject?> {
    override fun apply(s: String): JSONObject? {
        var result = s
        var json: JSONObject? = null
        if (result.startsWith("mobile")) {
            result = result.removePrefix("mobile")
        }
        // Strip a wrapping pair of parentheses
        if (result.startsWith("(")) {
            // Drops the first and last characters, e.g. ({"a":1}) becomes {"a":1}.
            result = result.stripFirstAndLast()
        }
        try {
            json = JSONObject(result)
        } catch (e: JSONException) {
            Timber.d("Not JSON: $result")
        }
        return json
    }

}
