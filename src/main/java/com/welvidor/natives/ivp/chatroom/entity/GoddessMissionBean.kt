/*
 * Holds one mission entry (name, prize, progress, status, icon, guide link and newbie-task data)
 * and can be passed between Android components as a Parcelable.
 */
package com.welvidor.natives.ivp.chatroom.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel write and read code from the primary constructor properties, so
 * any field added to the constructor is serialized as well.
 */
@Parcelize
data class GoddessMissionBean(
    var id: Int = 0,
    var name: String,
    var prize: String,
    var process: String,
    var status: Int = 0,
    var icon: String,
    var guideId: Int = 0,
    var guideMessage: String,
    var guideName: String,
    var guideUrl: String,
    val newerTaskFlag: Int,     // 新手任务位
    val descInfo: String,       // 任务描述内容
    val valueInfo: String,      // 任务的进度值

) : Parcelable
