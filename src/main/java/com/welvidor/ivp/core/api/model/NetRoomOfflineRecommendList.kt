/*
 * Wraps the emcee entries of an offline room recommendation in one list.
 */
package com.welvidor.ivp.core.api.model

data class NetRoomOfflineRecommendList(
    val emceeList: List<NetRoomOfflineRecommendEmcee>,
)
