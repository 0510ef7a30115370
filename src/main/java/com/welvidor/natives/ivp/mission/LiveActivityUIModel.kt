/*
 * One row of the activity list: either a heading text or a clickable activity.
 */
package com.welvidor.natives.ivp.mission

import com.welvidor.natives.ivp.chatroom.entity.LiveActivity

sealed class LiveActivityUIModel {
    data class Title(
        val title: String,
    ) : LiveActivityUIModel()

    data class Activity(
        val activity: LiveActivity,
    ) : LiveActivityUIModel()
}
