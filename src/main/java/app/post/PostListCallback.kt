/*
 * Applies view-model output to a PostListFragment, one kind of output per instance. type picks the
 * branch that invoke runs, so each observer must be built with the type that matches its payload,
 * or the cast fails. Types 0 to 3 handle a refresh trigger, the refresh layout's load state, the
 * feed list and single post events; any other type shows the follow dialog. The branches read and
 * write the fragment's binding, adapter, currentPosts and playingPosition, and each binding access
 * uses !!, so they must run only while the view binding exists.
 */
package app.post

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.bindings.ChatUtils
import app.ui2.CommonUtils
import kotlin.NoWhenBranchMatchedException as IllegalEnumException
import app.lazy2.LoadState
import app.lazy2.OneShot
import app.post.adapter.RewardViewHolder
import app.reward.PostLazyListState
import app.ui2.LogHolder
import app.ui2.dp
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import com.welvidor.natives.ivp.resource.R

class PostListCallback(
    val fragment: PostListFragment,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val fragment = fragment
                // The payload is only cast, so a non-null value that is not an Int throws
                // ClassCastException; the reload itself ignores it and goes through refreshList.
                p1 as Int?
                fragment.postAdapter
                CommonUtils.getUser()
                fragment.refreshList()
            }

            1 -> {
                val fragment = fragment
                val loadState = p1 as LoadState?
                LogHolder.logger.d { "$loadState" }
                // Only AUTH_ERROR leaves the screen. REFRESHING and every other non-LOADING state,
                // null included, finish the refresh first and differ only in the second call.
                when (loadState) {
                    // LOADING only turns load more back on and leaves the refresh indicators
                    // alone.
                    LoadState.LOADING -> fragment.binding!!.refreshLayout.setEnableLoadMore(true)
                    LoadState.REFRESHING -> {
                        val refreshLayout = fragment.binding!!.refreshLayout
                        refreshLayout.finishRefresh()
                        // finishLoadMoreWithNoMoreData ends the load and marks that paging has no
                        // more data.
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                    LoadState.AUTH_ERROR -> fragment.requireActivity().finish()
                    else -> {
                        val refreshLayout = fragment.binding!!.refreshLayout
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadMore()
                    }
                }
            }

            2 -> {
                val fragment = fragment
                // The cast is unchecked and element types are not verified here; a first item that
                // is not a Post fails only at the DETAIL title step below.
                val data = p1 as List<FeedItem>
                val isEmpty = data.isEmpty()
                fragment.binding!!.postList.isVisible = isEmpty.not()
                fragment.binding!!.emptyLayout.isVisible = isEmpty

                // An empty ALL list shows emptyLayout with whatever children it already has. Every
                // other list type replaces them with a single centred text view under a heart
                // drawable, 12dp from the icon.
                if (isEmpty && fragment.viewModel.listType != PostLazyListState.ALL) {
                    val tv = TextView(fragment.requireContext()).apply {
                        text = "暂无动态"
                        gravity = Gravity.CENTER
                        compoundDrawablePadding = 12.dp
                        setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.empty_heart_ic,
                            0,
                            0
                        )
                    }

                    fragment.binding!!.emptyLayout.removeAllViews()
                    fragment.binding!!.emptyLayout.addView(tv)
                    // layoutParams is read after addView because a new view has none until its
                    // parent assigns default ones. The cast needs emptyLayout to be a FrameLayout,
                    // and the params keep the view wrapped, horizontally centred and 100dp from
                    // the top.
                    tv.layoutParams = (tv.layoutParams as FrameLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                        gravity = Gravity.CENTER_HORIZONTAL
                        topMargin = 100.dp
                    }
                }

                // The list is submitted after the visibility switch even when it is empty, so an
                // emptied feed also clears the old rows from the adapter.
                fragment.postAdapter.submitList(data)

                if (fragment.viewModel.listType == PostLazyListState.DETAIL && data.isNotEmpty()) {
                    (fragment.activity as? PostDetailActivity)?.let { activity ->
                        val post = data[0] as Post
                        activity.binding.toolbar.title = "${post.nickname}的动态"
                    }
                }
            }

            3 -> {
                val fragment = fragment
                val event = p1 as PostEvent?
                when (event) {
                    is Liked -> {
                        // The liked post is replaced by a copy with liked = true and likeNum +
                        // 1, so 7 likes become 8. A new list is submitted rather than the item
                        // being changed in place.
                        val postId = event.postId
                        val index = fragment.currentPosts.indexOfFirst {
                            it is Post && it.id == postId
                        }
                        if (index != -1) {
                            val post = fragment.currentPosts.getOrNull(index) as? Post
                            if (post != null) {
                                fragment.postAdapter.submitList(
                                    fragment.currentPosts.toMutableList().apply {
                                        set(index, post.copy(liked = true, likeNum = post.likeNum + 1))
                                    }
                                )
                            }
                        }
                        // The playing row can hold its own nested adapter (RewardViewHolder). The
                        // same post is looked up by id in that inner list and changed there in
                        // place. A playingPosition of -1 means nothing is playing, so only the
                        // outer list changes.
                        if (fragment.playingPosition > -1) {
                            val holder =
                                fragment.binding!!.postList.findViewHolderForAdapterPosition(
                                    fragment.playingPosition
                                )
                            if (holder is RewardViewHolder) {
                                val recycler = holder.adapter
                                if (recycler != null) {
                                    val items = recycler.items
                                    if (items != null) {
                                        val positionInRecycler = items.indexOfFirst {
                                            it.id == postId
                                        }
                                        LogHolder.logger.d { "$positionInRecycler" }
                                        if (positionInRecycler != -1) {
                                            val adapter = holder.adapter
                                            if (adapter != null) {
                                                val list = adapter.items
                                                if (positionInRecycler in list.indices) {
                                                    val p = list[positionInRecycler]
                                                    list[positionInRecycler] =
                                                        p.copy(liked = true, likeNum = p.likeNum + 1)
                                                    // The inner items list is changed directly, so
                                                    // notifyItemChanged is what redraws the row, and the
                                                    // null payload asks for a full rebind. For example,
                                                    // a post at inner index 2 with 4 likes rebinds
                                                    // showing 5.
                                                    adapter.notifyItemChanged(positionInRecycler, null)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is Followed -> {
                        val postId = event.postId
                        // A follow is applied differently per list: FOLLOW changes only the
                        // playing row's inner adapter, LIKE rebuilds the outer list, and every
                        // other list type ignores it.
                        when (fragment.viewModel.listType) {
                            PostLazyListState.FOLLOW -> {
                                if (fragment.playingPosition > -1) {
                                    val holder =
                                        fragment.binding!!.postList.findViewHolderForAdapterPosition(
                                            fragment.playingPosition
                                        )
                                    if (holder is RewardViewHolder) {
                                        val recycler = holder.adapter
                                        if (recycler != null) {
                                            val items = recycler.items
                                            if (items != null) {
                                                val positionInRecycler =
                                                    items.indexOfFirst { it.id == postId }
                                                LogHolder.logger.d { "$positionInRecycler" }
                                                if (positionInRecycler != -1) {
                                                    val adapter = holder.adapter
                                                    if (adapter != null) {
                                                        val list = adapter.items
                                                        if (positionInRecycler in list.indices) {
                                                            val p = list[positionInRecycler]
                                                            list[positionInRecycler] =
                                                                p.copy(followed = true)
                                                            // The named payload is passed so that the inner
                                                            // adapter's bind can tell a follow change apart from
                                                            // a full rebind.
                                                            adapter.notifyItemChanged(
                                                                positionInRecycler,
                                                                "PAYLOAD_FOLLOW_CHANGED"
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            PostLazyListState.LIKE -> {
                                val list = fragment.currentPosts.toMutableList()
                                val positionInCur = list.indexOfFirst {
                                    it is Post && it.id == postId
                                }
                                if (positionInCur != -1) {
                                    val post = list[positionInCur] as? Post
                                    if (post != null) {
                                        list[positionInCur] = post.copy(followed = true)
                                        // A copied list is submitted, so the adapter gets a new
                                        // list that holds the replaced post with followed = true.
                                        fragment.postAdapter.submitList(list)
                                    }
                                }
                            }

                            else -> Unit
                        }
                    }

                    is PostRefreshEvent -> {
                        // Only the ALL list has this handled. The empty-page item is rebuilt with
                        // the same follow count and the invite hidden.
                        if (fragment.viewModel.listType == PostLazyListState.ALL) {
                            val list = fragment.currentPosts.toMutableList()
                            val index = list.indexOfFirst { it is PostEmptyViewModel }
                            if (index != -1) {
                                val item = list[index] as? PostEmptyViewModel
                                if (item != null) {
                                    list[index] = PostEmptyViewModel(item.followNum, false)
                                    fragment.postAdapter.submitList(list)
                                }
                            }
                        }
                    }

                    else -> throw IllegalEnumException()
                }
            }

            else -> {
                val fragment = fragment
                val event = p1 as OneShot<Boolean>
                // Only a true result from take() opens the dialog; false or null leaves the screen
                // unchanged. Confirming the dialog runs followPendingPost on the view model.
                if (event.take() == true) {
                    ChatUtils.showFollowDialog(fragment.requireContext()) {
                        fragment.viewModel.followPendingPost()
                    }
                }
            }
        }
    }
}
