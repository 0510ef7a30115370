/*
 * Parcelable description of one pack: its purchase limit, image strings, a Long version and its
 * VIP level.
 */
package com.welvidor.natives.ivp.common.fragment

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperPack(
    val packId: Int,
    val buyLimit: Int,
    val imgResource: MutableList<String>,
    val version: Long,
    val vipLevel: Int
) : Parcelable
