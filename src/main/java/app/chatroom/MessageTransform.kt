/*
 * Acts as a one-argument callback whose branch is picked by state. With 0 it passes a
 * public-screen message to a RoomMessageHandler's listener, and also sends it as a private message
 * when isInvolvingMe(start, end) holds. With any other state it adds the selection outline of
 * characters start..end in one Compose paragraph to an AndroidPath. Caller and argument are cast
 * without checks, so they must match the state or a ClassCastException is thrown; the file-level
 * suppression lets the code reach non-public Compose members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chatroom

import android.graphics.Matrix
import android.graphics.Path
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.ParagraphInfo
import com.welvidor.natives.ivp.message.MessageType

/**
 * 消息分发器 - 分发公屏消息；另一分支把段落选区路径并入目标路径
 */
class MessageTransform(
    private val start: Int,
    private val end: Int,
    private val state: Int,
    private val caller: Any
) : Function1<Any?, Unit> {

    /**
     * state 0 expects a RoomMessageHandler caller and a MessageType. Any other state expects an
     * AndroidPath caller and a ParagraphInfo.
     */
    override fun invoke(p1: Any?) {
        when (state) {
            0 -> {
                val receiver = caller as RoomMessageHandler
                (p1 as MessageType).let { message ->

                    receiver.listener?.onPublicMessage(message)
                    // The private send follows the public notification and runs even when listener
                    // is null.
                    if (receiver.isInvolvingMe(start, end)) {
                        receiver.sendPrivateMessage(message)
                    }
                }
            }

            else -> {
                (caller as AndroidPath).run {
                    (p1 as ParagraphInfo).let { info ->
                        val paragraph = info.paragraph as AndroidParagraph
                        // Turns the whole-text offsets into offsets within this paragraph's own
                        // text, which getSelectionPath expects.
                        val localStart = with(info) { start.toLocalIndex() }
                        val localEnd = with(info) { end.toLocalIndex() }
                        val text = paragraph.charSequence
                        if (localStart < 0 || localStart > localEnd || localEnd > text.length) {
                            val s = "start($localStart) or end($localEnd) is out of " +
                                    "range [0..${text.length}], or start > end!"
                            throw IllegalArgumentException(s)
                        }
                        val path = Path()
                        paragraph.layout.layout.getSelectionPath(localStart, localEnd, path)
                        // The path comes in platform layout coordinates; shifting by topPadding
                        // and then by info.top places it in whole-text coordinates, e.g.
                        // topPadding 4 and top 120 move it down by 124.
                        val topOffset = paragraph.layout.topPadding
                        if (topOffset != 0) {
                            if (!path.isEmpty) {
                                path.offset(0f, topOffset.toFloat())
                            }
                        }
                        val offset = Offset(0f, info.top)
                        val matrix: Matrix = Matrix().apply {
                            setTranslate(offset.component1(), offset.component2())
                        }
                        path.transform(matrix)
                        // Appends rather than replaces, so repeated calls accumulate into one
                        // path.
                        internalPath.addPath(path, 0f, 0f)
                    }
                }
            }
        }
    }
}
