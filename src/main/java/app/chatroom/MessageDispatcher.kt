/*
 * Handler callback that routes each message by kind. Kind 0 forwards it to the activity's static
 * message handler. Any other kind drives an AnimationPlayer's queue of effect ids through its
 * engineManager.
 */
package app.chatroom

import android.os.Handler
import android.os.Message
import app.gift2.AnimationPlayer
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

/**
 * kind selects the target type: 0 for the activity and anything else for AnimationPlayer. A
 * mismatched target fails the cast.
 */
class MessageDispatcher(
    private val kind: Int,
    private val target: Any,
) : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            return when (kind) {
                0 -> RoomLayoutInitActivity.handleBraroTiaMessage(target as RoomLayoutInitActivity, msg)
                else -> {
                    val player = target as AnimationPlayer
                    val engine = player.engineManager
                    // what 0 drops the head of the queue and plays the path of the new head, if
                    // there is one. For example, [7, 9] becomes [9] and plays the path for 9. An
                    // empty queue is left untouched.
                    if (msg.what == 0) {
                        val queue = player.queuedAnimations
                        if (!queue.isEmpty()) {
                            queue.removeAt(0)
                            if (!queue.isEmpty()) {
                                val effectId = queue.firstElement()
                                val animPath = AnimationPlayer.getAnimationPath((effectId as Number).toInt())
                                engine.playAnimation(animPath)
                            }
                        }
                    } else if (msg.what == 1) {
                        // what 1 stops the engine but leaves the queue as it is.
                        engine.stop()
                    }

                    // Every what value is reported as handled, including unknown ones.
                    true
                }
            }
        }
    }
