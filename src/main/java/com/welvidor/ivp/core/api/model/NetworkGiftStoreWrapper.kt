/*
 * Holds a gift-store response with its status code, message, store data and two balances.
 */
package com.welvidor.ivp.core.api.model

data class NetworkGiftStoreWrapper(
    val code: Int,
    val data: NetworkGiftStore,
    val message: String,
    val requeststamp: String,
    val amount: Long,
    val conchAmount: Long
)
