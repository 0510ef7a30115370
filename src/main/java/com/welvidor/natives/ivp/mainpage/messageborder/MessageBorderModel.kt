/*
 * Holds one message-border entry; only name and desc lack defaults, so every other field may be
 * omitted when building one.
 */
package com.welvidor.natives.ivp.mainpage.messageborder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code; selected is the only mutable property.
 */
@Parcelize
data class MessageBorderModel(
    val id: Int = 0,
    val icon: String = "",
    val name: String,
    val desc: String,
    val obtainApproach: String = "",
    val validDays: Int = -1,
    val previewImg: String = "",
    val activityUrl: String = "",
    val defaultPreviewResId: Int = 0,
    val hideObtain: Boolean = false,
    var selected: Boolean = false,
    val from: String = "",
    val fromType: Int = 0,
) : Parcelable
