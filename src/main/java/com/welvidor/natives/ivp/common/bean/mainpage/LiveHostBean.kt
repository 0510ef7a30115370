/*
 * Carries one live-room host entry that Gson can fill from JSON, where the key leftTopTagUrlList
 * lands in tagUrlList, and that Android can pass between components as a Parcelable. All fields
 * are read-only except playing, which can change after parsing.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor parameters, so adding or removing a
 * parameter changes what gets written.
 */
@Parcelize
data class LiveHostBean(
    val authentication: Int,
    val city: String,
    val imgUrl: String,
    val isLive: Int,
    val level: Int,
    val mediaUrl: String,
    val mobileLiveAvatar: String,
    val ndTag: String,
    val nickName: String,
    val roomId: String,
    val roomPeople: Int,
    val roomType: Int,
    val tag: String,
    val title: String,
    val uid: String,
    val startTime: String,
    @Deprecated("")
    val isDGRecommend: Int,
    val isCashTask: Int,
    val playUrl: String,
    val liveType: Int,
    var playing: Boolean,
    val emceeShowLabel: Int,
    val leftBottomTagTxt: NetworkBottomStartTag?,
    @SerializedName("leftTopTagUrlList")
    val tagUrlList: List<String>?,
    val rightBottomTagUrl: String?,
    val liveDirection:Int?,
    val gameStringId: String?
): Parcelable
