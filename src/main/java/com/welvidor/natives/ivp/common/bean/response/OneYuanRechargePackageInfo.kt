/*
 * Holds two image URLs plus integer id, price, status and countdown values.
 */
package com.welvidor.natives.ivp.common.bean.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable writing and reading code.
 */
@Parcelize
data class OneYuanRechargePackageInfo(
    val imgUrl: String,
    val pkgInfoImgUrl: String,
    val oneYPkCountDown: Int,
    val oneYuanPackageStatus: Int,
    val pkgId: Int,
    val pkgStatus: Int,
    val price: Int,
) : Parcelable
