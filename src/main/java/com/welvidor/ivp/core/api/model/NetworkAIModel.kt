/*
 * One AI model entry: its name and two non-null URL strings.
 */
package com.welvidor.ivp.core.api.model

data class NetworkAIModel(
    val modelName: String,
    val modelUrl: String,
    val modelMinUrl: String,
)
