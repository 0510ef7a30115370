/*
 * Pairs a status code and a list of audience entries with a separately reported totalnum count.
 */
package com.welvidor.ivp.core.api.model

data class NetworkAudienceList(
    val code: Int,
    val data: List<NetworkAudience>,
    val totalnum: Int
)
