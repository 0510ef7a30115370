/*
 * Forwards post list events to the listener currently held in delegateState. On refresh it first
 * clears the selected and expanded indexes. The other nine events pass through unchanged, and the
 * indexes are written only by refresh.
 */
package app.post.ui

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.welvidor.natives.ivp.post.Post
import app.post.PostActionListener

/**
 * The two MutableIntState objects come from the caller, so writes here are seen by anything
 * reading those same states.
 */
class ResetPostListener(
    val delegateState: State<PostActionListener?>,
    val selectedIndex: MutableIntState,
    val expandedIndex: MutableIntState,
) : PostActionListener {

    /**
     * Read from the State at each call, falling back to EmptyPostActionListener. onPostRefresh
     * reads delegateState itself, and it skips the call when that value is null.
     */
    val delegate: PostActionListener get() = delegateState.value ?: EmptyPostActionListener

    override fun onItemStateChanged(position: Int, isExpanded: Boolean) {
        delegate.onItemStateChanged(position, isExpanded)
    }

    override fun onPostClick(view: View, post: Post) {
        delegate.onPostClick(view, post)
    }

    override fun onPostLike(post: Post) {
        delegate.onPostLike(post)
    }

    override fun onPostFollow(post: Post) {
        delegate.onPostFollow(post)
    }

    override fun onPostFavorite(post: Post, isFavorite: Boolean) {
        delegate.onPostFavorite(post, isFavorite)
    }

    override fun onPostDelete(post: Post) {
        delegate.onPostDelete(post)
    }

    override fun onPostEmpty() {
        delegate.onPostEmpty()
    }

    override fun onPostTabSelected(tabIndex: Int) {
        delegate.onPostTabSelected(tabIndex)
    }

    override fun onPostDismiss() {
        delegate.onPostDismiss()
    }

    /**
     * Both indexes drop to -1 before the delegate runs, and even when delegateState holds null, so
     * the reset happens whether or not there is a delegate.
     */
    override fun onPostRefresh() {
        selectedIndex.intValue = -1
        expandedIndex.intValue = -1
        delegateState.value?.onPostRefresh()
    }
}
