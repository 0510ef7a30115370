/*
 * Holds one gift's catalogue data as a mutable Parcelable data class so it can be written to a
 * Parcel. Every property has a default, so GiftInfo() builds an empty gift with progress at -1 and
 * storeType NONE.
 */
package com.welvidor.natives.ivp.chatroom.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kotlin.jvm.JvmField

@Parcelize
data class GiftInfo(
    @JvmField
    var giftId: Int = 0,
    @JvmField
    var giftName: String = "",
    @JvmField
    var giftPrice: Int = 0,
    @JvmField
    var displayType: Int = 0,
    @JvmField
    var giftGifType: Int = 0,
    @JvmField
    var giftCategoryType: Int = 0,
    @JvmField
    var storeNum: Int = 0,
    @JvmField
    var useType: Int = 0,
    @JvmField
    var packageType: Int = 0,
    @JvmField
    var vipLevel: Int = 0,
    @JvmField
    var richLevel: Int = 0,
    @JvmField
    var treasureId: Int = 0,
    var treasureIdList: ArrayList<Int> = ArrayList(),
    @JvmField
    var isNewUserGift: Int = 0,
    @JvmField
    var desc: String = "",
    @JvmField
    var daemonLevel: Int = 0,
    @JvmField
    var items: ArrayList<GiftItemInfo> = ArrayList(),
    @JvmField
    var achieveLevel: Int = 0,
    /**
     * 礼物等级进度，默认 -1
     */
    var progress: Int = -1,
    @JvmField
    var loveLevel: Int = 0,
    @JvmField
    var linkUrl: String = "",
    @JvmField
    var actUrl: String = "",
    val gamePropInfo: StoreGamePropInfo? = null,  // 游戏道具信息
    val storeType: GiftStoreType = GiftStoreType.NONE,
    val giftStar: Boolean = false,
    var isSelected: Boolean = false
) : Parcelable
