/*
 * One day's reward entry in the week list; signedIn is set in place by SignInView.setSignInDay.
 */
package com.welvidor.natives.ivp.mainpage.signin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignInWeekModel(
    val id: Int,
    val iconUrl: String,
    val prizeNum: String,
    val prizeDesc: String,
    var signedIn: Boolean,
) : Parcelable
