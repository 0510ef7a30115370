/*
 * Extension functions on SelectedGift pick the action label from whether the gift's category index
 * marks it as a store item.
 */
package com.welvidor.natives.ivp.chatroom.entity

import android.content.Context

import com.welvidor.natives.ivp.sdk.R

/**
 * The label is resolved through context, so it follows the current locale.
 */
fun SelectedGift.actionString(context: Context): String {
    return if (this.isStore()) {
        if (this.giftInfo.gamePropInfo != null) {
            // 游戏道具
            context.getString(R.string.imi_gift_nav_game)
        } else {
            // 常规商店道具
            context.getString(R.string.imi_gift_use)
        }
    } else {
        // 其他情况
        context.getString(R.string.imi_gift_send)
    }
}

/**
 * Any index other than 5, including negatives, counts as non-store.
 */
fun SelectedGift.isStore(): Boolean {
    // 商店分类的下标为 5
    return this.categoryIndex == 5
}
