/*
 * Pairs an impressionDesc string with a num count, which defaults to zero when omitted.
 */
package com.welvidor.ivp.core.api.model

data class NetworkImpression(
    val impressionDesc: String,
    val num: Int = 0,
)
