/*
 * Exposes watched and recommended host lists as LiveData that RecommendCollector fills from the
 * repository flow, and filters hosts by id off the caller's thread.
 */
package app.livehome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvidor.natives.ivp.mainpage.live.watch.WatchedRepository
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
internal class LiveRecommendViewModel @Inject constructor(
    private val repository: WatchedRepository
) : ViewModel() {

    private val _emceeListLiveData = MutableLiveData<List<LivePersonalizedBean>>()
    /**
     * Typed mutable so RecommendCollector can assign it, which also lets any holder of the
     * ViewModel write it.
     */
    val emceeListLiveData: MutableLiveData<List<LivePersonalizedBean>> = _emceeListLiveData

    private val _rcmdEmceeListLiveData = MutableLiveData<List<LivePersonalizedBean>>()
    val rcmdEmceeListLiveData: MutableLiveData<List<LivePersonalizedBean>> = _rcmdEmceeListLiveData

    /** Loads the watched hosts of [history] (comma-joined ids) and the recommended ones. */
    suspend fun loadWatched(userId: Int, history: String) {
        // Suspends until the flow completes; every emitted result goes to one collector that keeps
        // history for filtering.
        repository.getWatchedList(userId, history).collect(RecommendCollector(this, history))
    }

    suspend fun pickEmceesByIds(emceeList: List<LivePersonalizedBean>, ids: String): ArrayList<LivePersonalizedBean> {
        val result = ArrayList<LivePersonalizedBean>()
        withContext(Dispatchers.Default) {
            // Three arguments resolve to the top-level helper, not this member; Default keeps its
            // per-id scan off the caller's thread, and result is complete once withContext
            // returns.
            pickEmceesByIds(ids, emceeList, result)
        }
        return result
    }
}
