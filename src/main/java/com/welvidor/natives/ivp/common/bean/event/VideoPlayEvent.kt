package com.welvidor.natives.ivp.common.bean.event

/**
 * 播放视频事件
 */
data class VideoPlayEvent(
    var playing: Boolean,
    var playDuration: Long = 0L
)
