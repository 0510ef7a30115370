/*
 * Groups a list of AI models under one type name string.
 */
package com.welvidor.ivp.core.api.model

data class NetworkAIList(
    val typeName: String,
    val modelList: List<NetworkAIModel>,
)
