/*
 * Carries a room id and an extra URL string as a parcelable bundle.
 */
package com.welvidor.natives.ivp.chatroom.gift.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeekCardWebViewBundle(
    val roomId: String,
    val urlExtra: String
) : Parcelable
