/*
 * Holds one live host entry parsed from JSON by Gson, which reads the leftTopTagUrlList key into
 * tagUrlList; it can travel between Android components as a Parcelable or a Serializable.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Parcelize writes every constructor property, in order, so adding one changes the parcel. The
 * mutable playing flag is parceled too. Gson skips this constructor, so a non-null field still
 * gets null when the JSON lacks its key.
 */
@Parcelize
data class NetLiveHost(
    val actTag: String?,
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
    //主播方向
    val liveDirection: Int?,
    //记录gameId
    val gameStringId: String?,
    val extraInfo: NetLiveHostExtraInfo?
) : Serializable, Parcelable
