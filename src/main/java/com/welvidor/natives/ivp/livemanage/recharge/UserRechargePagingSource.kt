/*
 * Loads recharge records for one user and date range one numbered page at a time from the mobile
 * service. Each load builds a stamped request for the page, then unwraps the reply into a page or
 * an error. Paging only moves forward, and a refresh restarts near the page the user was viewing.
 */
package com.welvidor.natives.ivp.livemanage.recharge

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welvidor.natives.ivp.common.bean.ChargeRecordBean
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.ServerException
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.protocol.Mobile

class UserRechargePagingSource(
    val userId: Int,
    private val startTime: String,
    private val endTime: String,
) : PagingSource<Int, ChargeRecordBean>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChargeRecordBean> {
        return try {
            // A null key marks the first load, so numbering starts at page 1.
            val pageNum = params.key ?: 1
            val responseInfo = NetManager.mobileService.rechargeRecord(
                body = NetManager.createStampedRequestBody(
                    Mobile.timeRangePagedRequest(userId, startTime, endTime, pageNum),
                ),
            )
            val response = dispatchResponse { responseInfo }
            when (response) {
                is HttpResult.Success -> {
                    // prevKey is always null, so pages are only fetched forward; nextKey is the
                    // following page number while the server reports more, e.g. page 3 with more
                    // gives 4, and the last page gives null, which stops loading.
                    LoadResult.Page(
                        data = response.data.list,
                        prevKey = null,
                        nextKey = if (response.data.isHasNextPage) pageNum + 1 else null,
                    )
                }

                is HttpResult.Failure -> {
                    // A reply that arrived but reports failure becomes an error carrying the
                    // server's code and message.
                    LoadResult.Error(ServerException(response.code, response.message))
                }

                is HttpResult.Error -> {
                    LoadResult.Error(response.exception)
                }
            }
        } catch (exception: Exception) {
            // Exceptions thrown while sending or decoding the request also become load errors, not
            // crashes.
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ChargeRecordBean>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // With prevKey always null the nextKey side is used: an anchor on the page with
            // nextKey 4 refreshes from page 3. On the last page both keys are null, so the result
            // is null and the reload starts again from page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
