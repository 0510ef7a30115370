/*
 * Wraps a display name with a flag that replaces both its full and short forms with a fixed
 * placeholder.
 */
package com.welvidor.ivp.core.data.model

import android.os.Parcelable

import app.ui2.CommonUtils

import kotlinx.parcelize.Parcelize

@Parcelize
data class IvpNickname(
    val name: String,
    val mystery: Boolean = false,
) : Parcelable {

    val fullName: String
        get() = if (mystery) "神秘人" else name

    val shortName: String
        get() = if (mystery) "神秘人" else
            CommonUtils.truncate(6, name)
}

/**
 * Builds a visible nickname, because mystery defaults to false.
 */
fun String.toNickname() = IvpNickname(this)
