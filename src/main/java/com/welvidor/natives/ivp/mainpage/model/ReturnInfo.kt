/*
 * Parcelable pair of a description text and a list of ReturnPrize entries.
 */
package com.welvidor.natives.ivp.mainpage.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnInfo(
    val desc:String,
    val prizeList:ArrayList<ReturnPrize>
) : Parcelable{

}
