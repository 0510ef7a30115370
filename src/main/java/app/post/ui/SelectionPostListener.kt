/*
 * Tracks which post is expanded and which index is selected. It updates both MutableIntState
 * values on expand, collapse and tab events before forwarding each event to the current delegate.
 * All other events pass straight to delegate, and refresh leaves the indexes alone.
 */
package app.post.ui

import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.welvidor.natives.ivp.post.Post
import app.post.PostActionListener

class SelectionPostListener(
    val delegateState: State<PostActionListener?>,
    val selectedIndex: MutableIntState,
    val expandedIndex: MutableIntState,
) : PostActionListener {

    /**
     * Read from the State at each call, so the current delegate gets it. The State reads in
     * onItemStateChanged and onPostTabSelected skip the delegate when it is null.
     */
    val delegate: PostActionListener get() = delegateState.value ?: EmptyPostActionListener

    /**
     * Expanding makes position the expanded index and clears selection. Collapsing clears the
     * expanded index only if it equals this position; for example, with 3 expanded, collapsing 5
     * keeps 3, while collapsing 3 gives -1.
     */
    override fun onItemStateChanged(position: Int, isExpanded: Boolean) {
        if (isExpanded) {
            expandedIndex.intValue = position
            selectedIndex.intValue = -1
        } else if (expandedIndex.intValue == position) {
            expandedIndex.intValue = -1
        }
        delegateState.value?.onItemStateChanged(position, isExpanded)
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

    /**
     * Selection takes tabIndex and any expansion is cleared. Because expanding clears selection in
     * turn, whichever of the two calls came last decides which index is set.
     */
    override fun onPostTabSelected(tabIndex: Int) {
        selectedIndex.intValue = tabIndex
        expandedIndex.intValue = -1
        delegateState.value?.onPostTabSelected(tabIndex)
    }

    override fun onPostDismiss() {
        delegate.onPostDismiss()
    }

    override fun onPostRefresh() {
        delegate.onPostRefresh()
    }
}
