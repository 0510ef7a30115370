/*
 * Wraps a list of comments together with the totalPages and totalNums counts.
 */
package com.welvidor.ivp.core.api.model

data class NetworkPostCommentList(
    val list: List<NetworkPostComment>,
    val totalPages: Int,
    val totalNums: Int,
)
