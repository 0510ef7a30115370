/*
 * Loads ranking tabs and a week-star page over the network and exposes each result as LiveData for
 * the UI to observe. loadRankList sends tab 4 to the week-star path and every other category to
 * the common path. Both paths set the shared loadStatus to LOADING, launch in viewModelScope, then
 * set FINISHED or ERROR from the HTTP result. Common results fill the LiveData for tab 1, 2 or 5
 * and rebuild the banner list, while week-star results merge two parallel requests into one page.
 */
package com.welvidor.natives.ivp.mainpage.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.ivp.core.api.model.WeekStarResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabPageResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarPageData
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository

@HiltViewModel
class RankViewModel @Inject constructor(
    loggedInUserRepository: LoggedInUserRepository,
) : ViewModel() {

    /**
     * Emits only when the auth value changes, since distinctUntilChanged drops repeated values;
     * asLiveData collects the flow while it has active observers.
     */
    val isAuthenticated = loggedInUserRepository.userPreferencesState
        .map { it.basicInfo.auth }
        .distinctUntilChanged()
        .asLiveData()

    private val mutableTab1Rank = MutableLiveData<RankTabPageResponse>()
    val tab1Rank: LiveData<RankTabPageResponse> = mutableTab1Rank
    private val mutableTab2Rank = MutableLiveData<RankTabPageResponse>()
    val tab2Rank: LiveData<RankTabPageResponse> = mutableTab2Rank
    private val mutableTab5Rank = MutableLiveData<RankTabPageResponse>()
    val tab5Rank: LiveData<RankTabPageResponse> = mutableTab5Rank
    private val mutableWeekStarPage = MutableLiveData<WeekStarPageData>()
    val weekStarPage: LiveData<WeekStarPageData> = mutableWeekStarPage
    private val mutableBanners = MutableLiveData<List<NetLiveBanner>>()
    val banners: LiveData<List<NetLiveBanner>> = mutableBanners

    /**
     * Shared by both load paths, so overlapping loads overwrite each other's status and the last
     * result to arrive wins.
     */
    private val mutableLoadStatus = MutableLiveData<LoadStatus>()
    val loadStatus: LiveData<LoadStatus> = mutableLoadStatus

    fun loadCommonRankList(tabCategory: Int) {
        // Set synchronously before launch, so observers see LOADING before the request starts.
        mutableLoadStatus.value = LoadStatus.LOADING
        viewModelScope.launch {
            val result = requestFireOrStarRankList(tabCategory)
            if (result is HttpResult.Success) {
                mutableLoadStatus.value = LoadStatus.FINISHED
                val data = result.data
                // Categories other than 1, 2 and 5 go to no tab LiveData but still update banners
                // and reach FINISHED; for example, a successful category 3 changes only banners
                // and loadStatus.
                when (tabCategory) {
                    1 -> mutableTab1Rank.value = data
                    2 -> mutableTab2Rank.value = data
                    5 -> mutableTab5Rank.value = data
                }
                // Banners are rebuilt from whichever tab finished loading last.
                mutableBanners.value = buildBannerList(result.data.banner)
            } else {
                mutableLoadStatus.value = LoadStatus.ERROR
            }
        }
    }

    /**
     * Order of the result is a NetLiveBanner(4) first, then the server banners in order, then
     * NetLiveBanner(5) if the user is not authenticated; two server banners and an unauthenticated
     * user give four entries.
     */
    private fun buildBannerList(banners: List<NetLiveBanner>): List<NetLiveBanner> {
        return mutableListOf<NetLiveBanner>().apply {
            add(NetLiveBanner(4))
            if (banners.isNotEmpty()) {
                addAll(banners)
            }
            // Extra banner for users who are not authenticated yet
            if (UserDao.getUser().isAuthenticated == 0) {
                add(NetLiveBanner(5))
            }
        }
    }

    fun loadRankList(tabCategory: Int) {
        // Tab 4 is the week star ranking
        if (tabCategory == 4) {
            loadWeekStarRankList()
        } else {
            loadCommonRankList(tabCategory)
        }
    }

    /**
     * The request body map comes from Mobile.firePowerRequest for the category, and
     * dispatchResponse wraps the call into an HttpResult.
     */
    private suspend fun requestFireOrStarRankList(type: Int): HttpResult<RankTabPageResponse> {
        val map = Mobile.firePowerRequest(type)
        return dispatchResponse {
            NetManager.mobileService.rankList(body = NetManager.createStampedRequestBody(map))
        }
    }

    private suspend fun requestWeekStarRankList(type: Int): HttpResult<WeekStarResponse> {
        val map = hashMapOf<String, Any>(
            "type" to type,
        )
        return dispatchResponse {
            NetManager.mobileService.weekStarList(body = NetManager.createStampedRequestBody(map))
        }
    }

    fun loadWeekStarRankList() {
        mutableLoadStatus.value = LoadStatus.LOADING
        viewModelScope.launch {
            // Both requests start before either await, so they run at the same time; type 2 fills
            // lastWeek and type 1 fills thisWeek.
            val lastWeekTask = async { requestWeekStarRankList(2) }
            val thisWeekTask = async { requestWeekStarRankList(1) }
            val lastWeek = lastWeekTask.await()
            val thisWeek = thisWeekTask.await()
            // Both must succeed; if either fails the page reports ERROR and weekStarPage keeps its
            // previous value.
            if (lastWeek is HttpResult.Success && thisWeek is HttpResult.Success) {
                mutableLoadStatus.value = LoadStatus.FINISHED

                mutableWeekStarPage.value = WeekStarPageData(
                    lastWeekList = toWeekStarModels(lastWeek.data),
                    thisWeekList = toWeekStarModels(thisWeek.data),
                )
            } else {
                mutableLoadStatus.value = LoadStatus.ERROR
            }
        }
    }
}
