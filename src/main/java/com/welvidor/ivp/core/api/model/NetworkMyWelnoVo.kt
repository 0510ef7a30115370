/*
 * Wraps a single list of NetworkMyWelnoVoItem entries, with no other fields.
 */
package com.welvidor.ivp.core.api.model

data class NetworkMyWelnoVo(
    val list: List<NetworkMyWelnoVoItem>,
)
