/*
 * Carries one user message record that can be handed between Android components as a Parcelable.
 */
package com.welvidor.natives.ivp.common.bean.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so partial data still builds; only watch can change, and only
 * userBadgeIds may be null.
 */
@Parcelize
data class UserMsgBean(
    val code: Int = 0,
    val type: Int = 1,
    val cqjSkill: Int = 0,
    val act: Int = 0,
    val avatar: String = "",
    val fi: Int = 0,
    val fn: String = "",
    val goodNum: Int = 0,
    val msg: String = "",
    val userBadgeIds: String? = null,
    var watch: Int = 0,
    val loveLv: Int = 0,
    val loveName: String = "",
    val goldLv: Int = 0
) : Parcelable
