/*
 * Holds the rank page state for the UI and loads it by rank type. loadByType sets status to
 * LOADING, then for type 4 fetches the weekly and monthly week-star lists at once and publishes
 * them together, and for other types starts a RankDataLoader given this ViewModel. Results reach
 * the UI only through the LiveData getters, while the mutable fields are internal so code given
 * this ViewModel can set them.
 */
package app.rank2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.hilt.WeekStarPageData
import app.lazy2.LoadState
import app.network.error.requestResult
import app.ui2.CommonUtils
import com.welvidor.ivp.core.api.model.WeekStarResponse
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveBanner
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabPageResponse
import com.welvidor.natives.ivp.common.util.DivideSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import util.mapState

@HiltViewModel
class WeekStarViewModel @Inject constructor(
    loggedInUserRepository: LoggedInUserRepository,
    private val partitionManager: DivideSettings,
) : ViewModel() {

    val userPreferences = loggedInUserRepository.userPreferencesState
        .mapState(viewModelScope, MultiCaseFunction(0))

    // Page data by rank type: 1 fire power, 2 star, 5 popular (RankDataLoader), 4 week stars.
    internal val mutableWeekStars = MutableLiveData<RankTabPageResponse>()
    fun getAnchorWeeklyResultLiveData(): LiveData<RankTabPageResponse> = mutableWeekStars

    internal val mutableConsume = MutableLiveData<RankTabPageResponse>()
    fun getConsumeResultLiveData(): LiveData<RankTabPageResponse> = mutableConsume

    internal val mutablePopular = MutableLiveData<RankTabPageResponse>()
    fun getPopularResultLiveData(): LiveData<RankTabPageResponse> = mutablePopular

    private val mutableNavigation = MutableLiveData<WeekStarPageData>()
    fun getTreasureResultLiveData(): LiveData<WeekStarPageData> = mutableNavigation

    internal val mutableBanners = MutableLiveData<List<NetLiveBanner>>()

    /** The uid each rank type was last shown for; RankTabFragment reloads a type when it changes. */
    val lastUidByType = HashMap<Int, Int>()

    /**
     * Internal rather than private so that code in the module handed this ViewModel can post
     * toasts and load states; the UI observes only the read-only views.
     */
    internal val mutableToast = MutableLiveData<String>()
    val toast: LiveData<String> = mutableToast

    internal val mutableStatus = MutableLiveData<LoadState>()
    val status: LiveData<LoadState> = mutableStatus
        private val requestCache: LinkedHashMap<String, Any> = LinkedHashMap()
        /**
         * Puts the rank type into the body but sends request type 0 whatever the rank type is, so
         * both lists come from the same call and differ only by that field; requestResult wraps
         * the reply, which loadByType checks for HttpResult.Success.
         */
        private suspend fun fetchByType(type: Int): Any? {
            val params = hashMapOf<String, Any>("type" to type)
            return requestResult {
        typedRequest(0, params) as ResponseInfo<WeekStarResponse>
            }
        }

        fun loadByType(type: Int) {
        // Type 4 loads the weekly and monthly lists together
        if (type == 4) {
            // Set before the coroutine starts so observers see loading at once.
            mutableStatus.value = LoadState.LOADING
        viewModelScope.launch {
                // Both requests run concurrently; the weekly list uses type 2 and the monthly list
                // type 1.
                val week = async { fetchByType(2) }
                val month = async { fetchByType(1) }
                val result1 = week.await()
                val result2 = month.await()
                // Both must succeed; if either fails the status becomes ERROR and the previous
                // page data is left as it was.
                if (result1 is HttpResult.Success<*> && result2 is HttpResult.Success<*>) {
                    mutableStatus.value = LoadState.FINISHED
                    val weekResult = CommonUtils.toWeekStarModels(result1.data as WeekStarResponse)
                    val monthResult  = CommonUtils.toWeekStarModels(result2.data as WeekStarResponse)
                    mutableNavigation.value = WeekStarPageData(weekResult, monthResult )
                } else {
                    mutableStatus.value = LoadState.ERROR
                }
            }
        } else {

                mutableStatus.value = LoadState.LOADING
            // Other types hand loading to RankDataLoader, which runs in viewModelScope and is
            // cancelled when the ViewModel is cleared.
            viewModelScope.launch { RankDataLoader(this@WeekStarViewModel, type).load() }
        }
    }
}
