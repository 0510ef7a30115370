/*
 * Holds a typed custom gift count and derives the input hint, the digit limit and the capped value
 * from the type's maxValue.
 */
package com.welvidor.natives.ivp.chatroom.gift.data

/**
 * 自定义礼物数量的数据类
 *
 * @property type 类型：数量或次数
 * @property num 当前已输入的数量
 */
data class CustomSendGiftNum(
    val type: SendGiftNumType,
    val num: Int,
) {
    fun getHintText(): String {
        return when (type) {
            SendGiftNumType.SEND_NUM -> "此处输入礼物数量，至多${type.maxValue()}"
            SendGiftNumType.SEND_TIME -> "此处输入送礼物次数，至多${type.maxValue()}"
        }
    }

    fun getMaxDigits(): Int {
        // Digit count of the maximum: a maximum of 999 gives 3.
        return type.maxValue().toString().length
    }

    fun getClampedNum(): Int {
        // Caps from above only, so a negative num passes through unchanged.
        return num.coerceAtMost(type.maxValue())
    }
}
