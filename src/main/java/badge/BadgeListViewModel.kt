package badge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.BadgeSyncManager
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.Badge
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.common.bean.HttpResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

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
}
