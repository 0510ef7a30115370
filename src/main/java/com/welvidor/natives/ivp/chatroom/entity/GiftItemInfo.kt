package com.welvidor.natives.ivp.chatroom.entity

import android.os.Parcelable
import com.welvidor.ivp.core.UiText
import kotlinx.parcelize.Parcelize

/**
 * One item inside a gift, package or treasure: [num] of item [id], of [type] (1 gold, 2/6/8 gift,
 * 3 sunshine, 4 car, 5 badge, 7 experience, 11 conch, 12 love, 14 first-recharge). Its picture is
 * either a remote [icon] url or a local drawable [resId]; the two are filled in when both are empty.
 */
@Parcelize
data class GiftItemInfo(
    var id: Int = 0,
    var name: UiText = UiText.DynamicString(""),
    var num: Int = 0,
    var type: Int = 0,
    var icon: String = "",
    var resId: Int = 0,
) : Parcelable
