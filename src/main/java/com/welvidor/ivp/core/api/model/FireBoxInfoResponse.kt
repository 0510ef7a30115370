/*
 * Wraps a single non-null list of Box entries.
 */
package com.welvidor.ivp.core.api.model

data class FireBoxInfoResponse(
    val boxList: List<Box>,
)
