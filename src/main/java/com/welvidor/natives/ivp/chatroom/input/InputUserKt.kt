/*
 * Supplies a default InputUser with id ALL_ID and maps RoomAudienceInfo to InputUser, keeping id,
 * name and mystery flag.
 */
@file:JvmName("InputUserKt")

package com.welvidor.natives.ivp.chatroom.input

import com.welvidor.ivp.core.data.model.toNickname
import com.welvidor.natives.ivp.common.bean.RoomAudienceInfo

const val ALL_ID = 0
val defaultUser = InputUser(ALL_ID, "所有人".toNickname(), false)

fun RoomAudienceInfo.toInputUser() = InputUser(id, name.toNickname(), isMystery)
