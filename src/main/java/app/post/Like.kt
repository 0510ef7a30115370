/*
 * Feed entry that wraps a liked post, labelled like.
 */
package app.post

import app.bindings.PostViewUtils
import com.welvidor.natives.ivp.post.Post

data class Like(
    val post: Post,
) : PostViewUtils() {
    override val label: String get() = "like"
}
