package com.welvidor.ivp.core.api.model

/**
 * Holds the same message pair as SimpleResult but is keyed on status instead of result.
 */
data class SimpleStatus(
    val status: Int,
    val msg: String?,
    val message: String?,
)
