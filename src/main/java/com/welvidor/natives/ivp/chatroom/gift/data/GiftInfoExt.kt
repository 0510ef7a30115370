/*
 * Groups extension predicates that classify a GiftInfo by storeType, useType, packageType,
 * giftCategoryType and giftId, plus the helpers that pick a gift's icon. bindGiftIcon uses
 * isLootStorage and isPackageStore to choose between a local drawable, a package icon URL from
 * getPackageIconUrl and a load by giftId. isSpecialGift combines the category check with an
 * id-based check from the util package.
 */
package com.welvidor.natives.ivp.chatroom.gift.data

import android.widget.ImageView
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftStoreType
import com.welvidor.natives.ivp.chatroom.gift.util.isSpecialGift
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.sdk.R

object GiftInfoExt {

    fun GiftInfo.isTreasureStore(): Boolean {
        return this.storeType == GiftStoreType.TREASURE
    }

    fun GiftInfo.isGiftCategory6(): Boolean {
        return this.giftCategoryType == 6
    }

    fun GiftInfo.isGiftCategory12(): Boolean {
        return this.giftCategoryType == 12
    }

    fun GiftInfo.isUseType9(): Boolean {
        return this.useType == 9
    }

    fun GiftInfo.isPackageStore(): Boolean {
        return this.storeType == GiftStoreType.PACKAGE
    }

    fun GiftInfo.isPackageType11Or12(): Boolean {
        return this.packageType == 11 || this.packageType == 12
    }

    fun GiftInfo.isUseType11(): Boolean {
        return this.useType == 11
    }

    fun GiftInfo.isPackageType1001(): Boolean {
        return this.packageType == 1001
    }

    fun GiftInfo.isPackageType1002(): Boolean {
        return this.packageType == 1002
    }

    fun GiftInfo.isPackageType1003(): Boolean {
        return this.packageType == 1003
    }

    fun GiftInfo.isLootStorage(): Boolean {
        return this.packageType == 100099
    }

    fun GiftInfo.isUseType5Gift(): Boolean {
        // Both useType and giftId must match, so useType 5 with any other giftId is false; the two
        // checks below follow the same rule.
        return this.useType == 5 && this.giftId == 5001
    }

    fun GiftInfo.isUseType13Gift(): Boolean {
        return this.useType == 13 && this.giftId == 9999
    }

    fun GiftInfo.isUseType4Gift(): Boolean {
        return this.useType == 4 && this.giftId == 4001
    }

    fun GiftInfo.isUseType10(): Boolean {
        return this.useType == 10
    }

    /**
     * True for any one of three useType values.
     */
    fun GiftInfo.isBackpackUsable(): Boolean {
        return useType == 1 || useType == 6 || useType == 7
    }

    fun GiftInfo.hasGamePropInfo(): Boolean = this.gamePropInfo != null

    /**
     * 是否是特殊礼物
     */
    fun GiftInfo.isSpecialGift(): Boolean {
        // Category 6 alone is enough; otherwise the one-argument call resolves to the imported
        // id-based isSpecialGift, not to this member.
        return isGiftCategory6() || isSpecialGift(this.giftId)
    }

    /**
     * 对应背包中的不同图标
     *
     * @param type 等级或背包礼物类型
     */
    fun getPackageIconUrl(type: Int): String {
        // Types 1, 2, 3 and any unknown type all map to cyveNix1.png. File name casing differs
        // between entries and must match the server exactly.
        val resString = when (type) {
            1001 -> "gradlevel1.png"
            1002 -> "gradLevel2.png"
            1003 -> "gradLevel3.png"
            1, 2, 3 -> "cyveNix1.png"
            2001 -> "gradLevel4.png"
            2002 -> "gradLevel5.png"
            else -> "cyveNix1.png"
        }
        // No separator is inserted, so the result is baseUrl followed directly by the file name.
        return "${UrlHelper.baseUrl()}$resString"
    }

    /**
     * 为ImageView绑定礼物的相关图标
     */
    fun ImageView.bindGiftIcon(info: GiftInfo) {
        // The loot check runs before the package check, so a package-store item with the loot
        // packageType gets the local drawable rather than a URL.
        if (info.isLootStorage()) { // 夺宝道具，使用本地图片
            setImageResource(R.drawable.ivp_common_loot_storage)
        } else if (info.isPackageStore()) { // 背包
            // packageType is used as the icon type, so an unknown package type falls back to the
            // default icon.
            BitmapHelper.loadImage(context, this, getPackageIconUrl(info.packageType))
        } else { // 商店礼物
            BitmapHelper.displayImageById(this, info.giftId)
        }
    }
}
