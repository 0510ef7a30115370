/*
 * Parses comma-separated badge id strings and builds the ordered list of badges to show: hidden
 * ids are dropped, only the highest level badge stays, pinned ids move to the front, then the
 * badge for mlevel goes first and badges for the guard level and honorId are appended.
 */
package com.welvidor.natives.ivp.common.util

import com.welvidor.ivp.core.util.parseIntEither
import com.welvidor.natives.ivp.user.badge.GuardBadgeInfoKt.containsGuardBadge
import com.welvidor.natives.ivp.user.badge.GuardBadgeInfoKt.findGuardBadgeValue

object BadgeUtil {

    fun isPinnedBadge(badgeId: Int): Boolean {
        return badgeId in 12194..12198
    }

    fun parseBadgeIds(str: String): List<Int> {
        if (str.isEmpty()) {
            return emptyList()
        }
        val parseBadgeIdList = mutableListOf<Int>()
        // Items are not trimmed; one that fails parseIntEither is dropped without error.
        str.split(",").forEach { badgeId ->
            // 含下划线的项不处理
            if (badgeId.contains("_")) {
                return@forEach
            }
            parseIntEither(badgeId).getOrNull()?.let {
                parseBadgeIdList += it
            }
        }
        return parseBadgeIdList
    }

    /**
     * 过滤掉需要隐藏的badge、整理顺序，再添加等级、守护和honorId对应的badge
     */
    fun filterBadgeIds(rawBadgeIdList: List<Int>, honorId: Int, mlevel: Int = 0, guardLevel: Int = 0): ArrayList<Int> {
        // For example raw [12143, 12195, 12150, 50] with honorId 25, mlevel 2 and guardLevel 0
        // gives [121, 12195, 12150, 50, 105].
        val newList = arrayListOf<Int>()

        // 去除需要隐藏的badge
        val visibleBadges = rawBadgeIdList.filter { badgeId ->
            !isHiddenBadge(badgeId, guardLevel > 0)
        }
        // 只保留最高的等级badge，置顶badge移到最前
        newList += reorderBadgeIds(visibleBadges)
        // 添加等级对应的badge在最前
        getBadgeIdForLevel(mlevel)?.let {
            // Inserted after reordering, so it sits ahead even of pinned badges.
            newList.add(0, it)
        }
        // 守护等级badge
        if (guardLevel > 0) {
            findGuardBadgeValue(guardLevel)?.let {
                newList += it
            }
        }
        // 添加指定badge在最后
        getSecondaryBadgeId(honorId)?.let {
            newList += it
        }
        return newList
    }

    /**
     * 只保留最高的等级badge，置顶badge移到最前
     */
    fun reorderBadgeIds(badgeIds: List<Int>): List<Int> {
        // Each pinned id is inserted at index 0, so pinned ids end up in reverse input order:
        // [12194, 12196] gives [12196, 12194].
        return ArrayList<Int>().apply {
            var highestLevelBadgeId = 0
            badgeIds.forEach { badgeId ->
                if (isLevelBadge(badgeId)) {
                    if (badgeId <= highestLevelBadgeId) {
                        return@forEach
                    }
                    if (highestLevelBadgeId > 0) {
                        // Removes by value, not index, taking the earlier lower level badge out
                        // wherever it sits: [12143, 50, 12150] becomes [50, 12150].
                        remove(highestLevelBadgeId)
                    }
                    highestLevelBadgeId = badgeId
                }

                if (isPinnedBadge(badgeId)) {
                    add(0, badgeId)
                    return@forEach
                }

                add(badgeId)
            }
        }
    }

    /**
     * 是否为需要隐藏的badge
     */
    fun isHiddenBadge(badgeId: Int, isGuard: Boolean): Boolean {
        // 130 and 11001, 11002, 11004 are hidden for everyone; ids known to containsGuardBadge
        // only when the user has a guard level.
        return isSpecialBadge(badgeId) || isGuardBadge(badgeId) || (isGuard && containsGuardBadge(badgeId))
    }

    fun isSpecialBadge(badgeId: Int): Boolean {
        return badgeId == 130
    }

    /**
     * 隐藏守护徽章
     */
    fun isGuardBadge(badgeId: Int): Boolean {
        return badgeId == 11001 ||
            badgeId == 11002 ||
            badgeId == 11004
    }

    /**
     * 是否是等级badge
     */
    fun isLevelBadge(badgeId: Int): Boolean {
        return badgeId in 12142..12151
    }

    /**
     * 根据honorId获取对应badgeId
     */
    fun getSecondaryBadgeId(honorId: Int): Int? {
        // 23 and 24 share badge 104; honorIds outside 23..32 give null and add nothing.
        return when (honorId) {
            23, 24 -> 104
            25 -> 105
            26 -> 132
            27 -> 106
            28 -> 107
            29 -> 108
            30 -> 109
            31 -> 131
            32 -> 133
            else -> null
        }
    }

    /**
     * 根据等级获取对应badgeId
     */
    fun getBadgeIdForLevel(mLevel: Int): Int? {
        // Levels 1 to 10 map to 120..129, level 11 to 20000; 0, the default, gives none.
        return when (mLevel) {
            1 -> 120
            2 -> 121
            3 -> 122
            4 -> 123
            5 -> 124
            6 -> 125
            7 -> 126
            8 -> 127
            9 -> 128
            10 -> 129
            11 -> 20000
            else -> null
        }
    }
}
