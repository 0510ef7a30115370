/*
 * Flattens a NetworkGiftStore into one list of GiftInfo in the order grouped treasures, packages,
 * then store items. Extra stuff records are first turned into StoreGamePropInfo. Their type
 * decides where they attach: type 2 props go onto treasure groups and type 1 props onto store
 * items, matched by giftSn. Every entry gets giftCategoryType 6 and a storeType naming its source.
 */
package gift2

import android.support.v4.media.LiveRoomUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkGiftStore
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftStoreType
import com.welvidor.natives.ivp.chatroom.entity.StoreGamePropInfo
import com.welvidor.natives.ivp.sdk.R
import app.chat.message.RongUtils
import util.orZero

fun NetworkGiftStore.toGiftInfoList(): ArrayList<GiftInfo> {
    val giftList = ArrayList<GiftInfo>()

    // A missing type becomes 1, so untyped extra stuff can only attach to store items, never to
    // treasures.
    val gamePropList: List<StoreGamePropInfo> = extraStuffInfo.map { extraStuff ->
        // 游戏道具
        StoreGamePropInfo(
            giftSn = extraStuff.giftSn.toInt(),
            actionType = extraStuff.actionType,
            actionDesc = extraStuff.actionDesc,
            usageTips = extraStuff.usageTips,
            linkUrl = extraStuff.linkUrl,
            linkShowType = extraStuff.linkShowType,
            type = extraStuff.type ?: 1,
        )
    }

    // 精灵球
    val treasureGiftList = treasureList
    val specialBallList: List<StoreGamePropInfo> =
        gamePropList.filter { it.type == 2 }
    // Groups treasures by treasureId, giving one GiftInfo per distinct id. For example, three
    // treasures with treasureId 7 and ids 11, 12 and 13 give one entry with giftId 7, storeNum 3,
    // treasureId 11 and treasureIdList [11, 12, 13]. The resulting order follows HashMap
    // iteration, not input order.
    val distinctTreasureList = treasureGiftList
        .fold(HashMap<Int, GiftInfo>()) { acc, treasureGift ->
            val suffId = treasureGift.treasureId
            val uniqueId = treasureGift.id

            val existKey = acc.containsKey(suffId)
            if (existKey) {
                // The containsKey check above guarantees a stored value, so !! does not throw, and
                // the existing entry is mutated in place.
                acc[suffId]!!.apply {
                    storeNum++
                    treasureIdList.add(uniqueId)
                }
                return@fold acc
            }

            // indexOfFirst yields -1 when no type 2 prop has this giftSn, and getOrNull(-1) then
            // gives null, leaving gamePropInfo empty.
            val specialBallIndex = specialBallList.indexOfFirst { it.giftSn == suffId }
            val _specialBall: StoreGamePropInfo? =
                specialBallList.getOrNull(specialBallIndex)

            // Only the first treasure of a group reaches here, so treasureId keeps that first id
            // and the prop lookup runs once per group.
            acc[suffId] = GiftInfo(
                giftId = suffId,
                giftName = treasureGift.treasureName,
                giftCategoryType = 6,
                storeNum = 1,
                treasureId = uniqueId,
                treasureIdList = arrayListOf(uniqueId),
                gamePropInfo = _specialBall,
                storeType = GiftStoreType.TREASURE
            )
            acc
        }.values.toList()

    giftList.addAll(distinctTreasureList)

    val packageList = packageList.map { networkPackage ->
        // 礼包
        val piece = networkPackage.detail.map { piece ->
            GiftItemInfo(
                id = piece.stuffSn,
                name = UiText.DynamicString(piece.stuffName),
                num = piece.stuffNums,
                type = piece.stuffType,
                icon = when (piece.packageType) {
                    100099 -> ""

                    1, 2, 3 -> RongUtils.concatStrings(
                        LiveRoomUtils.getGiftPngBaseUrl(),
                        "cyveNix1.png"
                    )

                    1001 -> RongUtils.concatStrings(
                        LiveRoomUtils.getGiftPngBaseUrl(),
                        "gradlevel1.png"
                    )

                    1002 -> RongUtils.concatStrings(
                        LiveRoomUtils.getGiftPngBaseUrl(),
                        "gradLevel2.png"
                    )

                    1003 -> RongUtils.concatStrings(
                        LiveRoomUtils.getGiftPngBaseUrl(),
                        "gradLevel3.png"
                    )

                    2001 -> RongUtils.concatStrings(
                        LiveRoomUtils.getGiftPngBaseUrl(),
                        "gradLevel4.png"
                    )

                    2002 -> RongUtils.concatStrings(
                        LiveRoomUtils.getGiftPngBaseUrl(),
                        "gradLevel5.png"
                    )

                    // 其他正数类型使用默认礼包图标
                    else -> if (piece.packageType > 0) {
                        // Any positive type not listed above falls back to the same file as types
                        // 1 to 3, so 5 gets it, while 0 or -1 get an empty icon.
                        RongUtils.concatStrings(
                            LiveRoomUtils.getGiftPngBaseUrl(),
                            "cyveNix1.png"
                        )
                    } else {
                        ""
                    }
                },
                resId = when (piece.packageType) {
                    // Only this type, whose icon is empty, gets a drawable; all others get 0,
                    // which Android never uses as a valid resource id.
                    100099 -> R.drawable.ivp_common_loot_storage
                    else -> 0
                }
            )
        }

        // Each package yields exactly one entry with storeNum fixed at 1 and its pieces copied
        // into a new ArrayList.
        GiftInfo(
            giftId = networkPackage.packageId,
            giftName = networkPackage.packageName,
            giftCategoryType = 6,
            storeNum = 1,
            useType = networkPackage.useType,
            packageType = networkPackage.packageType,
            vipLevel = networkPackage.vipLevel.orZero(),
            richLevel = networkPackage.richLevel.orZero(),
            items = ArrayList(piece),
            storeType = GiftStoreType.PACKAGE,
        )
    }

    giftList.addAll(packageList)

    // 商店礼物
    val gifts = stuffList.map { gift ->
        val localGamePropInfo: StoreGamePropInfo? =
            gamePropList.filter { it.type == 1 }
                .find { it.giftSn == gift.stuffSn }

        // Store items keep their own stuffNums as storeNum, and a null linkUrl or actUrl becomes
        // an empty string.
        GiftInfo(
            giftId = gift.stuffSn,
            giftName = gift.name,
            giftCategoryType = 6,
            storeNum = gift.stuffNums,
            useType = gift.useType,
            vipLevel = gift.vipLevel.orZero(),
            richLevel = gift.richLevel.orZero(),
            linkUrl = gift.linkUrl ?: "",
            actUrl = gift.actUrl ?: "",
            gamePropInfo = localGamePropInfo,
            storeType = GiftStoreType.GIFT,
        )
    }

    giftList.addAll(gifts)

    return giftList
}
