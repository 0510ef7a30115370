/*
 * Groups NetworkImpression entries together with a separate list of preset strings.
 */
package com.welvidor.ivp.core.api.model

data class NetworkImpressionList(
    val list: List<NetworkImpression>,
    val presetList: List<String>,
)
