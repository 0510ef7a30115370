/*
 * Mutable Parcelable record. @Parcelize generates its parcel code from all five constructor
 * properties.
 */
package com.welvidor.natives.ivp.chatroom.entity

import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShakeActiveBean(
    var desc: String,
    @JvmField
    var icon: String?,
    @JvmField
    var name: String,
    @JvmField
    var type: Int = 0,
    var url: String,
) : Parcelable
