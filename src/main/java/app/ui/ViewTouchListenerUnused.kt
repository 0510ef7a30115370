package app.ui

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.media.MediaRecorder
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.State
import app.cyvenix.GiftViewHolder
import com.welvidor.ivp.core.R as CoreR
import com.welvidor.ivp.core.base.CachedViewHolder
import com.welvidor.ivp.core.base.ItemListAdapter
import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.chat.PrivateChatInsetsPaddingLayout
import com.welvidor.natives.ivp.common.widget.VoiceInputView
import com.welvidor.natives.ivp.mainpage.search.SearchActivity
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import com.welvidor.rongim.message.MessageDialogActivity
import androidx.core.content.ContextCompat
import app.ui.AlertDialogBuilder as TipDialogBuilder
import gesture.GestureHost
import app.ui2.LogHolder as LogUtil
import app.ui2.ToastUtils
import util.Logger

/**
 * Another version's kinds 5 and 6 of ViewTouchListener (the message dialog's and the room screen's
 * touch handlers), moved out of it: nothing constructs those kinds (MessageDialogActivity drags its
 * card in its own listener and the room's root uses DispatchingTouchListener), and the static
 * handlers they call exist nowhere.
 */
internal class ViewTouchListenerUnused(val kind: Int, val target: Any) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        return when (this.kind) {
            5 -> {
                val caller = target as MessageDialogActivity
                MessageDialogActivity.handleTouch(caller, v, event)
            }
            6 -> {
                val caller = target as RoomLayoutInitActivity
                RoomLayoutInitActivity.handleTouch(caller, v, event)
            }
            else -> false
        }
    }
}
