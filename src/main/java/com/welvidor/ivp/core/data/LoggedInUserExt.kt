/*
 * Read-only extension properties expose fields nested in basicInfo and loggedInInfo, recomputing
 * each value on every get.
 */
package com.welvidor.ivp.core.data

import com.welvidor.natives.emotion.LoggedInUserPrefs

val LoggedInUserPrefs.auth: Boolean
    get() = basicInfo.auth

val LoggedInUserPrefs.avatarId: Int
    get() = basicInfo.avatarId

val LoggedInUserPrefs.avatar: String
    get() = basicInfo.avatarUrl

/**
 * Creates a new PushState on each access and reuses teenagerModeOn, so push code sees the combined
 * flag.
 */
val LoggedInUserPrefs.pushState: PushState
    get() = PushState(
        uid = uid,
        teenagerModeOn = teenagerModeOn,
        pushDisable = loggedInInfo.pushDisable,
    )

/**
 * 检查 loggedInInfo.teenagerSwitcherOpen 和 loggedInInfo.teenagerMode 开关的状态，
 * 一起用来判断当前是不是青少年模式打开的状态
 */
val LoggedInUserPrefs.teenagerModeOn: Boolean
    get() = loggedInInfo.run {
        teenagerSwitcherOpen && teenagerMode
    }
