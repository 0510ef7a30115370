/*
 * Parcelable room buff with display text, percent, event type and remaining time.
 */
package com.welvidor.natives.ivp.chatroom.data

import android.os.Parcelable
import app.chatroom2.Event
import kotlinx.parcelize.Parcelize
import kotlin.time.Duration.Companion.milliseconds

@Parcelize
data class RoomAnnualBuff(
    val icon: String,
    val name: String,
    val desc: String,
    val buffPercent: Int,
    val type: Event,
    val remainMillis: Long,
) : Parcelable {

    /**
     * Truncates to whole hours: 5,400,000 ms is 1 h 30 min, which gives 1.
     */
    fun getHoursRemaining() = remainMillis.milliseconds.toComponents { hours, minutes, seconds, nanoseconds -> hours.toInt() }
}
