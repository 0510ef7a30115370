package app.chatroom

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.chat4.ConversationFragment
import app.love.LoveActionListener
import app.ui2.LogHolder
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

/**
 * 房间操作回调
 */
class ActivityEventAdapter(private val target: Any, private val flag: Boolean) :
    LoveActionListener, OnApplyWindowInsetsListener {

    override fun onItemAction(text: String, gift: Int) {
        RoomLayoutInitActivity.onLoveDialogShown(
            target as RoomLayoutInitActivity,
            flag,
            text,
            gift
        )
    }

    /** The conversation page's window insets; flag is whether the page has its input. */
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val fragment = target as ConversationFragment
        // 系统栏与刘海区域的类型掩码
        val limit = insets.getInsets(647)
        LogHolder.logger.debug(limit.toString())
        // Nothing is padded once the fragment's binding is null.
        fragment._binding?.apply {
            conversationTitleLayout.updatePadding(top = limit.top)

            // With flag set, the insets container takes the insets; otherwise the root view gets
            // bottom padding only when the fragment has no room id.
            if (flag) {
                insetPaddingContainer.updateInsets(limit)
            } else if (!fragment.hasRoomId) {
                v.updatePadding(bottom = limit.bottom)
            }
        }
        // The insets are returned unchanged, not consumed.
        return insets
    }
}
