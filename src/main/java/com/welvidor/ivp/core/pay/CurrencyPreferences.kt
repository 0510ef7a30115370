package com.welvidor.ivp.core.pay

import android.content.SharedPreferences

const val CURRENCY_GOLD = 0
const val CURRENCY_CONCH = 1

/**
 * Any value other than CURRENCY_CONCH, including unknown ones, falls back to GOLD.
 */
fun Int.toCurrency() = when (this) {
    CURRENCY_CONCH -> IvpCurrency.CONCH
    else -> IvpCurrency.GOLD
}

fun loadCurrency(sp: SharedPreferences): IvpCurrency {
    return when (getCurrencyType(sp)) {
        CURRENCY_CONCH -> IvpCurrency.CONCH
        else -> IvpCurrency.GOLD
    }
}

const val PAY_PREF_KEY = "im_pay"

/**
 * Returns CURRENCY_GOLD when nothing has been saved yet.
 */
fun getCurrencyType(sp: SharedPreferences): Int {
    return sp.getInt(PAY_PREF_KEY, CURRENCY_GOLD)
}

fun saveCurrencyType(sp: SharedPreferences, currencyType: Int) {
    // apply() persists asynchronously, but later reads see the new value at once.
    sp.edit().putInt(PAY_PREF_KEY, currencyType).apply()
}
