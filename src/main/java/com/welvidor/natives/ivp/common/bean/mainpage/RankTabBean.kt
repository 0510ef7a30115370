/*
 * Groups gift, user, room and level fields into one data class that can be parceled or serialized.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Parcelize generates the Parcel code from all twelve constructor properties; only avatarFrameId
 * is read-only.
 */
@Parcelize
data class RankTabBean(
    var giftName: String,
    var giftNum: Int,
    var giftSn: String,
    var imgUrl: String,
    var isLive: Int,
    var level: Int,
    var nickname: String,
    var roomId: String,
    var userId: Int,
    var vip: Int,
    var richLevel: Int,
    val avatarFrameId: Int
) : Serializable, Parcelable
