/*
 * Holds an optional tag text and an optional background colour integer, with Parcelize generating
 * the Parcelable code.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class NetworkBottomStartTag(
    val txt: String?,
    val bgColor: Int?,
) : Serializable, Parcelable
