/*
 * Returns the Box content lambda rather than drawing anything itself, so the caller hosts it in
 * its own Box. The lambda shows either the empty state or a LazyColumn filled by the item builder
 * from PostListItems, then the loading indicator.
 */
package app.post.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import emptystate.EmptyDynamicState
import indicator.showLoading
import app.lazy2.LoadState
import app.playerpool.PlayerPool
import app.reward.PostLazyListState
import progress.ProgressStyle

// Box content of the post list: the list or an empty state, with an optional centered loading indicator.
internal fun EmceeListContent(
    showPlaceholder: Boolean,
    listState: LazyListState,
    listConfig: PaddingValues,
    items: List<Any?>,
    onItemClick: (Any) -> Unit,
    filters: List<Any?>,
    filterType: PostLazyListState,
    sortOrder: PlayerPool,
    showHeader: Boolean,
    pagerState: SelectionPostListener,
    columnCount: Int,
    listPadding: ResetPostListener,
    enabled: Boolean,
    focusState: androidx.compose.runtime.MutableState,
    status: LoadState,
    onRetry: () -> Unit,
    showProgress: Boolean,
    progressStyle: ProgressStyle,
    pendingState: androidx.compose.runtime.MutableIntState,
    errorState: androidx.compose.runtime.MutableIntState,
    hasMore: androidx.compose.runtime.MutableState,
): @Composable BoxScope.() -> Unit = {
    if (showPlaceholder) {
        EmptyDynamicState()
    } else {
        // The item builder is rebuilt only when one of these keys changes; pendingState,
        // errorState and hasMore reach PostListItems but are not keys, so swapping only those
        // holders keeps the earlier builder.
        val refreshScroll = remember(
            filters, filterType, sortOrder, showHeader, pagerState,
            items, columnCount, onItemClick, listPadding, enabled,
            focusState, status, onRetry,
        ) {
            PostListItems(
                filters, filterType, sortOrder, showHeader, pagerState,
                items, columnCount, onItemClick, listPadding, enabled,
                pendingState, errorState, hasMore, focusState, status, onRetry,
            )
        }
        // Fills the Box with a 6 dp gap between items; the scroll position lives in the
        // caller-owned listState.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = listConfig,
            verticalArrangement = Arrangement.spacedBy(6.dp),
            content = refreshScroll,
        )
    }
    if (showProgress) {
        // Drawn after the list in the same Box so it sits on top, and because it does not depend
        // on showPlaceholder it can also cover the empty state.
        showLoading(true, progressStyle, Modifier.align(Alignment.Center))
    }
}
