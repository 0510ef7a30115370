/*
 * Wraps an integer result code with a list of nearby-user records.
 */
package com.welvidor.ivp.core.api.model

data class IMNearbyListResponse(
    val result: Int,
    val data: List<IMNearby>,
)
