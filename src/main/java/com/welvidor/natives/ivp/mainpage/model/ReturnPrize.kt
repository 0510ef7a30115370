/*
 * Parcelable prize entry made of a description text and an integer type.
 */
package com.welvidor.natives.ivp.mainpage.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnPrize(
    val desc:String,
     val type:Int
): Parcelable{

}
