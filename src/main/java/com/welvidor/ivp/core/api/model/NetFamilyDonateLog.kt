/*
 * Wraps a single log string, so data class equality compares only that string.
 */
package com.welvidor.ivp.core.api.model

data class NetFamilyDonateLog(
    val log: String,
)
