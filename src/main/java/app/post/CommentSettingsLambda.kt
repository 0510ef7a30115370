/*
 * Picks one of three bodies for a single two-argument function, based on kind. 0 emits the post
 * action bottom-sheet items, 1 shows the reward dialog, and any other value handles an emotion
 * picked in the comment input panel. The five constructor slots hold different objects for each
 * kind and are cast on every call, so slots that do not match the kind throw ClassCastException.
 * The file-level opt-in and suppressions allow direct calls to internal Compose runtime members
 * such as shouldExecute.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.post

import android.content.Context
import android.widget.EditText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.ui2.CommonUtils
import app.emotion.EmotionUtils
import com.welvidor.natives.ivp.common.util.KeyboardUtil
import com.welvidor.ivp.core.api.model.ReplyComment
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import ui.compose.BottomSheetItem

class CommentSettingsLambda(
    private val owner: Any,
    private val primary: Any,
    private val callback: Function<*>,
    private val secondary: Any,
    private val tertiary: Any,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds the kind 1 variant, storing the helper and the four callbacks in the slots that the
     * reward dialog branch reads.
     */
    constructor(
        helper: ShanYanHelper,
        first: () -> Unit,
        second: () -> Unit,
        third: () -> Unit,
        fourth: () -> Unit,
        i: Int,
    ) : this(helper as Any, first, second, third, fourth, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?) {
        when (kind) {
            0 -> {
                // Post action menu entries
                val state = owner as PostMenuState
                val onPin = primary as () -> Unit
                val onCommentSwitch = callback as () -> Unit
                val onManageComments = secondary as () -> Unit
                val onDelete = tertiary as () -> Unit
                val composer = arg0 as Composer
                val changed = arg1 as Int
                // The items run unless the low two bits of changed equal 2 and the composer allows
                // skipping; in that case skipToGroupEnd keeps the composition in step without
                // emitting anything.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    BottomSheetItem.Item(
                        if (state.isPinned) "\u53d6\u6d88\u7f6e\u9876" else "\u7f6e\u9876\u5c55\u793a",
                        onPin, false, false, composer, 0, 12,
                    )
                    BottomSheetItem.Item(
                        if (state.isCommentDisabled) "\u5f00\u542f\u8bc4\u8bba" else "\u5173\u505c\u8bc4\u8bba",
                        onCommentSwitch, false, false, composer, 0, 12,
                    )
                    if (state.canManageComments) {
                        // Each branch uses its own group key, so the composer can tell whether the
                        // manage item was added or removed between recompositions.
                        composer.startReplaceGroup(718410897)
                        BottomSheetItem.Item("\u8bc4\u8bba\u7ba1\u7406", onManageComments, false, false, composer, 6, 12)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(718532944)
                        composer.endReplaceGroup()
                    }
                    BottomSheetItem.Item("\u5220\u9664\u52a8\u6001", onDelete, false, false, composer, 6, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                CommonUtils.ShowRewardDialog(
                    owner as ShanYanHelper,
                    primary as () -> Unit,
                    callback as () -> Unit,
                    secondary as () -> Unit,
                    tertiary as () -> Unit,
                    arg0 as Composer,
                    updateChangedFlags(1),
                )
            }
            else -> {
                // Emotion picked in the comment input panel
                val editText = owner as EditText
                val context = primary as Context
                val onSend = callback as (String, Int) -> Unit
                val replyState = secondary as MutableState<*>
                val panelVisible = tertiary as MutableState<Boolean>
                val category = arg0 as EmotionCategory
                val index = arg1 as Int
                val emotion = category.emotions[index]
                // VIP emotions are sent at once as a comment, and the panel and keyboard then
                // close. For example, a reply to comment 42 calls onSend(content, 42), and with no
                // reply set the id passed is 0.
                if (with(EmotionUtils) { category.isVipCategory() }) {
                    val content = emotion.trim()
                    val reply = replyState.value as ReplyComment?
                    onSend(content, reply?.commentId ?: 0)
                    panelVisible.value = false
                    KeyboardUtil.hide(editText)
                } else {
                    val text = editText.text
                    val selectionEnd = editText.selectionEnd
                    val resources = context.resources
                    // Other emotions are not sent; the text built by EmotionUtils is inserted at
                    // the selection end, so the user can keep typing.
                    text.insert(selectionEnd, EmotionUtils.buildEmotionText(resources, emotion))
                }
            }
        }
    }
}
