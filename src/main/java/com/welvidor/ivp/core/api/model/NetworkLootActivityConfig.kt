/*
 * Holds an id and a name, either of which may be null.
 */
package com.welvidor.ivp.core.api.model

data class NetworkLootActivityConfig(
    val id: String?,
    val name: String?
)
