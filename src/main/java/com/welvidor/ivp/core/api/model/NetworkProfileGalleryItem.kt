/*
 * Immutable data class holding one gallery entry's id, two URL strings, type, authStatus and time,
 * none of them nullable.
 */
package com.welvidor.ivp.core.api.model

data class NetworkProfileGalleryItem(
    val id: Int,
    val url: String,
    val minUrl: String,
    val type: Int,
    val authStatus: Int,
    val time: Int,
)
