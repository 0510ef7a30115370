/*
 * Base URLs for services, read from a JSON object with one string per key. The key new-weixin is
 * not a legal Kotlin name, so @SerializedName maps it to newWeixin.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * Only uploadUrl and rsaPubKey are declared nullable, so callers must handle those two being
 * absent.
 */
data class NetUrls(
    val cdnfile: String,
    val chiefand: String,
    val fruit: String,
    val fruitconch: String,
    val im: String,
    val loot: String,
    val mobile: String,
    @SerializedName("new-weixin")
    val newWeixin: String,
    val niuniu: String,
    val proxy: String,
    val roller: String,
    val static: String,
    val websocket: String,
    val weimaiapi: String,
    val weixin: String,
    val wwj: String,
    val uploadUrl: String?,
    val rsaPubKey: String?,
)
