/*
 * Holds sign-in state; only month is nullable, and weekSign nests a NetworkSignInWeekInfo.
 */
package com.welvidor.ivp.core.api.model

data class NetworkSignInInfo(
    val month: String?,
    val monthSign: String,
    val status: Int,
    val weekSign: NetworkSignInWeekInfo,
    val times: Int,
)
