/*
 * Holds one privilege row. Its icon and desc change as the shown level rises.
 */
package com.welvidor.natives.ivp.mainpage.vip

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipPrivilege(
    var icon: Int,
    val name: String,
    var desc: String,
    val requiredLevel: Int,
) : Parcelable
