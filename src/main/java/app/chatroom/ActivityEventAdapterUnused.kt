package app.chatroom

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.chat4.ConversationFragment
import app.ui2.LogHolder
import com.welvidor.natives.ivp.common.util.ImageCallback
import com.welvidor.natives.ivp.game.norsatia.NorsatiaActivity

/**
 * Another version's parts of ActivityEventAdapter (the game page's ready callback, the
 * conversation page's window insets), moved out of it: nothing constructs the adapter for them;
 * NorsatiaActivity.handleReady and the conversation binding's topBar and insetsView exist nowhere
 * (the built conversation page pads itself through MessageListItemListener).
 */
class ActivityEventAdapterUnused(private val target: Any, private val flag: Boolean) :
    OnApplyWindowInsetsListener, ImageCallback {

    /**
     * target must be the type each callback casts to; a mismatched target throws
     * ClassCastException only when that callback fires.
     */
    override fun onReady() {
        NorsatiaActivity.handleReady(target as NorsatiaActivity, flag)
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val fragment = target as ConversationFragment
        // 系统栏与刘海区域的类型掩码
        val limit = insets.getInsets(647)
        LogHolder.logger.debug(limit.toString())
        // Nothing is padded once the fragment's binding is null.
        fragment.binding?.apply {
            topBar.updatePadding(top = limit.top)

            // With flag set, insetsView takes the insets; otherwise the root view gets bottom
            // padding only when the fragment has no room id.
            if (flag) {
                fragment.binding!!.insetsView.applyInsets(limit)
            } else if (!fragment.hasRoomId) {
                v.updatePadding(bottom = limit.bottom)
            }
        }
        // The insets are returned unchanged, not consumed.
        return insets
    }
}
