/*
 * Loads the live room list page by page for Paging 3, keyed by page number starting at 1. Each
 * load sends the page number and a recommend flag, unwraps the response with requestResult and
 * converts its data through RoomUtils into items with banners.
 */
package app.live

import app.network.error.ApiException
import app.network.error.RetrofitFactory
import app.network.error.requestResult
import app.network3.NetworkHelper
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.util.RoomUtils
import json.JsonParser

class LiveListPagingSource(
        val gson: JsonParser
) : PagingSource<Int, Any>() {

    /**
     * Returns null when there is no anchor position. Otherwise it returns one less than the next
     * key of the page closest to it.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val page = state.anchorPosition

        // Example: an anchor in a page whose nextKey is 4 gives 3, that page's own key. On the
        // last page nextKey is null, so a refresh restarts at page 1.
        return (page?.let { state.closestPageToPosition(page) }?.nextKey)?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // Any exception, including one thrown while building the request, becomes an Error result
        // instead of propagating.
        return try {
            val page = params.key ?: 1

            val map = ImiRequestMap().apply {
                addImei()
                put("pageNum", page)
                put("getRecommend", 1)
            }
            val requestParams = NetworkHelper.buildRequestBody(map)
            val response = RetrofitFactory.sharedHelper.openApi.getLiveList(2337, requestParams)
            when (val result = requestResult { response }) {
                is HttpResult.Success -> {
                    val liveList = RoomUtils.toLiveListPage(result.data, gson)
                    // prevKey is null, so paging never loads backward. Int.MIN_VALUE leaves the
                    // item counts before and after undefined, and nulls from the banner list are
                    // dropped.
                    LoadResult.Page(
                            RoomUtils.buildListWithBanners(liveList).filterNotNull(),
                            null,
                            if (liveList.hasNextPage) page + 1 else null,
                            Int.MIN_VALUE,
                            Int.MIN_VALUE
                    )
                }

                is HttpResult.Failure -> LoadResult.Error(ApiException(result.message))
                is HttpResult.Error -> LoadResult.Error(result.exception)
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
