/*
 * Passes the room activity's create, start and resume events to LifecycleHelper; pause and destroy
 * do nothing. On stop, if the room is live and the floating window is enabled, the activity opens
 * the floating live window and exits the chatroom. This happens only while the screen is
 * interactive.
 */
package app.chatroom

import android.content.Context
import android.os.PowerManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import app.border.LifecycleHelper
import app.ui2.LogHolder
import com.welvidor.natives.ivp.chatroom.live.LiveState

class RoomLifecycleObserver(
    private val activity: RoomLayoutInitActivity,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        LifecycleHelper.handleCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        LifecycleHelper.handleResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        LifecycleHelper.handleStart(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        LogHolder.logger.logDebug()
        // Switch to the floating live window only while live and with the screen on.
        if (!(activity.mRoomViewModel.liveInfoDerived == LiveState.Living &&
                activity.windowLiveEnable())
        ) return
        // A stop caused by the screen turning off fails this check, so the room is left as it is.
        if ((activity.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive) {
            activity.onShowLiveWindow()
            activity.doChatroomExit(false)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
