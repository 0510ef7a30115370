/*
 * Four-field value that @Parcelize lets Android pass between components as a Parcelable.
 */
package com.welvidor.ivp.core.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AchievementMessageContent(
    val name: String,
    val icon: String,
    val starNum: Int,
    val h5Url: String,
) : Parcelable
