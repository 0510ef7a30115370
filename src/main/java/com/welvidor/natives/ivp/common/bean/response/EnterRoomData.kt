/*
 * Describes the data returned on entering a room as a Parcelable data class, and maps it into a
 * host welcome message. Parcelize writes every primary-constructor property, including the
 * giftStar list, which is why GiftStarBean is Parcelable too. toHostWelcome makes the host's
 * hostId and zNickName the sender and the user's uid and nickName the receiver, with privNotice as
 * content.
 */
package com.welvidor.natives.ivp.common.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.welvidor.natives.ivp.message.MHostWelcome
import com.welvidor.natives.ivp.message.MReceiver as ReceiverInfo
import com.welvidor.natives.ivp.message.MSender

/**
 * Only reads properties and builds a new message; the EnterRoomData itself, including its var
 * amount, is left unchanged.
 */
fun EnterRoomData.toHostWelcome(): MHostWelcome {
    // The sender comes from hostId and zNickName, not from the viewer's own uid and nickName.
    val roomSender = MSender(
        uid = hostId,
        nickname = zNickName
    )
    // The receiver is the entering user; swapping these with the sender fields would address the
    // welcome to the host.
    val info = ReceiverInfo(
        uid = uid,
        nickname = nickName
    )
    // Content is privNotice rather than pubNotice, so this message carries the private notice
    // text.
    return MHostWelcome(
        sender = roomSender,
        receiver = info,
        content = privNotice
    )
}

/**
 * 进房返回的数据
 */
@Parcelize
data class EnterRoomData(
    val activityTagUrl: String,
    val actiId: Int,// 活动id
    var amount: Long,
    val freeGift: String,
    val hostAvatar: String,
    val hostId: Int,
    val isAdmin: Int,// 管理员类型
    val isFollow: Int,// 是否关注
    val isLive: Int,
    val messageFmsUrl: String,
    val pubChatState: Int,
    val nickName: String,
    val privNotice: String,
    val pubNotice: String,
    val richLevel: Int,// 富豪等级
    val roomId: String,
    val uid: Int,
    val deamonType: Int,
    val specialGifts: Array<String>?,
    val userGodWealth: Long,
    val userMsg: UserMsgBean,
    val userSecretKey: String,// 用户secretkey
    val defaultRedPackageCommand: String,
    val verifyCode: String,
    val vip: Int,
    val zLevel: Int,
    val zNickName: String,
    val broadcastListNew: List<String>,// 横幅广播地址
    val giftStar: List<GiftStarBean>?,
    val streamNames: List<String>,
    val sGiftList: List<String>,
    val isPking: Int,// 判断是否在PK中
    val playUrl: String,
    val mixUrl: String,
    val isRoomLove: Int,// 判断是否是在互动的房间中
    val timeLimitedTaskEntry: String,
    val timeLimitedTaskEntryImg: String?,
    val allExtraSealList: List<Int>?,
    val selfSealInfo: List<Int>?,
    val firstChargeWelfare: Int?, // 首充福利
    val turntableTimes: Int?,
    val roomSystemMsg: String?,
    val liveDirection: Int?, // 视频朝向
    val gameStreamId: String,// 游戏流id
    val newHost: Boolean = false,// 是否新人主播
    val avatarId: Int,
    val bgVideoUrl: String,
    val sentPost: Boolean,
    val inAnnual: Boolean, // 是否周年活动中
) : Parcelable
