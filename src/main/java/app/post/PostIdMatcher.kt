/*
 * Predicate that accepts a feed item only when it is a Post whose id equals the network post's id;
 * both kinds behave the same.
 */
package app.post

import com.welvidor.ivp.core.api.model.NetworkPost
import com.welvidor.natives.ivp.post.Post

internal class PostIdMatcher(private val networkPost: NetworkPost, private val kind: Int) : (FeedItem) -> Boolean {
    override fun invoke(it: FeedItem) = when(kind) {
        0 -> it is Post && it.id == networkPost.id
        else -> it is Post && it.id == networkPost.id
    }
}
