package com.welvidor.natives.ivp.post.comment

import com.welvidor.ivp.core.api.model.NetworkPostComment

/**
 * Keeps publisherId beside the network comment it wraps.
 */
fun NetworkPostComment.toPostComment(publisherId: Int): PostComment {
    return PostComment(publisherId, this)
}
