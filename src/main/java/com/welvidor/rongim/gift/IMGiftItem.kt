/*
 * Holds one gift's display and purchase data as a Parcelable, with parcel code generated from the
 * constructor properties. The selected and useConch flags default to false.
 */
package com.welvidor.rongim.gift

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IMGiftItem(
    var giftId: Int,
    var price: Int,
    var name: String,
    var displayType: Int,
    var gifType: Int,
    var categoryType: Int,
    var vipLevel: Int,
    var richLevel: Int,
    var desc: String,
    var isNewUserGift: Int,
    var daemonLevel: Int,
    // 成就等级
    var achieveLevel: Int,
    // 爱慕等级
    var loveLevel: Int,
    // 是否选中
    var selected: Boolean = false,
    var useConch: Boolean = false,
) : Parcelable
