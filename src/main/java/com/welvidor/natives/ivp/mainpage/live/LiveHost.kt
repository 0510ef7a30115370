/*
 * Display model for one live room card, holding stream urls, orientation, host identity, audience
 * count and optional corner tags; playing is the only mutable field, so playback state changes in
 * place.
 */
package com.welvidor.natives.ivp.mainpage.live

data class LiveHost(
    val roomId: String,
    val live: Boolean,
    val liveUrl: String,
    val pk: Boolean,
    val mixUrl: String,
    val gameStringId: String,
    val landscape: Boolean,
    val hostId: Int,
    val avatar: String,
    val nickname: String,
    val audienceNum: Int,
    // bottom left
    val bottomStartTag: LiveTextTag?,
    // bottom right
    val bottomEndTag: LiveImageTag?,
    val bottomEndTagList: List<String>,
    val mask: LiveImageTag?,
    val topStartTag: LiveImageTag?,
    val annualNickname: String?,
    var playing: Boolean,
)
