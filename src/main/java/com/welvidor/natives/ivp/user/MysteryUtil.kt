/*
 * Returns the localized mystery_man string instead of the nickname when isMystery is true, else
 * the nickname.
 */
@file:JvmName("MysteryUtil")

package com.welvidor.natives.ivp.user

import android.content.Context
import com.welvidor.natives.ivp.sdk.R

fun displayNickname(context: Context, nickname: String, isMystery: Boolean): String {
    return if (isMystery) {
        context.getString(R.string.mystery_man)
    } else {
        nickname
    }
}
