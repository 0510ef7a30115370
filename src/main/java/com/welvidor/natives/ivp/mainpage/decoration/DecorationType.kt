package com.welvidor.natives.ivp.mainpage.decoration

import com.welvidor.natives.ivp.user.UserType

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
