/*
 * Converts network gift-store responses into GiftInfo and GiftItemInfo objects. toGiftInfoList is
 * the main entry: it appends treasure entries grouped by treasureId, then package entries, then
 * store gifts, each store gift linked to the first game prop whose giftSn matches its stuffSn.
 * Every GiftInfo built here gets giftCategoryType 6, so isSpecialGift is true for all of them.
 * mergeItems and toGiftItemInfo work at item level, summing quantities per id and mapping
 * opened-treasure items.
 */
package com.welvidor.natives.ivp.chatroom.gift.data

import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkGameProp
import com.welvidor.ivp.core.api.model.NetworkGiftStore
import com.welvidor.ivp.core.api.model.NetworkOpenTreasureItem
import com.welvidor.ivp.core.api.model.NetworkPackage
import com.welvidor.ivp.core.api.model.NetworkStoreGift
import com.welvidor.ivp.core.api.model.NetworkTreasure
import com.welvidor.ivp.core.util.intOrZero
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftStoreType
import com.welvidor.natives.ivp.chatroom.entity.StoreGamePropInfo
import com.welvidor.natives.ivp.sdk.R

/**
 * 将http接口返回的数据转化为礼物数据及礼物背包数据的类
 */
object GiftStoreMapper {

    /**
     * 合并礼物列表中所有礼物的详情，相同id的数量累加
     */
    fun List<GiftInfo>.mergeItems(): List<GiftItemInfo> {
        // LinkedHashMap keeps the order in which each id first appears, even after a later
        // duplicate replaces the value.
        val items = LinkedHashMap<Int, GiftItemInfo>()
        // An empty list, or gifts with no items, yield an empty result.
        flatMap { it.items }
            .forEach {
                val existedItem = items[it.id]
                // The later item's other fields win but num is the running sum: id 7 seen with
                // nums 2 and 3 yields one item with num 5.
                items[it.id] = it.copy(num = existedItem?.num.intOrZero() + it.num)
            }
        return items.values.toList()
    }

    /**
     * 将接口返回的关联礼物实体转换为礼物关联信息实体
     */
    fun toGamePropInfo(prop: NetworkGameProp): StoreGamePropInfo {
        // giftSn goes through toInt so it can be compared with stuffSn in toStoreGiftInfo.
        return StoreGamePropInfo(
            giftSn = prop.giftSn.toInt(),
            actionType = prop.actionType,
            actionDesc = prop.actionDesc,
            usageTips = prop.usageTips,
            linkUrl = prop.linkUrl,
            linkShowType = prop.linkShowType,
            type = prop.type.intOrZero(),
        )
    }

    /**
     * 将接口返回的背包实体转换为礼物实体（兼容礼物列表）
     */
    fun toPackageGiftInfo(np: NetworkPackage): GiftInfo {
        // packageId becomes giftId and storeType is PACKAGE, so isPackageStore and bindGiftIcon
        // treat the result as a backpack entry.
        return GiftInfo(
            giftId = np.packageId,
            giftName = np.packageName,
            giftCategoryType = 6,
            storeNum = 1,
            useType = np.useType,
            packageType = np.packageType,
            vipLevel = np.vipLevel.intOrZero(),
            richLevel = np.richLevel.intOrZero(),
            items = np.detail.mapTo(ArrayList()) { detail ->
                val packageType = detail.packageType
                // Each detail gets either a local drawable or an icon URL, never both; a
                // packageType of 0 or below leaves icon empty and resId 0.
                var giftIcon = ""
                var drawableId = 0
                if (packageType > 0) {
                    // Same value that isLootStorage checks, so package items use the same local
                    // drawable as bindGiftIcon.
                    if (packageType == 100099) {
                        drawableId = R.drawable.ivp_common_loot_storage
                    } else {
                        giftIcon = GiftInfoExt.getPackageIconUrl(packageType)
                    }
                }
                GiftItemInfo(
                    id = detail.stuffSn,
                    name = UiText.DynamicString(detail.stuffName), // 直接存储后端返回
                    num = detail.stuffNums,
                    type = detail.stuffType,
                    icon = giftIcon,
                    resId = drawableId
                )
            },
            storeType = GiftStoreType.PACKAGE
        )
    }

    /**
     * 将接口返回的礼物实体及其关联道具实体转换为礼物实体
     */
    fun NetworkGiftStore.toGiftInfoList(): ArrayList<GiftInfo> {
        // The result keeps the order of addition: treasures first, then packages, then store
        // gifts.
        val rs: ArrayList<GiftInfo> = ArrayList()
        // 百宝囊
        rs.addAll(
            toTreasureGiftInfos(
                list = treasureList
            )
        )
        // 背包
        rs.addAll(
            packageList.map { toPackageGiftInfo(it) }
        )
        // 礼物
        val gamePropList = extraStuffInfo.map { toGamePropInfo(it) }
        // gamePropList is built once and searched per gift; a gift with no matching giftSn gets a
        // null gamePropInfo.
        rs.addAll(
            stuffList.map { toStoreGiftInfo(it, gamePropList) }
        )

        return rs
    }

    /**
     * 将接口返回的开宝箱礼物实体转换为礼物详情实体
     */
    fun NetworkOpenTreasureItem.toGiftItemInfo(): GiftItemInfo = GiftItemInfo(
        id = stuffSn,
        name = UiText.DynamicString(stuffName),
        type = stuffType,
        num = stuffNums,
        icon = stuffSnImg.orEmpty()
    )

    /**
     * 将接口返回的宝箱实体按treasureId合并为礼物实体
     */
    private fun toTreasureGiftInfos(list: List<NetworkTreasure>): List<GiftInfo> {
        // HashMap keeps no insertion order, so treasure groups come back in no defined order.
        val groupedList = HashMap<Int, GiftInfo>()
        list.forEach { treasure ->
            val testTreasureId = treasure.treasureId
            val testId = treasure.id
            // A repeated treasureId updates the first GiftInfo in place while treasureId keeps the
            // first instance's id: treasureId 4 with ids 10, 11, 12 gives one entry with storeNum
            // 3, treasureId 10 and list [10, 11, 12].
            if (groupedList.containsKey(testTreasureId)) {
                val item = groupedList[testTreasureId]!!
                item.storeNum++
                item.treasureIdList.add(testId)
            } else {
                val item = GiftInfo(
                    giftId = testTreasureId,
                    giftName = treasure.treasureName,
                    giftCategoryType = 6,
                    storeNum = 1,
                    treasureId = testId,
                    treasureIdList = arrayListOf(testId),
                    storeType = GiftStoreType.TREASURE,
                )
                groupedList[testTreasureId] = item
            }
        }
        return groupedList.values.toList()
    }

    /**
     * 将接口返回的礼物实体转换为礼物实体
     */
    private fun toStoreGiftInfo(gift: NetworkStoreGift, list: List<StoreGamePropInfo>): GiftInfo {
        // storeNum comes from stuffNums, and a null linkUrl or actUrl becomes an empty string.
        return GiftInfo(
            giftId = gift.stuffSn,
            giftName = gift.name,
            giftCategoryType = 6,
            useType = gift.useType,
            vipLevel = gift.vipLevel.intOrZero(),
            richLevel = gift.richLevel.intOrZero(),
            linkUrl = gift.linkUrl.orEmpty(),
            actUrl = gift.actUrl.orEmpty(),
            storeNum = gift.stuffNums,
            gamePropInfo = list.firstOrNull { it.giftSn == gift.stuffSn },
            storeType = GiftStoreType.GIFT,
        )
    }

}
