/*
 * Loads live badge data and, on success, builds an ordered badge list on the room view model: the
 * star badge, then the honor badge, other badges and gift badges.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import android.text.TextUtils
import com.welvidor.natives.ivp.chatroom.entity.HonorBadgeResponseInfo
import com.welvidor.natives.ivp.chatroom.entity.LiveBadgeResponse
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onSuccessElse

internal suspend fun reqBadgesAndMissionStatus(
    requestMap: HashMap<String, Any>,
    model: RoomViewModel,
    i: Int,
) {
    dispatchResponse { reqBadgesAndMissionStatusResult(requestMap) }
        .onSuccessElse { success ->
            val badgeBean = success.data as LiveBadgeResponse
            val beans: ArrayList<HonorBadgeResponseInfo> = ArrayList()

            // 1: 星座 badge
            beans.add(model.starBadge(badgeBean.currStar))
            // 2: 称号 badge
            val honorBadge = model.honorBadge(badgeBean.honorBadgeInfoList)
            // 3: 其他 badge
            val otherBadges = model.badgeList(badgeBean.badgeResponse)

            // honorBadge may be null; in that case the list goes straight from the star badge to
            // the other badges.
            if (honorBadge != null) {
                beans.add(honorBadge)
            }
            beans.addAll(otherBadges)

            // 4: 礼物 badge
            if (!TextUtils.isEmpty(badgeBean.giftStar)) {
                val giftBeans = model.giftBadges(badgeBean.giftStar, i)
                if (!giftBeans.isEmpty()) {
                    beans.addAll(giftBeans)
                }
            }

            // Each successful response assigns a freshly built list to the live data.
            model.badgesLiveData.value = beans
        }
}
