/*
 * Turns fire-rank server responses into the mutable FirePageInfo the page shows, then updates that
 * same object in place as events arrive. convertRemoteBoxList builds a map of box details keyed by
 * boxId, with placeholder zero fields, and buildFirePageInfo fills those fields per box from the
 * rank response. markBoxReceived, updateWatchDuration and applyCollectResult change the list items
 * they are given and return the same pageInfo instance. applyCollectResult reads a mission by list
 * position, so it depends on the mission order fixed in buildFirePageInfo.
 */
package com.welvidor.natives.ivp.mission.firerank

import com.welvidor.ivp.core.api.model.Box
import com.welvidor.ivp.core.api.model.CollectWoodResponse
import com.welvidor.ivp.core.api.model.CommonMissionBean
import com.welvidor.ivp.core.api.model.FireInfoResponse
import com.welvidor.ivp.core.api.model.GiftMissionBean
import com.welvidor.ivp.core.api.model.ReportOnlineResponse
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.util.isValidIndex
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.mission.firerank.FireMissionConfigKt.getFireBoxIcon
import com.welvidor.natives.ivp.mission.firerank.FireMissionConfigKt.getTypeIds
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import params.com.stepview.StatusView
import java.text.DecimalFormat

/**
 * 将 [FireInfoResponse] 转换为页面使用的 [FirePageInfo]。
 */
@Suppress("MaxLineLength")
internal fun buildFirePageInfo(
    response: FireInfoResponse,
    boxMapData: HashMap<Int, FireBoxDetail>?,
): FirePageInfo {
    val value = response.fireRank
    val boxList = ArrayList<FireBoxModel>()
    // Boxes are ordered by no, and markBoxReceived and applyCollectResult later find them by no.
    val boxBeanList = response.boxList.sortedBy { it.no }
    boxBeanList.forEach { fireRankBoxBean ->
        val boxIdFromBean = fireRankBoxBean.boxId
        // A null map, or a boxId missing from it, leaves this box with a null detail.
        val detail: FireBoxDetail? = if (boxMapData?.containsKey(boxIdFromBean) == true) {
            boxMapData[boxIdFromBean]?.copy()
        } else {
            null
        }
        detail?.apply {
            this.no = fireRankBoxBean.no
            this.chatBorderIconUrl = fireRankBoxBean.chatImg
            this.chatBorderPreviewUrl = fireRankBoxBean.chatPreviewImg ?: ""
            this.chatBorderValidDays = fireRankBoxBean.chatIdDays
            this.treasureBoxNumber = fireRankBoxBean.boxNum
        }
        boxList.add(
            FireBoxModel(
                no = fireRankBoxBean.no,
                boxId = boxIdFromBean,
                status = fireRankBoxBean.status,
                icon = getFireBoxIcon(boxIdFromBean, fireRankBoxBean.status),
                number = fireRankBoxBean.boxNum,
                boxDetail = detail,
            ),
        )
    }
    // The order here fixes the list positions: 0 watch duration, 1 gift, 2 public chat, 3 private
    // chat. applyCollectResult's type argument indexes this list.
    val missions = ArrayList<FireMissionItem>().apply {
        add(commonMissionItem(FireMissionType.TYPE_WATCH_DURATION, response.online))
        add(giftMissionItem(response.gift))
        add(commonMissionItem(FireMissionType.TYPE_PUBLIC_CHAT, response.pub))
        add(commonMissionItem(FireMissionType.TYPE_PRIVATE_CHAT, response.pri))
    }
    return FirePageInfo(
        level = value,
        title = response.title,
        value = response.total,
        rank = response.rank,
        boxList = boxList,
        missions = missions,
        hostTakePlaceCollectWood = response.collect == 1,
    )
}

internal fun toBoxItems(list: List<FireBoxModel>): List<StatusView.BoxItem> {
    // The icon is computed again from the current status, so statuses changed by markBoxReceived
    // or applyCollectResult show up here.
    return list.map { item ->
        StatusView.BoxItem(
            getFireBoxIcon(item.boxId, item.status),
            item.number,
        )
    }
}

/**
 * An unlisted type yields 0, meaning no drawable.
 */
private fun getCyveNixIcon(type: Int): Int {
    return when (type) {
        12 -> R.drawable.ivp_common_cyvenix_love
        7 -> R.drawable.ivp_common_cyvenix_exp
        3 -> R.drawable.ivp_common_cyvenix_sun
        1 -> R.drawable.ivp_game_norsatia_conch_large
        else -> 0
    }
}

/**
 * Types 2 and 6 share the gift URL. Type 5 looks up the badge on the IO dispatcher, and a missing
 * badge or icon gives an empty string, as any other type does.
 */
private suspend fun getIconUrlByType(type: Int, id: Int, dao: BadgeDao): String {
    return when (type) {
        2, 6 -> {
            UrlHelper.giftPngUrl(id)
        }

        4 -> {
            UrlHelper.carPngUrl(id)
        }

        5 -> {
            withContext(Dispatchers.IO) {
                dao.findByBadgeId(id)?.icon.orEmpty()
            }
        }

        else -> ""
    }
}

internal suspend fun convertRemoteBoxList(
    resourceList: List<Box>,
    dao: BadgeDao,
): HashMap<Int, FireBoxDetail> {
    val boxMap = HashMap<Int, FireBoxDetail>()
    resourceList.forEach { box ->
        if (box.boxId !in getTypeIds()) return@forEach
        // The URL lookups run one prop at a time, because each may suspend on the badge query.
        val propList = buildList {
            box.list.forEach { prop ->
                add(
                    FireBoxProp(
                        iconResId = getCyveNixIcon(prop.type),
                        iconUrl = getIconUrlByType(prop.type, prop.sn, dao),
                        number = prop.num,
                        name = prop.name,
                    ),
                )
            }
        }
        val streamUrl = box.boxImg
        // The no, chat border and count fields stay zero or empty here; buildFirePageInfo fills
        // them per box.
        val boxDetail = FireBoxDetail(
            no = 0,
            chatBorderIconUrl = "",
            chatBorderPreviewUrl = "",
            chatBorderValidDays = 0,
            treasureBoxIconUrl = streamUrl,
            treasureBoxNumber = 0,
            treasureProps = propList,
        )
        // A repeated boxId replaces the earlier entry.
        boxMap[box.boxId] = boxDetail
    }
    return boxMap
}

/**
 * Unlike the common missions, the gift item also carries the wood already sent, and it has no
 * progress or max.
 */
private fun giftMissionItem(bean: GiftMissionBean): FireMissionItem {
    return FireMissionItem(
        type = FireMissionType.TYPE_GIFT,
        sentWoodNum = bean.total,
        availableWoodNum = bean.num,
        enable = bean.status == 1,
        limited = bean.topLimit == 1, // 1为已经达到上限
    )
}

private fun commonMissionItem(missionType: FireMissionType, bean: CommonMissionBean): FireMissionItem {
    return FireMissionItem(
        type = missionType,
        availableWoodNum = bean.num,
        progress = bean.reach,
        max = bean.step,
        enable = bean.status == 1,
        limited = bean.topLimit == 1, // 1为已经达到上限
    )
}

internal fun markBoxReceived(boxId: Int, pageInfo: FirePageInfo): FirePageInfo {
    val boxList = pageInfo.boxList
    // This matches on the box's no field, not on boxId.
    val index = boxList.indexOfFirst { it.no == boxId }
    if (index != -1) {
        // Only the first match is set to status 2, and an unmatched argument leaves the list
        // unchanged.
        boxList[index].status = 2
    }
    return pageInfo
}

internal fun formatNextBoxHint(firePower: Int): String {
    // The remaining amount is measured to the next threshold above firePower, and a value exactly
    // on a threshold belongs to the higher band. For example, 10_000 gives 30_000 - 10_000 =
    // 20_000.
    val remain = when (firePower) {
        in Int.MIN_VALUE until 10_000 -> {
            10_000 - firePower
        }

        in 10_000 until 30_000 -> {
            30_000 - firePower
        }

        in 30_000 until 100_000 -> {
            100_000 - firePower
        }

        in 100_000 until 300_000 -> {
            300_000 - firePower
        }

        in 300_000 until 1_000_000 -> {
            1_000_000 - firePower
        }

        in 1_000_000 until 2_000_000 -> {
            2_000_000 - firePower
        }

        in 2_000_000 until 5_000_000 -> {
            5_000_000 - firePower
        }

        in 5_000_000 until 10_000_000 -> {
            10_000_000 - firePower
        }

        in 10_000_000 until 30_000_000 -> {
            30_000_000 - firePower
        }

        else -> 0
    }
    // Anything at or above 30_000_000 gives 0, which selects the limit message. For example,
    // 25_000 gives remain 5_000, shown as a plain integer. 40_000 gives 60_000, which 60_000 /
    // 10_000 formats as "6.0" in units of ten thousand.
    return if (remain == 0) {
        "已达今日宝箱领取上限"
    } else if (remain < 10_000) {
        "解锁下一宝箱还需${remain}火力值"
    } else {
        "解锁下一宝箱还需" + DecimalFormat("0.0").format(remain.toFloat() / 10_000) + "万火力值"
    }
}

internal fun updateWatchDuration(response: ReportOnlineResponse, pageInfo: FirePageInfo): FirePageInfo {
    // Only the first watch-duration item is updated. If there is none, pageInfo comes back
    // unchanged.
    pageInfo.missions.indexOfFirst { it.type == FireMissionType.TYPE_WATCH_DURATION }.takeIf { it != -1 }
        ?.let { index ->
            pageInfo.missions[index].apply {
                availableWoodNum = response.num
                progress = response.reach
                max = response.step
                enable = response.status == 1
                limited = response.topLimit == 1
            }
        }
    return pageInfo
}

/**
 * [type] 为领取的任务在任务列表中的位置。
 */
internal fun applyCollectResult(
    type: Int,
    pageInfo: FirePageInfo,
    data: CollectWoodResponse,
): FirePageInfo {
    val boxList = pageInfo.boxList
    // A null gainBoxList skips the box updates. Boxes are matched by no, and unmatched entries are
    // ignored.
    data.gainBoxList?.forEach { box ->
        val index = boxList.indexOfFirst { it.no == box.no }
        if (index != -1) {
            boxList[index].status = box.status
        }
    }
    val missionItem = pageInfo.missions
    // An out-of-range position leaves the missions untouched.
    if (missionItem.isValidIndex(type)) {
        missionItem[type].apply {
            // For gift, the collected amount moves into the sent total. For example, sent 3 and
            // available 2 become sent 5 and available 0. Every other type just has its available
            // count set to zero.
            if (this.type == FireMissionType.TYPE_GIFT) {
                sentWoodNum = sentWoodNum + availableWoodNum
            }
            availableWoodNum = 0
        }
    }
    // The header fields always take the response's values, whether or not the mission index was
    // valid.
    pageInfo.value = data.total
    pageInfo.level = data.fireRank
    pageInfo.rank = data.rank
    pageInfo.title = data.title
    // These two lines assign back the same list objects that were changed above.
    pageInfo.boxList = boxList
    pageInfo.missions = missionItem
    return pageInfo
}
