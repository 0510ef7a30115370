package app.live

import app.network.error.ApiException
import app.network.error.RetrofitFactory
import app.network.error.requestResult
import app.network3.NetworkHelper
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import jf.Gson
import mapper.buildListWithBanners
import mapper.toLiveListPage
import v7.a2_2
import v7.b2_2
import v7.d2_2
import v7.e2_2
import v7.z1_2

class LiveListPagingSource(
        val gson: Gson
) : d2_2() {

    /**
     * Returns null when state.b is null. Otherwise it returns one less than the key read from
     * state.a(page).
     */
    override fun a(state: e2_2): Int? {
        val page = state.b as Int?

        return (page?.let { state.a(page) }?.b as Int?)?.minus(1)
    }

    override suspend fun b(params: z1_2): Any? {
        // Any exception, including one thrown while building the request, becomes an a2_2 result
        // instead of propagating.
        return try {
            // A null key means the first load, which starts at page 1.
            val page = (params.a() as Int?) ?: 1

            val map = ImiRequestMap().apply {
                addImei()
                put("pageNum", page)
                put("getRecommend", 1)
            }
            val requestParams = NetworkHelper.buildRequestBody(map)
            val response = RetrofitFactory.getHelper().openApi.getLiveList(2337, requestParams)
            when (val result = requestResult { response }) {
                is HttpResult.Success -> {
                    val liveList = result.data.toLiveListPage(gson)
                    // The next key is page + 1 only while hasNextPage is true. A null next key
                    // ends paging.
                    b2_2(
                            liveList.buildListWithBanners(),
                            if (liveList.hasNextPage) page + 1 else null,
                            Int.MIN_VALUE,
                            Int.MIN_VALUE
                    )
                }

                is HttpResult.Failure -> a2_2(ApiException(result.message))
                is HttpResult.Error -> a2_2(result.exception)
            }
        } catch (e: Exception) {
            a2_2(e)
        }
    }
}
