package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable like NetworkPelnoRexItem, but taskNum is an Int and no taskStatus is kept.
 */
@Parcelize
data class NetworkPelnoRexSafe(
    val task: String,
    val taskNum: Int,
) : Parcelable
