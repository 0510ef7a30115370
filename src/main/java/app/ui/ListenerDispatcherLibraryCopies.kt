package app.ui

import app.dispatch.SourceEventDispatcher
import app.event.IterationFinishedCallback
import app.event.ListenerInvoker
import app.event.ValueAcceptor
import app.host.HostBadgeBinding
import app.mediasource.MediaEventListener
import app.mediasource.MediaLoadInfo
import com.welvidor.natives.ivp.sdk.databinding.FragmentEmotionBinding
import app.player.EventFlags
import app.player.PlaybackPlayer
import app.task.AdapterHolder
import app.task.EventStamp
import app.task.PlaybackListener
import app.task.PlaybackMetricsListener

/**
 * Decompiled copies of library internals that the shrinker had merged into ListenerDispatcher
 * (Media3's analytics collector: the format-changed event, the metrics listener's pending
 * formats and its event handling), moved out of it: the library holds its own, and nothing in the
 * app constructs those kinds.
 */
class ListenerDispatcherLibraryCopies(val target: Any, val payload: Any) :
    ListenerInvoker,
    IterationFinishedCallback,
    ValueAcceptor {
    /**
     * This method does not look at kind; target and payload must be a SourceEventDispatcher and a
     * MediaLoadInfo.
     */
    override fun accept(inviteManager: Any) {
        val context = target as SourceEventDispatcher
        val host = payload as MediaLoadInfo
        val it = inviteManager as MediaEventListener
        it.onFormatChanged(context.windowIndex, context.periodId, host)
    }

    /**
     * This method does not look at kind; target must be an EventStamp and the argument a
     * PlaybackListener that is also a PlaybackMetricsListener.
     */
    override fun invoke(inviteManager: Any) {
        val it = target as EventStamp
        val holder = payload as MediaLoadInfo
        val listener = inviteManager as PlaybackListener as PlaybackMetricsListener
        val it2 = it.mediaPeriodId
        // Without a media period id no session can be resolved, so nothing is recorded.
        if (it2 == null) {
            return
        }
        val b = holder.trackFormat
        val b2 = listener.sessionManager
        val it3 = it.timeline
        val it4 = b2.getSessionId(it3, it2)
        val it5 = HostBadgeBinding(7, b, it4)
        val it6 = holder.trackType
        // Track type 1 goes to audio, 3 to text, 0 and 2 to video; any other type is dropped.
        when (it6) {
            1 -> listener.pendingAudioFormat = it5
            3 -> listener.pendingTextFormat = it5
            0, 2 -> listener.pendingVideoFormat = it5
        }
    }

    /**
     * The flags are paired with the holder's eventTimes before being handed to the metrics
     * listener.
     */
    override fun bindRenderer(b: Any, data: EventFlags) {
        val args = target as AdapterHolder
        val player = payload as PlaybackPlayer
        val listener = b as PlaybackListener
        val events = FragmentEmotionBinding(data, args.eventTimes)
        val metricsListener = listener as PlaybackMetricsListener
        metricsListener.handleEvents(player, events)
    }
}
