/*
 * Keeps the user's gold and conch balances in memory as one app-wide instance, and both start at
 * zero until a setter runs. Every update path ends in setGold or setConch, so gold changes are
 * always logged. The text properties give each value as a decimal string.
 */
package com.welvidor.natives.ivp.common

import com.welvidor.ivp.core.pay.IvpCurrency
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.user.Balance
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BalanceRepository @Inject constructor() {
    private var gold: Long = 0
    val goldText: String
        get() = gold.toString()

    private var conch: Long = 0

    fun setGold(balance: Long) {
        Timber.i("update gold: $balance")
        gold = balance
    }

    fun setConch(balance: Long) {
        conch = balance
    }

    /**
     * Copies both amounts from a Balance object, gold first.
     */
    fun updateBalance(balance: Balance) {
        setGold(balance.goldAmount)
        setConch(balance.conchAmount)
    }

    fun setBalances(gold: Long, conch: Long) {
        setGold(gold)
        setConch(conch)
    }

    fun getGold(): Long {
        return gold
    }

    fun setBalanceByCurrency(amount: Long, currency: IvpCurrency) {
        when (currency) {
            IvpCurrency.GOLD -> setGold(amount)
            IvpCurrency.CONCH -> setConch(amount)
        }
    }

    fun getConch(): Long {
        return conch
    }

    val conchText: String
        get() = conch.toString()
}
