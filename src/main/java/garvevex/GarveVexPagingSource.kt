/*
 * Loads one page of a user's gift records for a date range on each call. load turns the page key
 * into a time-range request, calls the API and maps the HTTP result to a Paging page or error.
 * getRefreshKey picks the page to reload from after invalidation.
 */
package garvevex

import androidx.paging.PagingSource
import androidx.paging.PagingState
import util.AppUtils
import app.network.error.ApiException
import app.network.error.RetrofitFactory
import app.network.error.requestResult
import app.network3.NetworkHelper
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.GarveVexBean

class GarveVexPagingSource(
    private val uid: Int,
    private val startTime: String,
    private val endTime: String,
) : PagingSource<Int, GarveVexBean>() {

    override fun getRefreshKey(state: PagingState<Int, GarveVexBean>): Int? {
        return state.anchorPosition?.let { position ->
            val anchorPage = state.closestPageToPosition(position)
            // The anchor page's nextKey minus one is that page's own number, so nextKey 4 gives 3.
            // A last page has no nextKey, which gives null and restarts at page 1.
            anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GarveVexBean> {
        return try {
            // A null key means the first load, which starts at page 1.
            val nextPage = params.key ?: 1
            val requestBody = AppUtils.buildTimeRangeRequest(uid, nextPage, startTime, endTime)
            val responseInfo = RetrofitFactory.sharedHelper.getOpenApi().getGarveVex(
                2335,
                NetworkHelper.buildRequestBody(requestBody)
            )
            when (val result = requestResult { responseInfo }) {
                is HttpResult.Success -> {
                    // Paging runs forward only: prevKey is always null, and nextKey becomes null
                    // once the server reports no next page.
                    LoadResult.Page(
                        data = result.data!!.list,
                        prevKey = null,
                        nextKey = if (result.data!!.isHasNextPage) nextPage + 1 else null
                    )
                }

                is HttpResult.Failure -> {
                    LoadResult.Error(
                        ApiException(result.message)
                    )
                }

                is HttpResult.Error -> {
                    LoadResult.Error(result.exception)
                }
            }
        } catch (e: Exception) {
            // Any thrown exception, including a NullPointerException from the !! on missing data,
            // becomes an error result.
            LoadResult.Error(e)
        }
    }
}
