package com.welvidor.natives.ivp.chatroom.entity

/**
 * 任务中心类型
 */
data class MissionTabBean(
    var status: Int = 0,//1所有 2进行中 3 待使用 4已完成
    var number: Int = 0,//代表类型未完成任务数量
    var selected: Boolean = false,
)
