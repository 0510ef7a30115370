/*
 * Carries nullable mic user fields; @Parcelize generates the Parcelable code that lets an instance
 * go into a Bundle.
 */
package com.welvidor.ivp.core.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NetworkMicUserInfoBean(
    val isEmcee: Int?,
    val level: Int?,
    val nickName: String?,
    val richLevel: Int?,
    val userId: Int?
) : Parcelable
