/*
 * Feeds values emitted to a SinglePlayerGameFragment's observers back into that fragment. The kind
 * fixed at construction decides how the value is read: 0 is a real-name flag, 1 is a replacement
 * game list, 2 is a toast message, 3 is a URL for a full web page, and any other kind is a URL for
 * a web dialog.
 */
package app.game

import android.content.Intent
import app.chatroom.util.ChatRoomUtils
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.ivp.core.UiText

// kind selects which of the fragment's callbacks this instance handles
class GameFragmentActions(private val fragment: SinglePlayerGameFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                fragment.realNameVerified = value as Boolean
            }
            1 -> {
                // A null list leaves the shown games as they are.
                (value as ArrayList<*>?)?.let {
                    // The list is copied into a fresh ArrayList with nulls dropped. The whole list
                    // is replaced, so every row is redrawn.
                    fragment.gameAdapter.items = ArrayList<Any>(it.filterNotNull())
                    fragment.gameAdapter.notifyDataSetChanged()
                }
            }
            2 -> {
                ToastUtil.showToast((value as UiText?)?.resolveString(fragment.requireContext()))
            }
            3 -> {
                // The page opens only when the host activity is a RoomLayoutInitActivity. The
                // fragment is dismissed either way.
                val url = value as String
                fragment.context?.let {
                    val intent = Intent(it, X5WebViewActivity::class.java).apply {
                        putExtra("actUrl", url)
                        putExtra("roomId", fragment.viewModel.roomId)
                        putExtra("screen_on", true)
                    }
                    (fragment.activity as? RoomLayoutInitActivity)?.startActivity(intent)
                }
                fragment.dismiss()
            }
            else -> {
                // The URL is shown in a web dialog bound to the current room, and then the
                // fragment closes.
                ChatRoomUtils.showWebViewDialog(
                    fragment,
                    value as String,
                    fragment.viewModel.roomId
                )
                fragment.dismiss()
            }
        }
    }
}
