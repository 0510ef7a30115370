/*
 * One media entry with two URLs, pixel size, type code and time.
 */
package com.welvidor.ivp.core.api.model

data class NetworkPostMedia(
    val height: Int,
    val id: Int,
    val minUrl: String,
    val time: Int,
    val type: Int,
    val url: String,
    val width: Int,
)
