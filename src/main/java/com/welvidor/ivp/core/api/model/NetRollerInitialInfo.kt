/*
 * Groups two time values, an image path, a user id and a prize list, all required.
 */
package com.welvidor.ivp.core.api.model

data class NetRollerInitialInfo(
    val getTime: Int,
    val imgPath: String,
    val prize: List<NetRollerPrizeItem>,
    val resetTime: Int,
    val userId: Int,
)
