/*
 * Chooses one of three sources from the flags: two reward endpoints paged by page, or
 * ProcessLogger.queryUserStatus paged by lastTimestamp. A first page is built fresh, with a pinned
 * top post, an empty placeholder, an official reward strip and recommendations. Later pages are
 * appended to the current items. The result is deduplicated by cache key and written to stateFlow,
 * and both cursors advance after every successful call.
 */
package app.post.ui

import app.bindings.PostViewUtils
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.toPost
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.profile.media.isImage
import com.welvidor.natives.ivp.profile.media.isVideo
import app.post.FeedItem
import app.post.OfficialRewardPostList
import app.post.PostEmptyViewModel
import app.post.PostRecommend
import app.post.PostStateHolder
import kotlinx.coroutines.flow.update
import app.lazy2.LoadState
import app.reward.PostLazyListState
import logging.ProcessLogger

/**
 * Loads one page of posts and merges it into the active tab's list.
 */
suspend fun RecommendedEmceeViewModel.loadPostList() {
    val isFavorites = favoritesOnly
    val isOfficialReward = officialRewardOnly
    val uid = stateFlow.value.userId

    // favoritesOnly wins when both flags are set.
    val response = when {
        isFavorites -> rewardRepository.getUserPage(uid, page)
        isOfficialReward -> rewardRepository.getUserList(uid, page)
        else -> ProcessLogger.queryUserStatus(uid, userId, lastTimestamp)
    }
    if (response !is HttpResult.Success) {
        stateFlow.update { state -> state.copy(loadStatus = LoadState.ERROR, loadingMore = false) }
        return
    }
    val data = response.data
    val recommendedPromos = if (
        data.list.isEmpty() &&
        data.topInfo == null &&
        stateFlow.value.listType == PostLazyListState.ALL
    ) {
        // Recommendations are requested only for an empty ALL tab that has no pinned post.
        RecommendedEmceeViewModel.fetchRecommendedEmcees(this, uid)
    } else {
        null
    }
    val newItems = mutableListOf<FeedItem>()
    // For example, the timestamp source with lastTimestamp 0 counts as a first page even if page
    // is already 3, because only the cursor of the active source is checked.
    val isFirstPage = if (isFavorites || isOfficialReward) page == 1 else lastTimestamp == 0L

    val maybeCachedFiltered = data.list.distinctBy { it.id }
    newItems.addAll(maybeCachedFiltered.map { it.toPost() })

    if (isFirstPage) {
        data.topInfo?.let { top ->
            newItems.removeAll { it is Post && it.id == top.id }
            // The pinned post replaces any copy of itself from the page and always goes to index
            // 0.
            newItems.add(0, top.toPost().copy(pin = true))
        }
        // Taken once here; the later checks refer to the list as it was before the extra entries.
        val wasEmpty = newItems.isEmpty()
        if (wasEmpty && stateFlow.value.listType == PostLazyListState.ALL) {
            newItems.add(PostEmptyViewModel(data.followNum, data.inviteEmceePubNews == 0))
        }

        val officialList = data.officialRewardList
        if (!officialList.isNullOrEmpty()) {
            // For example, with 5 items the strip goes to index 2, after two entries. With 1 item
            // it goes to the end, at index 1.
            val insertIndex = if (newItems.size >= 2) 2 else newItems.size
            PostStateHolder.stateVersion = insertIndex

            // Only reward posts with at least one video or image are kept, and the strip is
            // inserted even when this filter leaves it empty.
            val merged = officialList
                .distinctBy { it.id }
                .map { it.toPost() }
                .filter { post ->
                    post.mediaList.any { media ->
                        media.isVideo() || media.isImage()
                    }
                }
            newItems.add(insertIndex, OfficialRewardPostList(ArrayList(merged)))
        }

        val recs = recommendedPromos
        if (wasEmpty && !recs.isNullOrEmpty()) {
            newItems.add(PostRecommend(recs))
        }
    }

    if (!isFirstPage) {
        val existing = stateFlow.value.items
        @Suppress("UNCHECKED_CAST")
        val merged = (existing + newItems) as List<FeedItem>
        newItems.clear()
        newItems.addAll(merged)
    }

    // Deduplicating after the merge also drops new-page items that are already in the earlier
    // list, keeping the first occurrence.
    val finalItems = newItems.distinctBy { PostViewUtils.toCacheKey(it) }
    stateFlow.update { state ->
        state.copy(
            items = finalItems,
            loadStatus = if (data.list.isEmpty()) {
                LoadState.COMPLETE
            } else {
                LoadState.FINISHED
            },
            loadingMore = false,
        )
    }
    lastTimestamp = data.lastTime
    page++
}
