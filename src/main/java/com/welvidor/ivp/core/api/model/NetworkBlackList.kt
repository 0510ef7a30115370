/*
 * Wraps a list of BlockUser entries from the core data package in one object.
 */
package com.welvidor.ivp.core.api.model

import com.welvidor.ivp.core.data.BlockUser

data class NetworkBlackList(
    val list: List<BlockUser>
)
