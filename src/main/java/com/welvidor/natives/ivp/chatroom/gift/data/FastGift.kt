/*
 * Describes a one-tap gift send as a per-round count times a number of rounds, with helpers for
 * label text, total, special and free checks.
 */
package com.welvidor.natives.ivp.chatroom.gift.data

import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.gift.data.GiftInfoExt.isSpecialGift

/**
 * 一键送礼的礼物数据类
 *
 * @property giftInfo 礼物详情
 * @property num 单个循环的礼物数量
 * @property time 礼物循环次数，一个值代表送一次
 */
data class FastGift(
    val giftInfo: GiftInfo,
    val num: Int = 1,
    val time: Int = 1,
) {
    fun getSizeText(): String {
        // num 10 and time 3 give "10x3", and getTotalCount gives 30.
        return "${num}x$time"
    }

    fun isSpecialGift(): Boolean = giftInfo.isSpecialGift()

    fun getTotalCount(): Int = num * time

    /**
     * A zero or negative price counts as free.
     */
    fun isFree(): Boolean = giftInfo.giftPrice <= 0
}
