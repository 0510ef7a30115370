/*
 * Outcome of a conch package purchase: the new balance on success, or insufficient balance.
 */
package com.welvidor.natives.ivp.common.pay

import com.welvidor.natives.ivp.user.Balance

sealed class BuyConchPackageResult {
    data class Success(val balance: Balance) : BuyConchPackageResult()
    data object InsufficientBalance : BuyConchPackageResult()
}
