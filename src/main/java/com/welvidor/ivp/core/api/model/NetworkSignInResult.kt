/*
 * Immutable value holder pairing an integer result and count with message and date text.
 */
package com.welvidor.ivp.core.api.model

data class NetworkSignInResult(
    val result: Int,
    val message: String,
    val date: String,
    val times: Int,
)
