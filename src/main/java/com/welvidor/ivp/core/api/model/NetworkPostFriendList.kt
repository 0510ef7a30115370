/*
 * Wraps the NetworkPostFriend entries in a single list property.
 */
package com.welvidor.ivp.core.api.model

data class NetworkPostFriendList(
    val list: List<NetworkPostFriend>,
)
