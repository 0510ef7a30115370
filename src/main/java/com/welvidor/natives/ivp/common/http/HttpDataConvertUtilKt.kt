/*
 * Parses strings into a JSONObject or a Gson-typed value, returning null on failure, and trims
 * wrapper characters from strings at fixed offsets.
 */
@file:JvmName("HttpDataConvertUtilKt")

package com.welvidor.natives.ivp.common.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

fun parseJsonObject(content: String): JSONObject? {
    return try {
        JSONObject(content)
    } catch (e: JSONException) {
        null
    }
}

/**
 * The reified T feeds the TypeToken, so generic types keep their arguments. Any Exception during
 * parsing yields null.
 */
inline fun <reified T> parseJson(content: String): T? = try {
    val gson = Gson()
    val type = object : TypeToken<T>() {}.type
    gson.fromJson<T>(content, type)
} catch (e: Exception) {
    null
}

fun String.stripFirstAndLast(): String {
    // Drops the first and last characters, so "[a]" becomes "a". Strings shorter than 2 characters
    // throw.
    return substring(1, this.length - 1)
}

fun stripWrapper(content: String): String {
    // Drops the first 7 characters and the last one. Input shorter than 8 characters throws.
    return content.substring(7, content.length - 1)
}
