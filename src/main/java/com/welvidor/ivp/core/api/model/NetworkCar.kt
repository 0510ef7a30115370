/*
 * Holds one car record, with every field, including expireTime and isUse, kept as a String.
 */
package com.welvidor.ivp.core.api.model

data class NetworkCar(
    val carName: String,
    val carSn: String,
    val expireTime: String,
    val isUse: String,
    val remark: String,
    val typeLevel: String,
)
