package com.welvidor.natives.ivp.common.bean.response

import app.chat.message.HostWelcomeMessage
import app.chat.message.ReceiverInfo
import app.chat.message.RoomSender

/**
 * Host fields fill the sender, uid and nickName fill the receiver, and privNotice becomes the
 * body.
 */
fun EnterRoomData.toHostWelcome(): HostWelcomeMessage {
    val roomSender = RoomSender(
        sn = hostId,
        nickName = zNickName
    )
    val info = ReceiverInfo(
        sn = uid,
        nickName = nickName
    )
    return HostWelcomeMessage(
        sender = roomSender,
        receiver = info,
        content = privNotice
    )
}
