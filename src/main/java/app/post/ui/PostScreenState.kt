package app.post.ui

import app.lazy2.LoadState
import app.postcomment.PostComment
import app.reward.PostLazyListState

/**
 * What the post screen shows: the feed as loaded ([items]) and as displayed ([displayItems]), the
 * load, paging and comment flags, the list type, and the signed-in user's id; on the detail
 * screen also the post's comments loaded so far and whether the last page is in.
 */
data class PostScreenState(
    val displayItems: List<Any>,
    val loadStatus: LoadState,
    val loadingMore: Boolean,
    @JvmField val items: List<Any>,
    @JvmField val commentLoading: Boolean,
    val canLoadMore: Boolean,
    @JvmField val listType: PostLazyListState,
    val hasShowedMuteVideoHint: Boolean,
    val userId: Int,
    val deletePostConfirmDisabled: Boolean,
    @JvmField val commentList: List<PostComment> = emptyList(),
    @JvmField val commentLoadComplete: Boolean = false,
)
