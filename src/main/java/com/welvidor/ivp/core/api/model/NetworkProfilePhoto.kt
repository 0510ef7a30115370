/*
 * Holds a photo's id, two URL strings and authStatus, like the gallery entry but without type or
 * time.
 */
package com.welvidor.ivp.core.api.model

data class NetworkProfilePhoto(
    val id: Int,
    val url: String,
    val minUrl: String,
    val authStatus: Int,
)
