/*
 * Top-level wrapper holding the list of typed AI model groups.
 */
package com.welvidor.ivp.core.api.model

data class NetworkAIInfo(
    val list: List<NetworkAIList>,
)
