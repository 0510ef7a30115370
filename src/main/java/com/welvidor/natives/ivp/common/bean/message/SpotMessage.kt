/*
 * Bundles gift, avatar, room and activity timing values into one Parcelable record for passing
 * between Android components.
 */
package com.welvidor.natives.ivp.common.bean.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from every primary-constructor property, so adding a
 * field here changes the parcel format.
 */
@Parcelize
data class SpotMessage(
    var avatar: String,
    val avatarId: Int,
    var targetAvatar: String,
    val targetAvatarId: Int,
    var fn: String,
    var tn: String,
    var giftNum: Int = 0,
    var giftSn: String,
    var giftName: String,
    var area: Int = 0,
    var timestamp: String,
    var totalPrice: Int = 0,
    var hostId: String,
    var curNo: Int = 0,
    var isLuck: Int = 0,
    var roomId: String,
    val activityUrl: String,
    val activityStartTime: Long,
    val activityRemainTime: Long,
    val serverCurrentTime: Long,
) : Parcelable
