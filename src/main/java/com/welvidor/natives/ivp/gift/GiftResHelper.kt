/*
 * Helpers that resolve icons for room-entry badges and gift items. Badge ids are looked up one by
 * one in the BadgeDao on the IO dispatcher, and ids with no stored icon are dropped. Gift items
 * lacking both an icon and a resource id get one filled in according to their type. bindGiftIcon
 * then shows the url first, else the resource, else nothing.
 */
package com.welvidor.natives.ivp.gift

import android.widget.ImageView

import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.BadgeUtil
import com.welvidor.natives.ivp.message.EnterRoomMessageInfo
import com.welvidor.natives.ivp.sdk.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun badgeIdsToBadgeInfoMap(
    dao: BadgeDao,
    info: EnterRoomMessageInfo,
): HashMap<Int, String> {
    // With no subMsg, the rich and vip values used for filtering are both 0.
    val (richValue, vipValue) = info.subMsg?.let {
        Pair(it.rich, it.vip)
    } ?: Pair(0, 0)

    Timber.d("origin badges: ${info.badgeIdList}")
    val newBadgeIds = BadgeUtil.filterBadgeIds(info.badgeIdList, richValue, vipValue)
    Timber.d("converted badges: $newBadgeIds")

    val badgeMap = hashMapOf<Int, String>()
    newBadgeIds.forEach {
        if (it != 12219) { // this badge id is never put into the map
            // Each id gets its own IO switch, so lookups run in list order, one at a time. A
            // missing dao row turns into "" and is skipped below.
            val badgeUrl = withContext(Dispatchers.IO) {
                dao.findByBadgeId(it)?.icon ?: ""
            }
            Timber.d("badge id: $it, badge dao url: $badgeUrl, badge concat url: ${UrlHelper.badgePngUrl(it)}")
            if (badgeUrl.isNotEmpty()) {
                // Keyed by badge id, so a duplicate id in the filtered list leaves a single entry.
                badgeMap[it] = badgeUrl
            }
        }
    }
    return badgeMap
}

fun ImageView.bindGiftIcon(icon: String, resId: Int) {
    // A non-empty url wins over resId; for example, icon "a" with resId 5 loads the url. The else
    // branch clears the drawable so the view keeps no earlier image.
    when {
        icon.isEmpty().not() -> {
            BitmapHelper.loadImage(context, this, icon)
        }
        resId > 0 -> {
            setImageResource(resId)
        }
        else -> {
            setImageDrawable(null)
        }
    }
}

/**
 * supplement icon url or res id once it is missing in the original data
 */
suspend fun supplementGiftIconIfNeeded(
    list: ArrayList<GiftItemInfo>,
    dao: BadgeDao,
) {
    // Items are changed in place. Only items with an empty icon and resId 0 are touched, and types
    // not listed keep their missing icon.
    list.forEach {
        if (it.icon.isEmpty() && it.resId == 0) {
            when (it.type) {
                1 -> it.resId =
                    R.drawable.ivp_common_cyvenix_gold
                2,
                6,
                8 -> it.icon = UrlHelper.giftPngUrl(it.id)
                3 -> it.resId = R.drawable.ivp_common_cyvenix_sun
                5 -> {
                    // The icon can still stay empty if the dao has no row for this id.
                    val badgeUrl = withContext(Dispatchers.IO) {
                        dao.findByBadgeId(it.id)?.icon ?: ""
                    }
                    it.icon = badgeUrl
                }
                7 -> it.resId = R.drawable.ivp_common_cyvenix_exp
                11 -> it.resId = R.drawable.ivp_common_cyvenix_conch
                12 -> it.resId = R.drawable.ivp_common_cyvenix_love
                4 -> it.icon = UrlHelper.giftPngUrl(it.id)
                14 -> it.resId = R.drawable.ivp_common_cyvenix_first_recharge
            }
        }
    }
}

suspend fun norsatiaBadgeIdListToBadgeUrlList(
    list: List<Int>,
    dao: BadgeDao,
): ArrayList<String> {
    val urlList = arrayListOf<String>()
    // Order follows the input, ids without an icon are left out, and repeated ids give repeated
    // urls.
    list.forEach {
        val url = withContext(Dispatchers.IO) {
            dao.findByBadgeId(it)?.icon ?: ""
        }
        if (url.isNotEmpty()) {
            urlList.add(url)
        }
    }
    return urlList
}
