/*
 * Handles a click on an emotion in a category: it looks up the emotion at the clicked position,
 * then either sends it at once as a chat message or inserts its rendered text into the input bar's
 * edit field. In both cases it then records the position through the room activity's emotion view
 * model. Only caseIndex 10 has a body; any other value does nothing and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package androidx.compose.runtime

import android.widget.EditText
import app.chat2.ChatCallbacks
import app.chatroom.RoomActivityCallbacks
import app.emotion.EmotionUtils
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.chat.LiveInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import com.welvidor.natives.ivp.chatroom.input.LiveInputBar

/**
 * Two-argument callback whose body is picked by [caseIndex]; [capture1] and [capture2]
 * are the values captured for that body.
 */
public class EmotionClickHandler(
    val caseIndex: Int,
    val capture1: Any?,
    val capture2: Any?
) : Function2<Any?, Any?, Any?> {
    // The other kinds, which nothing constructs, stand in u_2Unused.

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val result = Unit
        when (caseIndex) {
            10 -> {
                // The captures must be a LiveInsetsPaddingLayout and a nullable ChatCallbacks; any
                // other type throws ClassCastException.
                val layoutParams = capture1 as LiveInsetsPaddingLayout
                val callbacks = capture2 as ChatCallbacks?
                val index = p1 as EmotionCategory
                val position = p2 as Int
                // p2 is the clicked index into the category's emotions.
                val text = index.emotions[position]
                // Emotions in a VIP category are sent immediately, addressed to the input bar's
                // target user, and only if allowSendMessage accepts the text.
                if (with(EmotionUtils) { index.isVipCategory() }) {
                    val lastMessageId: LiveInputBar = layoutParams.inputBar
                    if (callbacks != null) {
                        val str = text.toString()
                        lastMessageId.talk2All
                        val targetUserId = lastMessageId.targetUser.userId
                        // The callbacks must be RoomActivityCallbacks, or this cast throws.
                        val activity: RoomLayoutInitActivity = (callbacks as RoomActivityCallbacks).activity
                        if (activity.allowSendMessage(str)) {
                            activity.qvSendMsg(str, targetUserId)
                        }
                    }
                } else {
                    val editText: EditText = layoutParams.inputBar.binding.afterInputTalkEdt
                    // The rendered emotion goes in at the cursor, at selectionStart.
                    editText.text.insert(
                        editText.selectionStart,
                        EmotionUtils.buildEmotionText(layoutParams.context.resources, text.toString())
                    )
                }
                // Recording is skipped without callbacks, because the view model is reached
                // through them.
                if (callbacks != null) {
                    (callbacks as RoomActivityCallbacks).activity.emotionViewModel
                        .recordPosition(index, position)
                }
                result
            }
        }
        return result
    }
}
