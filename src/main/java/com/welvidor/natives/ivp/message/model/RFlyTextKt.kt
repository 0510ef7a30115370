package com.welvidor.natives.ivp.message.model

import com.welvidor.natives.ivp.message.MChat
import com.welvidor.natives.ivp.message.MSender

/**
 * The nickname goes into nickname, and flyText = true marks the chat as fly-screen text. Only
 * uid, nickname and hide reach the chat.
 */
fun RFlyText.toChat(): MChat = MChat(
    sender = MSender(uid = sender.uid, nickname = sender.nickname, hide = sender.hide),
    content = content,
    flyText = true,
)
