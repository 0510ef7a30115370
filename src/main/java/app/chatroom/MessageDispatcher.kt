package app.chatroom

import android.os.Handler
import android.os.Message
import app.border.FlagSetBuilder
import app.gift2.AnimationPlayer
import app.media.ListenerSet
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

/**
 * kind selects the target type: 0 for the activity, 1 for ListenerSet, and anything else for
 * AnimationPlayer. A mismatched target fails the cast.
 */
class MessageDispatcher(
    private val kind: Int,
    private val target: Any,
) : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            return when (kind) {
                0 -> RoomLayoutInitActivity.handleBraroTiaMessage(target as RoomLayoutInitActivity, msg)
                1 -> {
                    val agent = target as ListenerSet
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

                    true
                }
                else -> {
                    val player = target as AnimationPlayer
                    val engine = player.engineManager
                    // what 0 drops the finished head and starts the next queued animation, if any.
                    // what 1 stops the engine.
                    if (msg.what == 0) {
                        val queue = player.queuedAnimations
                        if (!queue.isEmpty()) {
                            queue.removeAt(0)
                            if (!queue.isEmpty()) {
                                val effectId = queue.firstElement()
                                // Queued effect ids must be Numbers, or the cast fails.
                                val animPath = AnimationPlayer.getAnimationPath((effectId as Number).toInt())
                                engine.playAnimation(animPath)
                            }
                        }
                    } else if (msg.what == 1) {
                        engine.stop()
                    }

                    true
                }
            }
        }
    }
