/*
 * Holds room data as a Kotlin data class that can be written to and restored from an Android
 * Parcel. Every property is nullable except avatarFrameId, so readers must handle missing values
 * and any instance must supply an avatarFrameId. amount is the only var, so the balance can be
 * changed on an existing instance without copying it.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NetworkRoomData(
    val actiId: Int?,
    val actTag: String?,
    var amount: Long?, // 用户账户余额
    val carPngFilePath: String?,
    val carSwfFilePath: String?,
    val fmsUrl: String?,
    val verParams: String?,
    val freeGift: String?,
    val giftIconProgress: String?,
    val hide: Int?, // 房间隐藏 0：公开 1：隐藏
    val hostAvatar: String?,
    val hostId: Int?,
    val isAdmin: Int?,
    val isAthentication: Int?,
    val isFollow: Int?,
    val isLive: Int?, // 1 主播正在直播 2 主播已经下播
    val isRowMike: Int?,
    val isShowNewUserWelfare: Int?,
    val jIsAuthentication: Int?,
    val jLevel: Int?,
    val jNickName: String?,
    val jRichLevel: Int?,
    val juId: Int?,
    val level: Int?,
    val messageFmsUrl: String?,
    val pubChatState: Int?,
    val micUserInfo: NetworkMicUserInfoBean?,
    val nickName: String?,
    val privNotice: String?,
    val props: String?,
    val pubNotice: String?,
    val pubUrl: String?,
    val red5Url: String?,
    val red5UrlRtmpt: String?,
    val richLevel: Int?,
    val role: String?,
    val roomId: String?,
    val roomType: String?,
    val seal: String?,
    val uid: Int?,
    val userGodWealth: Long?,
    @Deprecated("use '1006#setRoomAttr' instead")
    val roomAttr: String?, // 房间属性（开麦类型用）
    val setRoomAttr: Int?, // 房间属性（开麦类型用）
    val deamonType: Int?, // 房间属性（1普通 2上麦 4上麦+密码 5密码主播 6 上麦+密码+运营 7密码+运营）
    val specialGifts: Array<String>?,
    val userMsg: NetworkUserMsgBean?,
    val userSecretKey: String?,
    val defaultRedPackageCommand: String?,
    val verifyCode: String?,
    val vip: Int?,
    val zLevel: Int?,
    val zNickName: String?,
    val avatarFrameId: Int,
    val broadcastListNew: List<String>?,
    val giftStar: List<NetworkGiftStarBean>?,
    val streamNames: List<String>?,
    val sGiftList: List<String>?,
    val oneYuanPackageStatus: Int?,
    val isPking: Int?, // 1pk中 0 不在pk
    val playUrl: String?, // pk直播 房间拉流地址
    val mixUrl: String?, // pk直播 第三方直播地址
    val isRoomLove: Int?, // 人气功能开关
    val randomPkRank: Int?, //是否可以接受随机PK  排位段位
    val timeLimitedTaskEntry: String?, //开麦拉票入口
    val timeLimitedTaskEntryImg: String?, //开麦拉票入口
    val allExtraSealList: List<Int>?, //全部额外授权的印章列表（主播用）
    val selfSealInfo: List<Int>?, //当前用户独登授权的印章列表
    val firstChargeWelfare: Int?, //新用户首充福利（0或12）
    val turntableTimes: Int?, //玩游戏次数
    val roomSystemMsg: String?, // 房间系统公告 第二次进房间公告
    val ndsdStatus: Int?, // 年度盛典 0 未加入 1 已加入
    val liveDirection: Int?, // 1横屏 2竖屏
    @Deprecated("游戏pk已移除")
    val gameStreamId: String?, //游戏pk流id
    val isNewEmcee: String?, // 是否 新人开播转点赞图标
    val micGame: Int?, //当前H5小游戏id
    val micGameUrl: String?, //当前H5小游戏链接
    val micGameId: String?, //当前H5小游戏活动id
    val micGameUserId: String?, //当前H5小游戏活动对应用户id
    val dalvoTecMp4Path: String?, //背景 mp4 视频
    val hostSendPersonNewsFlag: Int?, //主播是否可以发送 【房间人员消息通知】开关
) : Parcelable
