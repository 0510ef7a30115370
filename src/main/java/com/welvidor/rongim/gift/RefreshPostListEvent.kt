/*
 * Carries flags describing what changed around a post list. Every flag defaults to false, so a
 * sender sets only the flags that apply.
 */
package com.welvidor.rongim.gift

data class RefreshPostListEvent(
    val publishPostSuccess: Boolean = false,
    val commentSuccess: Boolean = false,
    val likeSuccess: Boolean = false,
    val deletePostSuccess: Boolean = false,
    val deleteCommentSuccess: Boolean = false,
    val postNotExist: Boolean = false,
    val getPostDetailFail: Boolean = false,
    val rewardSuccess: Boolean = false,
)
