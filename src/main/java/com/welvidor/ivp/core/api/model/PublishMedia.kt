/*
 * Plain holder for one media item to publish: its url, an integer time and an integer type code.
 */
package com.welvidor.ivp.core.api.model

class PublishMedia(
    val url: String,
    val time: Int,
    val type: Int,
)
