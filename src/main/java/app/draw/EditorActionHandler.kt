/*
 * Routes an IME editor action to one receiver chosen by kind, casting owner to the type that kind
 * expects. Kind 0 treats owner as a MutableState holding an optional String callback. Kind 1
 * delegates to AutoCompleteEditText.l and never consumes the action. Kinds 2 to 5, and the else
 * branch, act on a single action id and report the event as consumed only then. If kind and owner
 * do not match, the cast throws ClassCastException.
 */
package app.draw

import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.compose.runtime.MutableState
import app.solsatix.SendGiftValueLimitDialog
import carbon.widget.AutoCompleteEditText
import com.welvidor.natives.ivp.chatroom.input.LiveInputBar
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaInputView
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import com.welvidor.rongim.widget.IMInputView

class EditorActionHandler(val kind: Int, val owner: Any) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val state = owner as MutableState<*>
                // A null callback returns false, leaving the action to default handling. Otherwise
                // the current text is passed and the action is consumed.
                val onValueChange = state.value as ((String) -> Unit)? ?: return false
                onValueChange.invoke(v.text.toString())
                return true
            }
            1 -> {
                // The result of l is ignored. Returning false lets default handling run as well.
                AutoCompleteEditText.l(owner as AutoCompleteEditText, actionId)
                return false
            }
            2 -> {
                val dialog = owner as SendGiftValueLimitDialog
                // Only action id 6 confirms the limit. Any other id returns false unconsumed.
                if (actionId == 6) {
                    dialog.confirmCustomLimit()
                }
                return (actionId == 6)
            }
            3 -> {
                val view = owner as IMInputView
                if (actionId == 4) {
                    view.sendMessage()
                }
                return (actionId == 4)
            }
            4 -> {
                val view = owner as NorsatiaInputView
                if (actionId == 4) {
                    view.sendMessage()
                }
                return (actionId == 4)
            }
            5 -> {
                val activity = owner as PostDetailActivity
                if (actionId == 4) {
                    // The comment text is read from the binding's input field rather than from v,
                    // and is trimmed before sending.
                    activity.sendComment((activity.binding.stateInputEdit as EditText).text.toString().trim())
                }
                return (actionId == 4)
            }
            else -> {
                val liveInputBar = owner as LiveInputBar
                if (actionId == 4) {
                    liveInputBar.sendMessage()
                }
                return (actionId == 4)
            }
        }
    }
}
