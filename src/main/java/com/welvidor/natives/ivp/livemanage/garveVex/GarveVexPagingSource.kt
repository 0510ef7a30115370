/*
 * Loads one page of gift records for a user and date range from the mobile service, then maps the
 * wrapped HTTP result onto Paging load results. Keys are 1-based page numbers, and pages only
 * chain forward. On refresh, loading restarts at the page closest to the scroll anchor.
 */
package com.welvidor.natives.ivp.livemanage.garveVex

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.GarveVexBean
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.ServerException
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.protocol.Mobile

class GarveVexPagingSource(
    val userId: Int,
    private val startTime: String,
    private val endTime: String,
) : PagingSource<Int, GarveVexBean>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GarveVexBean> {
        return try {
            // A null key means the first load, or a refresh with no anchor, so paging starts at
            // page 1.
            val page = params.key ?: 1
            // This local params shadows the LoadParams argument, so from here on params is the
            // request data.
            val params = Mobile.timeRangePagedRequest(userId, startTime, endTime, page)
            // First argument of the service call is left at its default value
            val response = NetManager.mobileService.garveVex(body = NetManager.createStampedRequestBody(params))
            val result = dispatchResponse { response }
            return when (result) {
                is HttpResult.Success -> {
                    val data = result.data.list
                    LoadResult.Page(
                        data = data,
                        prevKey = null,
                        nextKey = if (result.data.isHasNextPage) page + 1 else null
                    )
                }

                is HttpResult.Failure -> LoadResult.Error(
                    ServerException(
                        result.code,
                        result.message
                    )
                )

                is HttpResult.Error -> LoadResult.Error(result.exception)
            }
        } catch (e: Exception) {
            // An exception thrown while requesting or parsing becomes a load error that the pager
            // reports, rather than being thrown to the caller.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, GarveVexBean>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // prevKey is always null here, so nextKey minus 1 is used: a page with nextKey 3
            // reloads page 2. On the last page both keys are null, giving a null key and a restart
            // at page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
