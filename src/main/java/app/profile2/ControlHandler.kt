/*
 * Runs one of five UI callbacks chosen by kind: the branch casts the four stored slots and the
 * argument p0 to the types it expects, so the order in which a caller fills the slots must match
 * that branch. The secondary constructor takes its second and third arguments in swapped order and
 * stores them back in slot order. Kinds 0 to 3 have their own branches, and every other value
 * falls through to the login branch. Kind 2 returns a built object; all other kinds return Unit.
 */
package app.profile2

import android.widget.EditText
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import chatui.CommentItemContent
import chatui.SendActionListener
import com.welvidor.ivp.core.api.model.ReplyComment
import common.ItemKeyProvider
import common.TouchHandler
import com.welvidor.natives.ivp.common.util.KeyboardUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import login.LoginTask
import login.LoginViewModel
import watchers.StateTextWatcher

// One callback class shared by several screens; [kind] selects the behaviour.
class ControlHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {

    // The first state argument is stored in the third slot, the plain one in the second.
    constructor(first: Any?, third: MutableState<*>, second: Any?, fourth: MutableState<*>, kind: Int) :
        this(first, second, third, fourth, kind)

    /**
     * Each branch trusts its casts, so the wrong kind or slot order fails with a
     * ClassCastException at the first cast.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val trojanLabelVisible = first as CoroutineScope
                val showInputDialog = second as MutableIntState
                val inputDialogVisible = third as MutableState<Boolean>
                val lensFacing = fourth as i0.b0_2
                val flip = p0 as Int
                // The int state and the visibility flag are set before the job is launched, so the
                // job starts with the dialog already marked visible.
                showInputDialog.intValue = flip
                inputDialogVisible.value = true
                trojanLabelVisible.launch(
                    block = PagerScrollJob(lensFacing, flip, inputDialogVisible, null, 0)
                )
            }

            1 -> {
                val onSubmitReply = first as (String, Int) -> Unit
                val inputBox = third as MutableState<ReplyComment?>
                val editText = second as EditText
                val showInput = fourth as MutableState<Boolean>
                val transform = p0 as String
                // A reply held in the state supplies its commentId, and no reply sends 0. For
                // example, "  hi " with no reply calls onSubmitReply("hi", 0).
                onSubmitReply(transform.trim(), inputBox.value?.commentId ?: 0)
                // Closing the input and hiding the keyboard happen only after the submit callback
                // has returned.
                showInput.value = false
                KeyboardUtil.hide(editText)
            }

            2 -> {
                val editText = first as EditText
                val input = third as MutableState<String>
                val state = second as MutableState<Boolean>
                val onMessageChange = fourth as MutableState<String>
                // The same watcher instance is both added to the field and handed to the returned
                // object, so that object can refer to the exact listener that was attached.
                val charList = StateTextWatcher(input, 1)
                editText.addTextChangedListener(charList)
                editText.setOnEditorActionListener(SendActionListener(editText, state))
                editText.setOnTouchListener(TouchHandler(10, onMessageChange))
                // Only this branch returns something other than Unit.
                return androidx.compose.foundation.lazy.layout.x0_2(6, editText, charList)
            }

            3 -> {
                val messages = first as List<Any>
                val firstPage = second as Function1<Any, Unit>
                val lastPage = third as Function1<Any, Unit>
                val onSelect = fourth as Function1<Any, Unit>
                val selected = p0 as g0.g_2
                // The item count comes from messages.size, and the keys come from ItemKeyProvider
                // over the same list, so keys and items stay aligned.
                selected.p(
                    messages.size,
                    null,
                    ItemKeyProvider(messages, 11),
                    d1.c(-1091073711, CommentItemContent(messages, firstPage, lastPage, onSelect), true)
                )
            }

            else -> {
                // This branch covers every kind other than 0 to 3.
                val selectedSkillOrServiceCode = first as LoginViewModel
                val loginToken = second as MutableState<String>
                val userCode = third as MutableState<String>
                val userCodeDraft = fourth as MutableState<String>
                val goal = p0 as String
                // Every edit is stored, but only a code exactly six characters long starts a
                // login. For example, "12345" is stored with no launch, while "123456" launches
                // LoginTask.
                userCode.value = goal
                if (goal.length == 6) {
                    val phoneNumber = loginToken.value
                    val password = userCodeDraft.value
                    // Loading is switched on before the login coroutine is launched in the view
                    // model's scope.
                    selectedSkillOrServiceCode.loading.k(true)
                    selectedSkillOrServiceCode.viewModelScope.launch(
                        block = LoginTask(selectedSkillOrServiceCode, password, phoneNumber, goal, null)
                    )
                }
            }
        }
        return Unit
    }
}
