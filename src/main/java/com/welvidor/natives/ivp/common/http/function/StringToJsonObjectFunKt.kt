/*
 * Top-level JSON helpers: Gson parsing into a reified type, stripping a string's outer characters,
 * and JSONObject parsing, both parsers returning null on failure.
 */
@file:JvmName("StringToJsonObjectFunKt")

package com.welvidor.natives.ivp.common.http.function

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

inline fun <reified T> parseJson(content: String): T? {
    return try {
        val gson = Gson()
        // The anonymous subclass keeps the full generic type, e.g. List<Foo>, for Gson.
        val typeToken = object : TypeToken<T>() {}
        gson.fromJson(content, typeToken.type)
    } catch (e: Exception) {
        null
    }
}

fun String.stripFirstAndLast(): String {
    // Throws for strings shorter than two characters.
    return substring(1, lastIndex)
}

fun toJsonObjectOrNull(content: String): JSONObject? {
    return try {
        JSONObject(content)
    } catch (e: JSONException) {
        null
    }
}
