/*
 * Wraps a list of NetworkProfilePhoto values in a single object.
 */
package com.welvidor.ivp.core.api.model

data class NetworkPhotoList(
    val list: List<NetworkProfilePhoto>,
)
