/*
 * Builds the badge list a screen observes through badgeList, either from a repository fetch or by
 * merging owned and achievement badges. loadBadges requests both badge sources concurrently,
 * caches the full set and publishes the owned list. mergeBadges combines lists the caller
 * supplies, filtered by the achievement level read from saved state and by a hide flag read once
 * at construction.
 */
package com.welvidor.natives.ivp.mainpage.badge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.data.Badge
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.mainpage.BadgeAndCarRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import user.PasswordStore

class BadgeViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val badgeAndCarRepository: BadgeAndCarRepository
) : ViewModel() {
    /**
     * A missing key gives level 0, which selects the first special id below.
     */
    private val achieveLevel = savedStateHandle.get<Int>("achieve_level") ?: 0
    private val specialBadgeIds = intArrayOf(12194, 12195, 12196, 12197, 12198, 12334)
    private val extraBadgeIds = intArrayOf(134, 135, 136)
    private val isExtraBadgeHidden = PasswordStore.shouldHideExtraBadges()
    private val mutableBadgeList = MutableLiveData<List<Badge>>()
    val badgeList: LiveData<List<Badge>> = mutableBadgeList

    fun mergeBadges(achieveBadgeList: List<Badge>, ownedBadgeList: List<Badge>) {
        val badges = mutableListOf<Badge>()
        badges.addAll(ownedBadgeList)
        val achieveBadges = ArrayList(achieveBadgeList.map { it.badgeId })

        // 特殊勋章只展示与当前成就等级对应的一枚
        for ((index, i) in specialBadgeIds.withIndex()) {
            // Level 2 adds only 12196, and only if it was achieved; a level outside 0 to 5 adds no
            // special badge.
            if (achieveBadges.contains(i) && index == achieveLevel) {
                // indexOf finds the first match, so if an id appears more than once only the
                // earliest badge is used.
                badges.add(achieveBadgeList[achieveBadges.indexOf(i)])
            }
        }
        // 额外勋章未被隐藏时全部展示
        if (!isExtraBadgeHidden) {
            for (i in extraBadgeIds) {
                if (achieveBadges.contains(i)) {
                    badges.add(achieveBadgeList[achieveBadges.indexOf(i)])
                }
            }
        }
        // The order is owned badges, then the one special badge, then the extras; a badge present
        // in both lists is not removed.
        mutableBadgeList.value = badges
    }

    fun loadBadges() {
        viewModelScope.launch {
            val allBadgeTask = async { badgeAndCarRepository.fetchBadgeAndCar() }
            val ownedBadgeTask = async { badgeAndCarRepository.getOwnedBadgeList() }
            val allBadgeResult = allBadgeTask.await()
            val ownedBadgeResult = ownedBadgeTask.await()
            // If either request fails, nothing is saved and badgeList keeps its previous value.
            if (allBadgeResult is HttpResult.Success &&
                ownedBadgeResult is HttpResult.Success
            ) {
                badgeAndCarRepository.saveBadgeAndCar(allBadgeResult.data)
                mutableBadgeList.value = ownedBadgeResult.data.badgeInfoList
            }
        }
    }

    @AssistedFactory
    interface BadgeViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): BadgeViewModel
    }
}
