/*
 * A single-field wrapper that holds an amount as a Long, so large values fit.
 */
package com.welvidor.ivp.core.api.model

data class NetworkFlyText(
    val amount: Long
)
