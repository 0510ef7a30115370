package com.welvidor.natives.ivp.chatroom.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property into the parcel, so added fields travel with it; the
 * defaults apply only when constructed in Kotlin.
 */
@Parcelize
data class MissionModel(
    var id: Int = 0,// 任务id
    var name: String,// 任务名称
    var prize: String,// 奖品名称
    var process: String,// 任务进度（前面的数字）
    var status: Int = 0,// 任务状态   1所有 2进行中 3 待使用 4已完成
    var icon: String,// 奖品干图片链接
    var guideId: Int = 0,// 引导会话id
    var guideMessage: String,// 引导会话内容
    var guideName: String,// 引导会话按钮文字名称
    var guideUrl: String,// 引导会话点击URL
    val newerTaskFlag: Int,// 新手任务标记
    val descInfo: String, // 任务描述
    val valueInfo: String,// 任务范围
    val giftId: Int = 0,
    val lucky: Boolean = false,
    val rechargeAmount: Int = 0,
) : Parcelable
