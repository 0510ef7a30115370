package app.chatroom

import app.border.FlagSetBuilder
import app.media.ListenerSet

/**
 * A decompiled copy of Media3's ListenerSet message handling (the iteration-finished events) that the
 * shrinker had merged into MessageDispatcher as its kind 1, moved out of it: the served Media3 holds its
 * own, and nothing in the app constructs this kind.
 */
object MessageDispatcherLibraryCopies {
    @JvmStatic
    fun handleListenerSetMessage(agent: ListenerSet): Boolean {
        for (session in agent.listeners) {
            val event = agent.iterationFinishedEvent
            if (!session.released && session.needsIterationFinishedEvent) {
                // The builder is replaced before invoke, so flags added while the
                // listener runs go into a fresh set for the next event.
                val flags = session.flagsBuilder.build()
                session.flagsBuilder = FlagSetBuilder(4)
                session.needsIterationFinishedEvent = false
                event.invoke(session.listener, flags)
            }

            // Stops early if another message 1 is queued. That message walks the list
            // again and skips sessions already notified.
            if (agent.handlerWrapper.handler.hasMessages(1)) {
                break
            }
        }

        return true
    }
}
