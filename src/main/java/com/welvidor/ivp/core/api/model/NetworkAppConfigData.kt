/*
 * Holds five nullable values, so callers must handle any being null.
 */
package com.welvidor.ivp.core.api.model

data class NetworkAppConfigData(
    val icon: String?,
    val imgPrefix: String?,
    val name: String?,
    val status: Int?,
    val urlPrefix: String?,
)
