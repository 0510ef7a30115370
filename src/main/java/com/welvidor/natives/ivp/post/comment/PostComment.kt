/*
 * Pairs a NetworkPostComment with a publisher id, which the comment adapter compares with the
 * current user's uid to decide reply rights.
 */
package com.welvidor.natives.ivp.post.comment

import com.welvidor.ivp.core.api.model.NetworkPostComment

data class PostComment(
    private val publisherId: Int,
    private val comment: NetworkPostComment,
) {
    fun getPublisherIdValue(): Int = publisherId

    fun getNetworkComment(): NetworkPostComment = comment
}

fun NetworkPostComment.toPostComment(publisherId: Int): PostComment {
    return PostComment(publisherId, this)
}
