/*
 * Builds per-user honor badges for gift stars, each with a background index from 0 to 7 that picks
 * one of eight drawables in either a normal or a rec variant. Random indexes can pad an index list
 * to a wanted length, and badge entries of the form uid|giftSn|num are parsed and matched to the
 * index at the same position. The JvmName exposes these functions to Java as static methods of
 * GiftStarUtil.
 */
@file:JvmName("GiftStarUtil")

package com.welvidor.natives.ivp.user

import com.welvidor.natives.ivp.chatroom.entity.HonorBadgeResponseInfo
import com.welvidor.natives.ivp.gift.GiftDao
import com.welvidor.natives.ivp.sdk.R
import kotlin.random.Random

/**
 * Mutates and returns the same list, appending random indexes until it holds combSize entries; for
 * example, size 3 with combSize 5 gets two new values, and a list already at or above combSize is
 * returned unchanged.
 */
fun padRandomIndexes(combSize: Int, list: ArrayList<Int>): List<Int> {
    var num = list.size
    while (num < combSize) {
        // The range 0 to 7 matches the eight cases of the drawable mappers below.
        val r = Random.nextInt(8)
        list.add(r)
        num++
    }
    return list
}

/**
 * Any index outside 0 to 7 falls back to the first background.
 */
fun getGiftStarBgRes(index: Int): Int = when (index) {
    0 -> R.drawable.gift_star_bg_01
    1 -> R.drawable.gift_star_bg_02
    2 -> R.drawable.gift_star_bg_03
    3 -> R.drawable.gift_star_bg_04
    4 -> R.drawable.gift_star_bg_05
    5 -> R.drawable.gift_star_bg_06
    6 -> R.drawable.gift_star_bg_07
    7 -> R.drawable.gift_star_bg_08
    else -> R.drawable.gift_star_bg_01
}

fun getGiftStarBgRecRes(index: Int): Int = when (index) {
    0 -> R.drawable.gift_star_bg_rec_01
    1 -> R.drawable.gift_star_bg_rec_02
    2 -> R.drawable.gift_star_bg_rec_03
    3 -> R.drawable.gift_star_bg_rec_04
    4 -> R.drawable.gift_star_bg_rec_05
    5 -> R.drawable.gift_star_bg_rec_06
    6 -> R.drawable.gift_star_bg_rec_07
    7 -> R.drawable.gift_star_bg_rec_08
    else -> R.drawable.gift_star_bg_rec_01
}

/**
 * indexList is read at each matching entry's position in items, so it must be at least that long;
 * an entry with fewer than three parts, or with non-numeric parts, throws.
 */
fun filterHonorBadges(
    items: List<String>,
    uid: Int,
    indexList: List<Int>,
): List<HonorBadgeResponseInfo> {
    val result = ArrayList<HonorBadgeResponseInfo>()
    for ((i, badge) in items.withIndex()) {
        // Entry format: uid|giftSn|num
        val honorBadge = badge.split("|")
        val badgeUid = honorBadge[0].toInt()
        if (uid == badgeUid) {
            val giftSn = honorBadge[1].toInt()
            val num = honorBadge[2].toInt()
            result.add(
                HonorBadgeResponseInfo().apply {
                    type = 9
                    badgeName = GiftDao.getGiftNameById(giftSn)
                    this.giftSn = giftSn
                    this.num = num
                    giftBgIndex = indexList[i]
                }
            )
        }
    }
    return result
}

/**
 * A message with no "#" yields a one-element list that holds the whole message.
 */
fun splitByHash(message: String): List<String> {
    return message.split("#")
}
