/*
 * Applies a change after an action, chosen by kind. Kind 0 sets up the detail fragment's video
 * player. Other kinds find the post in the list by id. A self list is refreshed whole, and any
 * other list gets a copy with that post's pin replaced, which is submitted to the adapter.
 */
package app.decoration.ui

import app.post.PostListFragment
import app.ui2.LogHolder
import com.welvidor.natives.ivp.post.Post
import app.reward.PostLazyListState

internal class PostUpdateAction(
    private val target: Any,
    private val item: Any,
    private val isSelf: Boolean,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // For kind 0, the target is the detail fragment and the item a url. Otherwise they are a
        // PostListFragment and a Post, and isSelf becomes pin.
        when (kind) {
            0 -> (target as DecorationDetailFragment).setupVideoPlayer(item as String, isSelf)
            else -> {
                val view = target as PostListFragment
                val post = item as Post
                // Matching is by id, so a different instance of the same post is found; -1 means
                // it is absent and nothing changes.
                val position = view.currentPosts.indexOfFirst { it is Post && it.id == post.id }
                if (position != -1) {
                    if (view.viewModel.listType == PostLazyListState.SELF) {
                        view.refreshList()
                    } else {
                        val roomId = view.currentPosts.getOrNull(position) as? Post
                        if (roomId != null) {
                            val adapter = view.postAdapter
                            // The shown list is copied, not changed in place.
                            val mutableList = view.currentPosts.toMutableList()
                            mutableList[position] = roomId.copy(pin = isSelf)
                            adapter.submitList(mutableList)
                        }
                        LogHolder.logger.log()
                    }
                }
            }
        }
    }
}
