/*
 * Extension properties that read rich-message fields from a JSONObject by key. A missing or
 * non-numeric Int field gives 0 through optInt, and a missing String field gives an empty string
 * through optString, so none of them throw.
 */
package com.welvidor.natives.ivp.message

import org.json.JSONObject

/**
 * 富消息字段
 *
 * 说明:富消息结构定义
 *
 */

val JSONObject.act: Int
    get() = optInt("act")

val JSONObject.code: Int
    get() = optInt("code")

val JSONObject.cqjSkill: Int
    get() = optInt("cqjSkill")

val JSONObject.fiAuth: Int
    get() = optInt("fiAuth")

val JSONObject.favatar: String
    get() = optString("favatar")

val JSONObject.fiHide: Int
    get() = optInt("fiHide")

val JSONObject.fiLevel: Int
    get() = optInt("fiLevel")

val JSONObject.fiVip: Int
    get() = optInt("fiVip")

val JSONObject.fi: Int
    get() = optInt("fi")

val JSONObject.fn: String
    get() = optString("fn")

val JSONObject.msg: String
    get() = optString("msg")

val JSONObject.roomId: String
    get() = optString("roomId")

val JSONObject.tiAuth: Int
    get() = optInt("tiAuth")

val JSONObject.tiHide: Int
    get() = optInt("tiHide")

/**
 * Reads the same "fiLevel" key as fiLevel, so both always return the same value.
 */
val JSONObject.fiLevelInt: Int
    get() = optInt("fiLevel")

/**
 * Reads the same "fiVip" key as fiVip.
 */
val JSONObject.fiVipInt: Int
    get() = optInt("fiVip")

val JSONObject.ti: Int
    get() = optInt("ti")

val JSONObject.tn: String
    get() = optString("tn")

val JSONObject.type: Int
    get() = optInt("type")
