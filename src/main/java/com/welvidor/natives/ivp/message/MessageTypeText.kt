package com.welvidor.natives.ivp.message

/** The colour of the names in a chat message: its sender's nickname colour. */
fun messageTypeText(chat: MChat): String = chat.sender.nicknameColorHex
