package com.welvidor.natives.ivp.chatroom.gift.data

/** Which custom value the gift panel's number input sets: the gift count, or how many sends. */
enum class SendGiftNumType {
    SEND_NUM,
    SEND_TIME;

    /** The largest value the input accepts. */
    fun maxValue(): Int = if (this == SEND_NUM) 9999 else 99
}
