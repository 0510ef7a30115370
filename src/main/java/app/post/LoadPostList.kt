/*
 * Loads one page of the feed into the view model's shared post list and moves its paging cursors.
 * officialReward takes precedence over favorites; otherwise ProcessLogger.queryUserStatus is
 * queried by offset timestamp. A first page rebuilds the list with the pinned top post, an
 * empty-state item, the reward row and recommendations. Later pages are appended, and any failure
 * only sets ERROR.
 */
package app.post

import com.welvidor.natives.ivp.post.toPost
import app.lazy2.LoadState
import com.welvidor.natives.ivp.profile.media.isImage
import com.welvidor.natives.ivp.profile.media.isVideo
import app.reward.PostLazyListState
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.post.Post
import logging.ProcessLogger

internal class LoadPostList(
    private val viewModel: PostListViewModel,
) {

    suspend operator fun invoke() {
        val loadState = viewModel.mutableLoadState
        val postType = viewModel.listType
        val isOrderReward = viewModel.officialReward
        val isFavorites = viewModel.favorites
        val detailRepository = viewModel.detailRepository
        val result = when {
            isOrderReward -> {
                detailRepository.getUserList(
                    userId = viewModel.user.uid,
                    pageNo = viewModel.page,
                )
            }

            isFavorites -> {
                detailRepository.getUserPage(
                    userId = viewModel.user.uid,
                    pageNo = viewModel.page,
                )
            }

            else -> {
                ProcessLogger.queryUserStatus(
                    userId = viewModel.user.uid,
                    friendId = viewModel.userId,
                    timestamp = viewModel.offset,
                )
            }
        }

        if (result !is HttpResult.Success) {
            loadState.value = LoadState.ERROR
            return
        }

        val data = result.data
        // Recommended emcees are fetched only when the page is empty, has no topInfo and the type
        // is ALL. In every other case list is null.
        val list = if (data.list.isEmpty()) {
            if (data.topInfo == null && postType == PostLazyListState.ALL) {
                viewModel.loadRecommendedEmcees()
            } else {
                null
            }
        } else {
            null
        }

        val liveList = viewModel.mutablePosts
        val list2 = mutableListOf<FeedItem>()

        val refresh =
            if (isFavorites || isOrderReward) viewModel.page == 1 else viewModel.offset == 0L
        // distinctBy keeps the first item of each id, and it compares only items within this page.
        data.list.distinctBy { it.id }.map { it.toPost() }.let { items ->
            list2.addAll(items)
        }

        if (refresh) {
            data.topInfo
                ?.let {
                    // The top post's own copy is removed from the page before it is inserted at
                    // index 0 with pin = true, so it appears once.
                    list2.removeAll { item ->
                        item is Post && item.id == it.id
                    }

                    list2.add(0, it.toPost().copy(pin = true))
                }

            // Remembered before the reward and recommend entries are inserted
            val empty = list2.isEmpty()
            if (empty && postType == PostLazyListState.ALL) {
                list2.add(
                    element = PostEmptyViewModel(
                        data.followNum,
                        data.inviteEmceePubNews == 0,
                    ),
                )
            }

            val officialRewardList = data.officialRewardList
            if (!officialRewardList.isNullOrEmpty()) {
                // The reward row goes at index 2, or at the end of a shorter list: size 1 gives 1,
                // size 0 gives 0. The same index is stored in PostStateHolder.stateVersion.
                val index = if (list2.size >= 2) 2 else list2.size
                PostStateHolder.stateVersion = index
                // Reward posts with no image or video media are dropped, and the row is still
                // inserted if none remain.
                val posts = officialRewardList
                    .distinctBy { it.id }
                    .map { it.toPost() }
                    .filter { post ->
                        post.mediaList
                            .any { media -> media.isVideo() || media.isImage() }
                    }

                list2.add(
                    index,
                    OfficialRewardPostList(ArrayList(posts)),
                )
            }

            // list is non-null only when topInfo was null and the type is ALL, so this fires only
            // on an empty ALL first page.
            if (empty && !list.isNullOrEmpty()) {
                list2.add(PostRecommend(list = list))
            }
        }

        val posts = if (!refresh) {
            liveList.value.orEmpty() + list2
        } else {
            list2
        }

        liveList.value = posts
        // Both cursors move on every successful load. An empty server page then sets COMPLETE, and
        // a non-empty one sets FINISHED.
        viewModel.offset = data.lastTime
        viewModel.page++

        loadState.value = if (data.list.isEmpty()) LoadState.COMPLETE else LoadState.FINISHED
    }
}
