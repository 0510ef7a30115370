/*
 * Pairs a prize description with the sign-in status type imported under an alias.
 */
package com.welvidor.natives.ivp.mainpage.signin

import app.signin.SignInPeriod as SignInStatus

data class MineSignInEntryInfo(
    val prizeDesc: String,
    val status: SignInStatus,
)
