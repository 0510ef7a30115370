/*
 * Adapts post list events to the recommended view model and to four callbacks held in State. Each
 * State is read when the event fires, so the latest lambda runs.
 */
package app.post.ui

import android.view.View
import androidx.compose.runtime.State
import com.welvidor.natives.ivp.post.Post
import app.post.PostActionListener

class PostListItemListener(
    val onItemClick: State<(Post) -> Unit>,
    val viewModel: RecommendedEmceeViewModel,
    val onLikeToggle: State<(Post, Boolean) -> Unit>,
    val onMoreClick: State<(Post) -> Unit>,
    val onDetailClick: State<(Post) -> Unit>,
) : PostActionListener {

    /**
     * Dismiss, delete and empty events go to the view model rather than to a State callback.
     */
    override fun onPostDismiss() {
        viewModel.lazyLoadData()
    }

    /**
     * Item state, refresh and tab events are ignored.
     */
    override fun onItemStateChanged(position: Int, isExpanded: Boolean) {}

    override fun onPostClick(view: View, post: Post) {
        onItemClick.value.invoke(post)
    }

    /**
     * As wired here, likes go to onDetailClick and follows go to onMoreClick.
     */
    override fun onPostLike(post: Post) {
        onDetailClick.value.invoke(post)
    }

    override fun onPostFollow(post: Post) {
        onMoreClick.value.invoke(post)
    }

    override fun onPostRefresh() {}

    override fun onPostTabSelected(tabIndex: Int) {}

    override fun onPostFavorite(post: Post, isFavorite: Boolean) {
        onLikeToggle.value.invoke(post, isFavorite)
    }

    override fun onPostDelete(post: Post) {
        viewModel.deletePost(post)
    }

    override fun onPostEmpty() {
        viewModel.markSelfMuteTipsShown()
    }
}
