package badge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.BadgeSyncManager
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.Badge
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.BadgeUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The badge list page's view model: the badges the user owns, loaded once by [loadInitialBadges]
 * and kept for a recreated view ([cachedBadges]).
 */
@HiltViewModel
class BadgeListViewModel @Inject constructor(
    val syncManager: BadgeSyncManager,
) : BaseViewModel() {
    val badgeDao: BadgeDao get() = syncManager.badgeDao

    val badgesMutable = MutableLiveData<List<Badge>>()
    val badges: LiveData<List<Badge>> = badgesMutable
    val badgeList: LiveData<List<Badge>> get() = badges

    /** The badges already loaded, or null before the first load. */
    val cachedBadges: List<Badge>? get() = badgesMutable.value

    /** Loads the owned badges; a failed request leaves the list as it is. */
    suspend fun loadInitialBadges() {
        val result = requestBadgeData()
        if (result is HttpResult.Success) {
            badgesMutable.value = result.data.badgeInfoList
        }
    }

    /**
     * Shows another user's badges: [rawBadgeIds] is the profile's comma-separated id list, filtered
     * and ordered by [BadgeUtil.filterBadgeIds] with [source] as its honor badge (GUESS: the
     * profile's badge source is the honor id), each looked up in the local badge table. Ids the
     * table does not hold are left out; an empty result keeps the current list.
     */
    fun loadBadges(source: Int, rawBadgeIds: String) {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                BadgeUtil.filterBadgeIds(BadgeUtil.parseBadgeIds(rawBadgeIds), source)
                    .mapNotNull { badgeDao.findByBadgeId(it) }
            }
            if (list.isNotEmpty()) {
                badgesMutable.value = list
            }
        }
    }
}
