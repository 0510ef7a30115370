package com.welvidor.natives.ivp.common.util

import androidx.annotation.DrawableRes
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.user.UserDao

/**
 * Level badges and labels: the rich (wealth) level, the VIP level and the host (emcee) level of a
 * user. A level outside the drawn range is clamped to the nearest badge; VIP 0 and host level 0
 * have their own "none" badge.
 */
object UserLevelUtils {

    private val richIcons = intArrayOf(
        R.drawable.ivp_grade_icon_rich_0, R.drawable.ivp_grade_icon_rich_1, R.drawable.ivp_grade_icon_rich_2,
        R.drawable.ivp_grade_icon_rich_3, R.drawable.ivp_grade_icon_rich_4, R.drawable.ivp_grade_icon_rich_5,
        R.drawable.ivp_grade_icon_rich_6, R.drawable.ivp_grade_icon_rich_7, R.drawable.ivp_grade_icon_rich_8,
        R.drawable.ivp_grade_icon_rich_9, R.drawable.ivp_grade_icon_rich_10, R.drawable.ivp_grade_icon_rich_11,
        R.drawable.ivp_grade_icon_rich_12, R.drawable.ivp_grade_icon_rich_13, R.drawable.ivp_grade_icon_rich_14,
        R.drawable.ivp_grade_icon_rich_15, R.drawable.ivp_grade_icon_rich_16, R.drawable.ivp_grade_icon_rich_17,
        R.drawable.ivp_grade_icon_rich_18, R.drawable.ivp_grade_icon_rich_19, R.drawable.ivp_grade_icon_rich_20,
        R.drawable.ivp_grade_icon_rich_21, R.drawable.ivp_grade_icon_rich_22, R.drawable.ivp_grade_icon_rich_23,
        R.drawable.ivp_grade_icon_rich_24, R.drawable.ivp_grade_icon_rich_25, R.drawable.ivp_grade_icon_rich_26,
        R.drawable.ivp_grade_icon_rich_27, R.drawable.ivp_grade_icon_rich_28, R.drawable.ivp_grade_icon_rich_29,
        R.drawable.ivp_grade_icon_rich_30, R.drawable.ivp_grade_icon_rich_31, R.drawable.ivp_grade_icon_rich_32,
        R.drawable.ivp_grade_icon_rich_33, R.drawable.ivp_grade_icon_rich_34,
    )

    private val vipIcons = intArrayOf(
        R.drawable.ivp_common_vip0, R.drawable.ivp_common_vip1, R.drawable.ivp_common_vip2,
        R.drawable.ivp_common_vip3, R.drawable.ivp_common_vip4, R.drawable.ivp_common_vip5,
        R.drawable.ivp_common_vip6, R.drawable.ivp_common_vip7, R.drawable.ivp_common_vip8,
        R.drawable.ivp_common_vip9, R.drawable.ivp_common_vip10, R.drawable.ivp_common_vip11,
    )

    /** Host levels have two drawn badges: below level 10, and 10 and above. */
    private val hostIcons = intArrayOf(R.drawable.ivp_item_grade_host_1, R.drawable.ivp_item_grade_host_2)

    private val rankBadges = intArrayOf(
        R.drawable.achieve_ic_rank_first, R.drawable.achieve_ic_rank_second, R.drawable.achieve_ic_rank_third,
    )

    private fun pick(icons: IntArray, index: Int): Int = icons[index.coerceIn(0, icons.size - 1)]

    // Rich (wealth) level badge.
    @JvmStatic @DrawableRes fun getRichLevelIcon(level: Int): Int = pick(richIcons, level)
    @JvmStatic @DrawableRes fun getRichLevelRes(level: Int): Int = getRichLevelIcon(level)
    @JvmStatic @DrawableRes fun getRichLevelIconRes(level: Int): Int = getRichLevelIcon(level)
    @JvmStatic @DrawableRes fun g(level: Int): Int = getRichLevelIcon(level)

    // VIP badge; VIP 0 is the grey "no VIP" badge.
    @JvmStatic @DrawableRes fun getVipLevelIcon(vip: Int): Int = pick(vipIcons, vip)
    @JvmStatic @DrawableRes fun getVipIcon(vip: Int): Int = getVipLevelIcon(vip)
    @JvmStatic @DrawableRes fun getVipRes(vip: Int): Int = getVipLevelIcon(vip)
    @JvmStatic @DrawableRes fun getVipLevelRes(vip: Int): Int = getVipLevelIcon(vip)
    @JvmStatic @DrawableRes fun getVipIconRes(vip: Int): Int = getVipLevelIcon(vip)
    @JvmStatic @DrawableRes fun getVipDrawable(vip: Int): Int = getVipLevelIcon(vip)
    @JvmStatic @DrawableRes fun levelIconRes(vip: Int): Int = getVipLevelIcon(vip)

    // Host (emcee, authenticated user) level badge.
    @JvmStatic @DrawableRes fun getLevelIcon(level: Int): Int = pick(hostIcons, level / 10)
    @JvmStatic @DrawableRes fun getLevelIconRes(level: Int): Int = getLevelIcon(level)
    @JvmStatic @DrawableRes fun getLevelRes(level: Int): Int = getLevelIcon(level)
    @JvmStatic @DrawableRes fun getAuthLevelRes(level: Int): Int = getLevelIcon(level)
    @JvmStatic @DrawableRes fun getEmceeLevelRes(level: Int): Int = getLevelIcon(level)
    @JvmStatic @DrawableRes fun getHostLevelIcon(level: Int): Int = getLevelIcon(level)

    /** Medal for a 0-based rank position: the first three rows have their own, the rest the third. */
    @JvmStatic @DrawableRes fun getRankBadgeRes(position: Int): Int = pick(rankBadges, position)

    /** A game prize or pack gift has no badge of its own: all show the gift placeholder. */
    @JvmStatic @DrawableRes fun getGiftIconResId(giftId: Int): Int = R.drawable.circle_award_gift
    @JvmStatic @DrawableRes fun getGiftIconRes(giftSn: Int): Int = getGiftIconResId(giftSn)

    /** "<n>级", the rich level as shown in tips. */
    @JvmStatic fun getRichLevelName(level: Int): String = "${level}级"
    @JvmStatic fun getLevelName(level: Int): String = getRichLevelName(level)

    /** "VIP<n>". */
    @JvmStatic fun getVipLevelName(vip: Int): String = "VIP$vip"
    @JvmStatic fun k(vip: Int): String = getVipLevelName(vip)

    /**
     * Where an HTML `<img>` finds the rich level badge: the drawable's android.resource address,
     * so an image getter loads it from the app's own resources.
     */
    @JvmStatic fun levelIconUrl(level: Int): String =
        "android.resource://com.welvidor.natives.emotion/" + getRichLevelIcon(level)

    /** The signed-in user's rich level (0 when nobody is signed in). */
    @JvmStatic fun getUserLevel(): Int = UserDao.getUser().richLevel
}
