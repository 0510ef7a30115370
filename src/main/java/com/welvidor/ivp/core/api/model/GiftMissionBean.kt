/*
 * Carries a gift mission's count, status, limit and total as integers.
 */
package com.welvidor.ivp.core.api.model

data class GiftMissionBean(
    val num: Int,
    val status: Int,
    val topLimit: Int,
    val total: Int
)
