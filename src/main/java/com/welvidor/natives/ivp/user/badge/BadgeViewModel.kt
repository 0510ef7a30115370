/*
 * Builds the badge list and page title for a badge screen from navigation arguments, the local
 * badge table or two repository requests. The title and the no-argument check are fixed once at
 * construction from SavedStateHandle. showBadges publishes the passed-in list, or else calls
 * loadMineBadges, which fetches from the network. loadUserBadges and mergeBadges are separate
 * entry points, and each overwrites the same badgeList LiveData.
 */
package com.welvidor.natives.ivp.user.badge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.data.Badge
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.BadgeUtil
import com.welvidor.natives.ivp.common.util.SystemUtils
import com.welvidor.natives.ivp.user.BadgeAndCarRepository
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class BadgeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val badgeAndCarRepository: BadgeAndCarRepository,
    private val badgeDao: BadgeDao
) : ViewModel() {

    /**
     * Used as a position in levelBadgeIds, not as an id. For example, 2 selects 12196, so only
     * that level badge can survive mergeBadges.
     */
    private val achieveLevel: Int = savedStateHandle.get<Int>("achieve_level") ?: 0
    private val nickname: String? = savedStateHandle.get("nickname")
    private val badges = savedStateHandle.get<ArrayList<Badge>>("badges")
    /**
     * True only when no "badges" argument was passed. It then drives both the title choice and the
     * network path in showBadges.
     */
    val noBadges = badges == null
    private val levelBadgeIds =
        intArrayOf(12194, 12195, 12196, 12197, 12198, 12334)
    private val carBadgeIds = intArrayOf(134, 135, 136)
    /**
     * Read once at construction. When true, mergeBadges leaves out every id in carBadgeIds.
     */
    private val hideSpecialBadges = UserDao.hasRecharged()

    private var mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle

    private var mutableBadgeList = MutableLiveData<List<Badge>>()
    val badgeList: LiveData<List<Badge>> = mutableBadgeList

    init {
        // The checks run in order, so a missing badge list wins over any nickname.
        mutableTitle.value = if (noBadges) {
            "我的徽章"
        } else if (nickname.isNullOrEmpty()) {
            "个性徽章"
        } else {
            "${SystemUtils.getShortNickname(nickname)}的徽章"
        }
    }

    fun showBadges() {
        if (badges != null) {
            mutableBadgeList.value = badges
        } else {
            loadMineBadges()
        }
    }

    fun loadUserBadges(rawBadgeIds: String, topFan: Int = 0, alreadyAchEverLevel: Int = 0) {
        viewModelScope.launch {
            // Parsing, filtering and DAO lookups run on the IO dispatcher. Ids with no stored row
            // are dropped silently.
            val userBadgeList = withContext(Dispatchers.IO) {
                val badgeList = ArrayList<Badge>()
                BadgeUtil.filterBadgeIds(
                    BadgeUtil.parseBadgeIds(rawBadgeIds),
                    alreadyAchEverLevel,
                    guardLevel = topFan
                ).forEach { badgeId ->
                    badgeDao.findByBadgeId(badgeId)?.let { badgeList.add(it) }
                }
                badgeList
            }
            // An empty result leaves whatever list was already shown.
            if (userBadgeList.isNotEmpty()) {
                mutableBadgeList.value = userBadgeList
            }
        }
    }

    /**
     * The output keeps availableBadges first, in their order. It then appends at most one level
     * badge and any owned car badges, taken from the first match in userBadges.
     */
    fun mergeBadges(userBadges: List<Badge>, availableBadges: List<Badge>) {
        val resultBadges = ArrayList<Badge>().apply {
            addAll(availableBadges)
        }
        val userBadgeIds = userBadges.map { it.badgeId }
        levelBadgeIds.forEachIndexed { index, badgeId ->
            if (userBadgeIds.contains(badgeId) && index == achieveLevel) { // 只显示当前的徽章等级
                resultBadges.add(userBadges[userBadgeIds.indexOf(badgeId)])
            }
        }
        if (!hideSpecialBadges) {
            carBadgeIds.forEach { badgeId ->
                if (userBadgeIds.contains(badgeId)) {
                    resultBadges.add(userBadges[userBadgeIds.indexOf(badgeId)])
                }
            }
        }
        mutableBadgeList.value = resultBadges
    }

    fun loadMineBadges() {
        viewModelScope.launch {
            // Both requests start before either is awaited, so they run concurrently.
            val fetchBadgeAndCar = async { badgeAndCarRepository.fetchBadgeAndCar() }
            val fetchOwnedBadges = async { badgeAndCarRepository.fetchOwnedBadges() }
            val badgeAndCarResult = fetchBadgeAndCar.await()
            val ownedBadgesResult = fetchOwnedBadges.await()
            // If either request fails, nothing is saved or published.
            if (badgeAndCarResult is HttpResult.Success && ownedBadgesResult is HttpResult.Success) {
                badgeAndCarRepository.saveBadgeAndCar(badgeAndCarResult.data)
                mutableBadgeList.value = ownedBadgesResult.data.badgeInfoList
            }
        }
    }
}
