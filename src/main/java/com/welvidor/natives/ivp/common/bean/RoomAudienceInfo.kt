/*
 * Mutable holder for one audience member's data, with every field defaulted so an empty instance
 * can be built; Gson maps the JSON keys userId, goodnum, nickName, avatar and vipLevel onto
 * differently named properties.
 */
package com.welvidor.natives.ivp.common.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlin.jvm.JvmField

/**
 * Parcelize generates the parceling code only from constructor properties, so a new field must be
 * added to the constructor to be parceled.
 */
@Parcelize
data class RoomAudienceInfo(
    @JvmField var badgeIds: String = "",
    @JvmField var car: Int = 0,
    var type: Int = 0,
    var isFollow: Boolean = false,
    var guardType: Int = 0,
    var isAtRoom: Boolean = false,
    @JvmField var isMystery: Boolean = false,
    var isEmcee: Boolean = false,
    var avatarFrameId: Int = 0,
    @SerializedName("userId")
    @JvmField var id: Int = 0,
    @SerializedName("goodnum")
    @JvmField var goodNum: Int = 0,
    /** 昵称 */
    @SerializedName("nickName")
    @JvmField var name: String = "",
    @SerializedName("avatar")
    @JvmField var avatarUrl: String = "",
    @JvmField var level: Int = 0,
    var richLevel: Int = 0,
    @SerializedName("vipLevel")
    @JvmField var vip: Int = 0,
    @JvmField var isHasAuthen: Boolean = false,
    /** The seal the room set on the user (0: none). */
    var seal: Int = 0
) : Parcelable
