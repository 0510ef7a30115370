/*
 * Holds an Int code plus two nullable amounts that are typed as String rather than numbers.
 */
package com.welvidor.ivp.core.api.model

data class NetworkRechargeDiscountInfo(
    val code: Int,
    val amountAdditional: String?,
    val amountAdditionalLimit: String?,
)
