/*
 * Holds seven read-only Int fields; as a data class it gets field-based equals, hashCode, toString
 * and copy.
 */
package com.welvidor.ivp.core.api.model

data class ReportOnlineResponse(
    val result: Int,
    val num: Int,
    val reach: Int,
    val status: Int,
    val step: Int,
    val topLimit: Int,
    val total: Int
)
