/*
 * Immutable response value where every field is a nullable string defaulting to null, except the
 * required shareTitle.
 */
package com.welvidor.natives.ivp.common.bean.response

data class ShareMiniConfigResponse(
    val audit: String? = null,
    val downloadUrl: String? = null,
    val gameShow: String? = null,
    val gameSwitch: String? = null,
    val liveShareList: String? = null,
    val shareTitle: String,
)
