/*
 * A Parcelable snapshot of sign-in state: the week's rewards, the signed dates and displayed
 * month, the button status and retroactiveTime.
 */
package com.welvidor.natives.ivp.mainpage.signin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.signin.SignInPeriod
import java.io.Serializable
import java.time.YearMonth

@Parcelize
data class SignInModel(
    val weekInfo: List<SignInWeekModel>,
    val monthSignedDateList: List<Serializable>,
    val currentMonth: YearMonth,
    val status: SignInPeriod,
    val retroactiveTime: Int,
) : Parcelable
