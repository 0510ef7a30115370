package com.welvidor.natives.ivp.mainpage.decoration

import com.welvidor.natives.ivp.user.UserType
import androidx.annotation.DrawableRes
import com.welvidor.natives.ivp.R

/**
 * The kinds of decoration, one page each in the decoration screen and one row each in the mine
 * page. [userType] says who owns the kind (a host-only kind is left out of a plain user's list,
 * a user-only kind out of a host's); a hidden kind is listed to nobody. The declaration order is
 * the page order that mainpage.MainPagerAdapter picks by ordinal.
 */
enum class DecorationType(
    val label: String,
    @DrawableRes val iconRes: Int,
    val userType: UserType = UserType.ALL,
    val isHidden: Boolean = false,
) {
    BADGE("勋章", R.drawable.mine_badge_ic),
    CAR("座驾", R.drawable.mine_car_ic),
    CHAT_BORDER("聊天框", R.drawable.mine_chat_border_ic),
    ANIMATED_AVATAR("头像框", R.drawable.mine_avatar_ic),
    HORN_STYLE("喇叭样式", R.drawable.mine_horn_ic),
    SKILL("技能", R.drawable.mine_skill_ic, UserType.HOST),
    // Room backgrounds have no mine-page row (no icon): they are picked in the room.
    ROOM_BG("房间背景", 0, UserType.HOST, isHidden = true);

    /** The row text in the mine page. */
    val displayName: String
        get() = label
}

fun getHostDecorationTypes(): List<DecorationType> {
    return DecorationType.entries.filter { it.userType != UserType.HOST && !it.isHidden }
}

/**
 * Label plus "我的" prefix and ">>" suffix, used as the entry row's text below the owned items;
 * myLabel is the same without the suffix.
 */
val DecorationType.myTitle: String
    get() = "我的${label}>>"

// The horn style tab is shown with a shorter title
val DecorationType.shortTitle: String
    get() = if (this == DecorationType.HORN_STYLE) "喇叭" else label

val DecorationType.allTitle: String
    get() = "全部${label}"

val DecorationType.myLabel: String
    get() = "我的${label}"

fun getUserDecorationTypes(): List<DecorationType> {
    return DecorationType.entries.filter { it.userType != UserType.USER && !it.isHidden }
}
