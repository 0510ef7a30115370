/*
 * Holds one page of profile gallery items, plus the total page and item counts.
 */
package com.welvidor.ivp.core.api.model

data class NetworkProfileGallery(
    val list: List<NetworkProfileGalleryItem>,
    val totalPage: Int,
    val totalNum: Int,
)
