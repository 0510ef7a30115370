package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle; taskNum is a String here, unlike
 * NetworkPelnoRexSafe.
 */
@Parcelize
data class NetworkPelnoRexItem(
    val task: String,
    val taskNum: String,
    val taskStatus : Int,
) : Parcelable
