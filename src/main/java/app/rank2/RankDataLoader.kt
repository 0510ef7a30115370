/*
 * Fetches one rank type's page data with a single request and writes the outcome into the shared
 * WeekStarViewModel's mutable fields. On success it sets the status, the response for that type
 * and a banner list; on failure it sets only an error status. load is a suspend function, so the
 * caller supplies the coroutine.
 */
package app.rank2

import app.ui2.CommonUtils
import app.lazy2.LoadState
import app.network.error.requestResult
import app.ai.GreetingRequestAction
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabPageResponse

class RankDataLoader(private val viewModel: WeekStarViewModel, private val rankType: Int) {

    suspend fun load() {
        val param = HashMap<String, Any?>()
        param["type"] = rankType
        param["firePower"] = 1
        val result: HttpResult<RankTabPageResponse> =
            requestResult(GreetingRequestAction(29, param, null)) as HttpResult<RankTabPageResponse>
        // A result of any kind other than Success sets ERROR and leaves the earlier data and
        // banners in place.
        if (result is HttpResult.Success) {
            viewModel.mutableStatus.value = LoadState.FINISHED
            // Types other than 1, 2 and 5 store no response, but they still set the status and the
            // banners.
            when (rankType) {
                1 -> {
                    viewModel.mutableWeekStars.value = result.data
                }
                2 -> {
                    viewModel.mutableConsume.value = result.data
                }
                5 -> {
                    viewModel.mutablePopular.value = result.data
                }
            }
            val netBannerList: List<NetLiveBanner> = result.data.banner
            // The list always starts with a NetLiveBanner(4) entry, followed by the server banners
            // in order. A NetLiveBanner(5) entry goes last only when the current user's
            // isAuthenticated is 0. For example, two server banners for such a user give four
            // entries.
            val bannerList = ArrayList<NetLiveBanner>()
            bannerList.add(NetLiveBanner(4))
            if (netBannerList.isNotEmpty()) {
                bannerList.addAll(netBannerList)
            }
            if (CommonUtils.getCurrentUser().isAuthenticated == 0) {
                bannerList.add(NetLiveBanner(5))
            }
            viewModel.mutableBanners.value = bannerList
        } else {
            viewModel.mutableStatus.value = LoadState.ERROR
        }
    }
}
