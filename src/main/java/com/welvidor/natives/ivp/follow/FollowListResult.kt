/*
 * Result of loading one follow-list page: Success with rows and paging, or Error.
 */
package com.welvidor.natives.ivp.follow

sealed class FollowListResult {

    data class Success(
        val pageNo: Int,
        val list: List<FollowInfo>,
        val hasMore: Boolean = true
    ) : FollowListResult()

    data object Error : FollowListResult()
}
