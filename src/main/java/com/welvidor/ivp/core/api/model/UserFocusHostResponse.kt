/*
 * Wraps a list of UserFocusHostBean entries with paging counts, all held as Int.
 */
package com.welvidor.ivp.core.api.model

data class UserFocusHostResponse(
    val total: Int,
    val hasMore: Int,
    val result: Int,
    val data: List<UserFocusHostBean>,
    val totalPage: Int,
)
