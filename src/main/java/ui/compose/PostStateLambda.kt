package ui.compose

import com.welvidor.natives.ivp.post.Post

/**
 * Applies a post flag the server has accepted to the shown copy of a post (PostActionHandler,
 * PostFollowLikeHandler): mode 1 the comment switch ([flag] is the state before the switch), mode 2 the
 * favourite, mode 4 the author followed, mode 5 a like (one more), any other mode the pin ([flag] is
 * the new state).
 */
class PostStateLambda(private val flag: Boolean, private val mode: Int) : (Post) -> Post {
    override fun invoke(post: Post): Post = when (mode) {
        1 -> post.copy(disableComment = !flag)
        2 -> post.copy(favorites = flag)
        4 -> post.copy(followed = flag)
        5 -> post.copy(liked = flag, likeNum = post.likeNum + 1)
        else -> post.copy(pin = flag)
    }
}
