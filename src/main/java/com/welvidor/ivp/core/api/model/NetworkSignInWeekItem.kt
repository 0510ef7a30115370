/*
 * Immutable record of one week entry: icon, id, prize texts, status.
 */
package com.welvidor.ivp.core.api.model

data class NetworkSignInWeekItem(
    val icon: String,
    val id: Int,
    val prize: String,
    val prizeName: String,
    val status: Int,
)
