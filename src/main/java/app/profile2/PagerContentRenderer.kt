/*
 * Composes one page of a pager. The page index is looked up in pages, and the matching HomePage
 * composable is called with the shared state captured at construction. It follows the Compose
 * changed-bits convention and skips the whole body when the index is unchanged and the composer
 * allows skipping. Each page is wrapped in a replace group with its own key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.profile2

import androidx.compose.foundation.layout.fillMaxSize

import androidx.compose.runtime.Composer
import appstate.AppRefreshState
import chatui.ChatListAdapter
import exchange.ExchangePage
import feed.FeedPage
import home.HomePage
import home.TabState
import paging.LoadMoreController
import source.RequestSource
import trace.TraceLogger

class PagerContentRenderer(
    pagerState: i0.d_2,
    private val pages: List<HomePage>,
    private val tabState: TabState,
    private val traceLogger: TraceLogger,
    private val appRouter: y.m1_2,
    private val adapter: ChatListAdapter,
    private val loadMoreController: LoadMoreController,
    private val pullRefreshIndicatorState: g0.x_2,
    private val isPageRefreshing: (Any) -> Unit,
    private val setRefreshing: (Any, Any) -> Unit,
    private val requestPageRefresh: (Any) -> Unit,
    private val refreshCurrentPage: () -> Unit,
    private val appRefreshState: AppRefreshState,
    private val requestSource: RequestSource,
    private val snackbarHostState: h0.x_2,
) : Function4<i0.u_2, Int, Composer, Int, Unit> {

    private val pagerState: i0.b0_2 = pagerState

    override fun invoke(
        p1: i0.u_2,
        index: Int,
        p3: Composer,
        p4: Int,
    ) {
        var changed = p4
        // When p4 has neither bit of 48 set, one is chosen from composer.changed(index): 32 if true, 16
        // otherwise.
        if ((changed and 48) == 0) {
            changed = changed or
                if (p3.changed(index)) {
                    32
                } else {
                    16
                }
        }
        val composer = p3
        // The body is skipped only when changed masked with 145 equals 144, meaning bits 128 and
        // 16 are set and bit 1 is clear, and the composer is skipping. For example, p4 = 128 with
        // an unchanged index gives 144, which skips, while p4 = 0 gives 16, which composes.
        if (!((changed and 145) != 144 || !composer.skipping)) {
            composer.skipToGroupEnd()
            return
        }
        // This is true only for the page whose index equals pagerState.j(). Of the page
        // composables, only FeedPage receives it.
        val isRefreshing = pagerState.j() == index
        // getOrNull turns an index outside pages into null, so that case composes an empty group
        // instead of throwing.
        when (pages.getOrNull(index)) {
            null -> {
                composer.startReplaceGroup(-1310095066)
                composer.endReplaceGroup()
            }

            HomePage.TABS -> {
                composer.startReplaceGroup(-1311237540)
                TabsPage(
                    androidx.compose.ui.Modifier.fillMaxSize(1.0f),
                    tabState,
                    traceLogger,
                    appRouter,
                    composer,
                    582,
                )
                composer.endReplaceGroup()
            }

            HomePage.FEED -> {
                composer.startReplaceGroup(-1310923448)
                FeedPage(
                    adapter,
                    loadMoreController,
                    androidx.compose.ui.Modifier.fillMaxSize(1.0f),
                    null,
                    pullRefreshIndicatorState,
                    isRefreshing,
                    isPageRefreshing,
                    setRefreshing,
                    requestPageRefresh,
                    null,
                    refreshCurrentPage,
                    null,
                    null,
                    composer,
                    456,
                    0,
                    6664,
                )
                composer.endReplaceGroup()
            }

            HomePage.EXCHANGE -> {
                composer.startReplaceGroup(-873554301)
                ExchangePage(
                    appRefreshState,
                    requestSource,
                    androidx.compose.ui.Modifier.fillMaxSize(1.0f),
                    snackbarHostState,
                    composer,
                    456,
                )
                composer.endReplaceGroup()
            }

            else -> {
                // The group is closed before the throw, so group starts and ends stay balanced for
                // any HomePage value without a branch of its own.
                composer.startReplaceGroup(-873583205)
                composer.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
