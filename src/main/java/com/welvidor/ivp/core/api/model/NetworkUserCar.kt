/*
 * Immutable car record whose fields, even isUse and expireTime, are all non-null strings.
 */
package com.welvidor.ivp.core.api.model

data class NetworkUserCar(
    val carName: String,
    val carSn: String,
    val expireTime: String,
    val isUse: String,
    val remark: String,
    val typeLevel: String
)
