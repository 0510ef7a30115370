/*
 * Pairs a list of banner entries with a list of content items; neither list may be null.
 */
package com.welvidor.ivp.core.api.model

data class TeenagerModeContentResponse(
    val bannerList: List<TeenagerModeBannerBean>,
    val contentList: List<TeenagerModeListItem>,
)
