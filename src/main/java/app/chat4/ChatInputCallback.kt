/*
 * Acts as a two-argument callback for ConversationFragment, with the mode fixed at construction
 * choosing what the arguments mean. In mode 0, an emotion picked from a category is either sent at
 * once through the view model (for VIP categories) or inserted as emotion text at the cursor, and
 * the pick is then recorded. In mode 1, a recorded file path and its duration are stored on the
 * fragment, a CosUploader is created if needed, and LoadMessagesLambda is launched. Any other mode
 * scrolls the message list back to the top. Each argument is cast without a check, so the wrong
 * type throws ClassCastException.
 */
package app.chat4

import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import app.emotion.EmotionHistoryViewModel
import app.emotion.EmotionUtils
import app.ui2.ToastUtils
import com.welvidor.ivp.core.widget.DoneLabelEditText
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.launch
import upload.CosUploader

class ChatInputCallback(
    private val fragment: ConversationFragment,
    private val mode: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                // 选中表情
                val cat = p1 as EmotionCategory
                val index = p2 as Int
                // Indexing throws if index is outside the category's emotion list.
                val emotion = cat.emotions[index]
                if (with(EmotionUtils) { cat.isVipCategory() }) {
                    fragment.viewModel.apply {
                        sending.value = true
                        // An empty emotion is not sent; a toast is shown instead.
                        if (emotion.isNotEmpty()) {
                            sendSystemMessage(0, 0, emotion)
                        } else {
                            ToastUtils.showToastResource(R.string.imi_const_tip_talk_msg_notempty)
                        }
                    }
                } else {
                    // Append to input field
                    val emotionText = EmotionUtils.buildEmotionText(
                        fragment.requireContext().resources,
                        emotion,
                    )
                    fragment.inputView.getEdit().apply {
                        // The emotion text goes in at the cursor rather than being appended at the
                        // end.
                        val s = (this as DoneLabelEditText).selectionStart
                        this.text?.insert(s, emotionText)
                    }
                }
                // Runs for both VIP and non-VIP categories.
                fragment.contactViewModel.recordPosition(cat, index)
            }
            1 -> {
                // File path and duration in milliseconds
                val filePath = p1 as String
                val duration = p2 as Long
                fragment.targetId = filePath
                // Integer division truncates, so for example 12,345 ms is stored as 12.
                fragment.lastPlayedIndex = (duration / 1000).toInt()
                // Only the first clip creates the uploader; later clips reuse it.
                if (fragment.eventHandler == null) {
                    fragment.eventHandler = CosUploader(
                        fragment.requireContext(),
                        CommonUtils.getCurrentUid()
                    )
                }

                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch {
                    viewModel.LoadMessagesLambda()
                }
            }
            else -> {
                p1 as Int
                p2 as Boolean
                // Does nothing once the view binding has been released.
                fragment._binding?.also {
                    it.recyclerMessageList.scrollToPosition(0)
                    fragment.updateEmotionIcon()
                }
            }
        }
    }

}
