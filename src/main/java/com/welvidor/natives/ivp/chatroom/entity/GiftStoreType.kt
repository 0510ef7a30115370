package com.welvidor.natives.ivp.chatroom.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 礼物类型。
 */
@Parcelize
enum class GiftStoreType : Parcelable {
    /**
     * 空。
     */
    NONE,

    /**
     * 普通礼物。
     */
    GIFT,

    /**
     * 宝藏。
     */
    TREASURE,

    /**
     * 背包。
     */
    PACKAGE,
}
