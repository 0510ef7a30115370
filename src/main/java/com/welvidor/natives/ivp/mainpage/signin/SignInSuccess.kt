/*
 * Pairs a calendar date with a flag marking a retroactive sign-in.
 */
package com.welvidor.natives.ivp.mainpage.signin

import java.time.LocalDate

data class SignInSuccess(
    val localDate: LocalDate,
    val retroactive: Boolean,
)
