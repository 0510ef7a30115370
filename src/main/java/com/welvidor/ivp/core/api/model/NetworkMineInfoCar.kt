/*
 * Holds one car record; all six fields, including flags, are Strings.
 */
package com.welvidor.ivp.core.api.model

data class NetworkMineInfoCar(
    val carName: String,
    val carSn: String,
    val expireTime: String,
    val isLock: String,
    val isUse: String,
    val typeLevel: String,
)
