/*
 * Builds a ReplyComment from a comment's id, userId and nickname; userId.toInt() throws
 * NumberFormatException if userId is not numeric text.
 */
@file:JvmName("NetworkPostCommentKt")

package com.welvidor.ivp.core.api.model

fun NetworkPostComment.toReplyModel(): ReplyComment {
    return ReplyComment(
        this.id,
        this.userId.toInt(),
        this.nickname,
    )
}
