/*
 * Immutable Parcelable record whose datas field nests NetworkPelnoRexItem lists two levels deep.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NetworkPelnoRex(
    val currStar: Int,
    val datas: List<List<NetworkPelnoRexItem>>,
    val safe: List<NetworkPelnoRexSafe>,
    val safeDesc: String,
    val weekStars: Int,
) : Parcelable
