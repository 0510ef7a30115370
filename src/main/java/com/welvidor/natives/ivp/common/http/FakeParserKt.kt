package com.welvidor.natives.ivp.common.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvidor.natives.ivp.common.bean.ResponseInfo

/**
 * A fake parser
 * Parse common json string to network response model.
 */
inline fun <reified T> parseResponse(json: String): ResponseInfo<T> {
    // reified T lets the TypeToken keep the full generic ResponseInfo<T> type. Malformed JSON
    // throws from Gson, since nothing is caught here.
    val gson = Gson()
    val type = object : TypeToken<ResponseInfo<T>>() {}.type
    return gson.fromJson<ResponseInfo<T>>(json, type)
}
