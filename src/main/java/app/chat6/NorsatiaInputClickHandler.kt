/*
 * A callback whose action is fixed by the type chosen at construction: each known type value does
 * one thing to the NorsatiaInputView, and any other value sends the message. The argument passed
 * to invoke is ignored.
 */
package app.chat6

import android.view.View
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaInputView
import com.welvidor.natives.ivp.sdk.R

internal class NorsatiaInputClickHandler(
    private val inputView: NorsatiaInputView,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {

        when (type) {
            0 -> {
                inputView.binding.emojiBtn.setImageResource(
                    R.drawable.live_input_ic_keyboard
                )
                if (inputView.publicListShown) {
                    // Posted so the scroll runs on the list's message queue; the visible list is
                    // scrolled, with MessageScroller given 1 for public and 0 for private.
                    inputView.binding.publicList.post(MessageScroller(inputView, 1))
                } else {
                    inputView.binding.privateList.post(MessageScroller(inputView, 0))
                }
            }

            1 -> {
                inputView.binding.emojiBtn.setImageResource(
                    R.drawable.live_input_ic_emotion
                )
                inputView.visibility = View.GONE
            }

            2 -> {
                inputView.refreshList()
            }

            3 -> {
                inputView.refreshList()
            }

            4 -> {
                val f1 = inputView.binding.inputEmoShowFlipView
                inputView.switchToPanel(f1)
            }

            5 -> {
                val c = inputView.inputEdit
                // Clears the text, restores the hint and hides the clear button, then tells the
                // listener, if one is set, that the talk user was cleared.
                c.setText("")
                c.setHint(R.string.imi_room_input_hint)
                inputView.binding.clearBtn.visibility = View.GONE
                inputView.inputListener?.onClearTalkUser()
            }

            else -> {
                inputView.sendMessage()
            }
        }
    }
}
