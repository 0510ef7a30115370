/*
 * Parcelize generates the Parcelable code, so this three-field record can travel in Bundles or
 * Intents.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NetPostLevel(
    val bgUrl: String,
    val level: Int,
    val name: String
) : Parcelable
