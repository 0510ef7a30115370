/*
 * Parcelable holder of a level plus left and right progress values.
 */
package com.welvidor.natives.ivp.mainpage.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MineGradeBean(
    val progressLeft:Long,
    val progressRight:Long,
    val level: Int,
) : Parcelable{

}
