/*
 * Loads charge records for one user and time range, page by page, for Paging 3. Keys are 1-based
 * page numbers. Each load posts a request body for its page and turns the HttpResult into a page
 * or an error. Paging only moves forward, since prevKey is always null.
 */
package chargerecord

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.welvidor.natives.ivp.common.bean.ChargeRecordBean
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.ApiException
import app.network.error.RetrofitFactory
import app.network.error.requestResult
import util.AppUtils.Companion.buildTimeRangeRequest
import app.network3.NetworkHelper.Companion.buildRequestBody

class ChargeRecordPagingSource(
  private val userId: Int,
  private val startTime: String,
  private val endTime: String,
) : PagingSource<Int, ChargeRecordBean>() {

  override fun getRefreshKey(state: PagingState<Int, ChargeRecordBean>): Int? {
    return state.anchorPosition?.let { anchorPosition ->
      val anchorPage = state.closestPageToPosition(anchorPosition)
      // A refresh restarts at the anchor page itself, one before its next key; for example,
      // nextKey 4 gives 3. On the last page nextKey is null, so the refresh falls back to page 1.
      anchorPage?.nextKey?.minus(1)
    }
  }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChargeRecordBean> {
    return try {
      val page = params.key ?: 1
      val options = buildTimeRangeRequest(userId, page, startTime, endTime)
      val response = RetrofitFactory.sharedHelper.openApi()
        .getChargeRecord(2336, buildRequestBody(options))
      val rsp = requestResult { response }
      // Success gives a page whose next key is page + 1 while the server reports more pages;
      // Failure wraps its message in ApiException.
      when (rsp) {
        is HttpResult.Success -> LoadResult.Page(
          data = rsp.data.list,
          prevKey = null,
          nextKey = if (rsp.data.isHasNextPage) page + 1 else null,
        )

        is HttpResult.Failure -> LoadResult.Error(ApiException(rsp.message))

        is HttpResult.Error -> LoadResult.Error(rsp.exception)
      }
    } catch (e: Exception) {
      // Exceptions from building the request or from the call become an error result, so the pager
      // reports an error it can retry instead of crashing.
      LoadResult.Error(e)
    }
  }
}
