/*
 * Describes a user on a mic, with their levels and an isEmcee value.
 */
package com.welvidor.natives.ivp.common.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MicUserInfoBean(
    val isEmcee: Int,
    val level: Int,
    val nickName: String,
    val richLevel: Int,
    val userId: Int
) : Parcelable
