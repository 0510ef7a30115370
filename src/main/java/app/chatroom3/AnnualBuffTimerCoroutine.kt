/*
 * Counts down a room annual buff in steps that land on whole seconds, logging each tick. Each time
 * the whole-hour count drops, it saves the remainder to the owner's buff repository. When the
 * countdown ends with the scope still active, it saves zero and removes the buff type from the
 * owner's sessionMap.
 */
package app.chatroom3

import app.chatroom2.AnnualBuffStore
import app.ui2.LogHolder
import com.welvidor.natives.ivp.chatroom.data.RoomAnnualBuff
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class AnnualBuffTimerCoroutine(private val buff: RoomAnnualBuff, private val owner: LiveRoomViewModel) {
    internal suspend fun run(scope: CoroutineScope) {
        val store = owner.buffRepository
        val type = buff.type
        var duration = buff.remainMillis
        while (duration > 0) {
            // Sleep until the remaining time reaches the next whole second
            val nextDelay = if (duration % 1000 == 0L) 1000L else duration % 1000
            try {
                delay(nextDelay)
            } catch (e: Exception) {
                LogHolder.instance.setSessionAction("AnnualBuff")
                type.name
                LogHolder.instance.logInfo()
                break
            }
            val remaining = duration - nextDelay
            LogHolder.instance.setSessionAction("AnnualBuff")
            type.name
            LogHolder.instance.logInfo()
            if (remaining <= 0) break
            // Hours truncate, so 3,600,400 ms steps to 3,600,000 ms without saving, and the next
            // step to 3,599,000 ms saves.
            if (remaining.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.HOURS) <
                duration.toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.HOURS)
            ) {
                LogHolder.instance.setSessionAction("AnnualBuff")
                type.name
                LogHolder.instance.logInfo()
                (store as AnnualBuffStore).updateBuffDuration(type, remaining)
            }
            duration = remaining
        }
        if (scope.isActive) {
            LogHolder.instance.setSessionAction("AnnualBuff")
            type.name
            LogHolder.instance.logInfo()
            (store as AnnualBuffStore).updateBuffDuration(type, 0L)
            owner.sessionMap.remove(type)
        }
    }
}
