/*
 * Immutable-by-parcel data holder for one fire box entry: its number, chat border icon, preview
 * and valid days, treasure box icon and count, and the props it contains.
 */
package com.welvidor.natives.ivp.mission.firerank

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so the detail and its whole prop list can travel in a
 * Bundle or Intent.
 */
@Parcelize
data class FireBoxDetail(
    var no: Int,
    var chatBorderIconUrl: String,
    var chatBorderPreviewUrl: String,
    var chatBorderValidDays: Int,
    val treasureBoxIconUrl: String,
    var treasureBoxNumber: Int,
    val treasureProps: List<FireBoxProp>
) : Parcelable
