/*
 * Lays out a full-size white column with three parts: a content area that fills the leftover
 * height, a comment input field, and a fixed-height slot that holds an emoji panel when it is
 * toggled on. The parts are linked through three MutableStates that the caller owns: replyState,
 * sendEnabled and showEmoji. The content reports a reply target through a callback. The overlay
 * and the send action clear sendEnabled, and the emoji toggle flips showEmoji. The EditText's
 * focus is set and cleared directly inside these callbacks.
 */
package app.post.ui

import android.widget.EditText
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.welvidor.ivp.core.api.model.ReplyComment
import com.welvidor.natives.emotion.R
import commentinput.CommentInputField
import commentinput.EmojiPanel

class CommentInputBar(
    private val density: LayoutDirection,
    private val commentField: EditText,
    private val onSend: (String, ReplyComment?) -> Unit,
    private val spacing: Dp,
    private val colors: @Composable ((ReplyComment?) -> Unit, () -> Unit) -> Unit,
    private val showActions: Boolean,
    private val replyState: MutableState<ReplyComment?>,
    private val sendEnabled: MutableState<Boolean>,
    private val showEmoji: MutableState<Boolean>,
    private val resources: Density,
    private val onAction: (Int, String) -> Unit,
    private val stringRes: Int,
) {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Only the start, top and end padding are applied; the bottom padding is not. Start and
        // end are resolved with the LayoutDirection held in the density field.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValues.calculateStartPadding(density),
                    top = paddingValues.calculateTopPadding(),
                    end = paddingValues.calculateEndPadding(density)
                )
                .background(Color.White, RectangleShape)
                .consumeWindowInsets(paddingValues),
            verticalArrangement = Arrangement.Top
        ) {
            // weight(1f) gives this Box whatever height is left after the input field and the
            // spacing slot are measured.
            Box(modifier = Modifier.weight(1f)) {
                // These callbacks are rebuilt only when the EditText instance changes. Because
                // they are lambdas, they read and write the states at the moment they run, not at
                // composition.
                val onReply = remember(commentField) {
                    { reply: ReplyComment? ->
                        replyState.value = reply
                        commentField.requestFocus()
                        Unit
                    }
                }
                val onDismiss = remember(commentField) { { commentField.clearFocus() } }
                // colors acts as the content slot, so the content can set a reply target or drop
                // focus without touching the field itself.
                colors(onReply, onDismiss)
                // The overlay is declared after the content, so it is drawn on top of it and takes
                // its taps. It exists only while showActions is true.
                if (showActions) {
                    // Transparent overlay that takes taps on the content while the input is active
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = remember(commentField) {
                                    {
                                        commentField.clearFocus()
                                        sendEnabled.value = false
                                    }
                                }
                            )
                    )
                }
            }
            val reply = replyState.value
            // With a reply target, the hint is the target's nickname after a fixed label.
            // Otherwise it falls back to the default hint resource.
            val hint = if (reply != null) {
                "回复：" + reply.nickname
            } else {
                stringResource(R.string.default_comment_hint)
            }
            val enabled = sendEnabled.value
            // Clearing empties the text only; any reply target in replyState stays set.
            val clearAction = remember(commentField) { { commentField.setText("") } }
            // Example: with showEmoji false, a tap clears focus, sets sendEnabled to true and sets
            // showEmoji to true, which puts the panel in the slot below.
            val toggleEmoji = remember(commentField) {
                {
                    commentField.clearFocus()
                    sendEnabled.value = true
                    showEmoji.value = !showEmoji.value
                }
            }
            // The reply target is read when the send happens, not when the lambda is built. After
            // sending, the text is cleared and sendEnabled is reset, but replyState is not
            // cleared.
            val onSendAction = remember(onSend, commentField) {
                { text: String ->
                    onSend(text, replyState.value)
                    commentField.setText("")
                    sendEnabled.value = false
                }
            }
            CommentInputField(
                commentField,
                hint,
                enabled,
                clearAction,
                toggleEmoji,
                onSendAction
            )
            // The slot always takes spacing height, even when the panel is hidden, so the field
            // above does not move when the panel is toggled.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(spacing)
            ) {
                if (showEmoji.value) {
                    // stringRes is treated as a pixel count and converted with the resources
                    // Density. For example, at density 2.0, 600 px becomes 300.dp.
                    EmojiPanel(sendEnabled.value, with(resources) { stringRes.toDp() }, onAction)
                }
            }
        }
    }
}
