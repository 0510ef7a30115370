package com.welvidor.natives.ivp.user.badge

/**
 * The badge of each guard level, read by GuardBadgeInfoKt. The tree gives no guard level's badge
 * id, so there are no entries: no level finds a badge and no badge id counts as a guard badge.
 */
enum class GuardBadgeInfo(val level: Int, val badgeId: Int)
