/*
 * Pairs a result code with a list of IMFocusBean entries.
 */
package com.welvidor.ivp.core.api.model

data class IMFocusListResponse(
    val result: Int,
    val data: List<IMFocusBean>,
)
