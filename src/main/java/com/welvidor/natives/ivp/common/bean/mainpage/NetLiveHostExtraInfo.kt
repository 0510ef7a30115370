/*
 * Carries one nullable integer flag that can be passed through a Bundle, since Parcelize generates
 * the Parcelable code and Serializable allows Java serialization.
 */
package com.welvidor.natives.ivp.common.bean.mainpage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class NetLiveHostExtraInfo(
    val ndBufFlag: Int?,
) : Serializable, Parcelable
