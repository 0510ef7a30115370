/*
 * Parcelable value for one prop in a fire box, carrying a drawable resource id, a remote icon URL,
 * a count and a name.
 */
package com.welvidor.natives.ivp.mission.firerank

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class FireBoxProp(
    @DrawableRes val iconResId: Int,
    val iconUrl: String,
    val number: Int,
    val name: String
) : Parcelable
