/*
 * Holds one charge record; @JvmField makes every field except userId a plain public field for Java
 * callers.
 */
package com.welvidor.natives.ivp.common.bean

data class ChargeRecordBean(
    var userId: String,
    @JvmField var addTime: String,
    @JvmField var vipLevel: String,
    @JvmField var nickname: String,
    @JvmField var richLevel: Int,
    @JvmField var type: Int,
)
