/*
 * Fills a LazyListScope with the post list. Invoked with the scope, it adds one item per entry of
 * items, keyed and typed through helper lambdas built around that list. Each item is drawn by a
 * PostListItemContent that carries most of the constructor's state. Unless screenMode is DETAIL,
 * it then appends a footer built from detailFlow and onAction.
 */
package app.post.ui

import androidx.compose.foundation.lazy.LazyListScope

import listfooter.FooterLambda
import listitems.ItemKeyLambda
import listkeys.PostKeyLambda
import listtypes.ItemContentTypeLambda
import loadmore.LoadMoreState
import app.reward.PostLazyListState
import postview.PostViewState

class PostListContent(
    val items: List<*>,
    val screenMode: PostLazyListState,
    val viewState: PostViewState,
    val showHeader: Boolean,
    val listState: PostListState,
    val headers: List<*>,
    val initialIndex: Int,
    val onBottom: Function1<*, *>,
    val lazyListState: PostListLayoutState,
    val isOwnerView: Boolean,
    val scrollState: androidx.compose.runtime.MutableIntState,
    val pagerState: androidx.compose.runtime.MutableIntState,
    val sheetState: androidx.compose.runtime.MutableState<*>,
    val refreshState: androidx.compose.runtime.MutableState<*>,
    val detailFlow: LoadMoreState,
    val onAction: Function0<*>
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        val scope = obj as LazyListScope
        val keyOf = PostKeyLambda(20)
        val list = this.items
        val size = list.size
        // items(count, key, contentType, content) calls itemKey and contentType with each index
        // from 0 to size - 1; both are built around the same list.
        val itemKey = ItemKeyLambda(9, keyOf, list)
        val contentType = ItemContentTypeLambda(list, 10)
        val screenMode = this.screenMode
        // detailFlow and onAction are left out here; only the footer uses them.
        val itemContent = PostListItemContent(
            list, screenMode, viewState, showHeader, listState, headers, initialIndex, onBottom,
            lazyListState, isOwnerView, scrollState, pagerState, sheetState, refreshState
        )
        scope.items(size, itemKey, contentType, d1.c(-1091073711, itemContent, true))
        // The footer is not shown on the detail screen
        if (screenMode != PostLazyListState.DETAIL) {
            val footer = FooterLambda(6, detailFlow, onAction)
            fn.l.h(scope, d1.c(2058029557, footer, true))
        }
        return Unit
    }
}
