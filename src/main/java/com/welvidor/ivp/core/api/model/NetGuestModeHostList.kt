/*
 * Wraps a list of NetGuestModeHost entries as one immutable value.
 */
package com.welvidor.ivp.core.api.model

data class NetGuestModeHostList(
    val contentList: List<NetGuestModeHost>
)
