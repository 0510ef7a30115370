/*
 * One-shot layout listener that waits for the first layout pass, reads the measured heights of the
 * chat layout, input bar and input shell, and hands them to publicChatLayout.initialize along with
 * the activity's adapter and listeners. It then sets the panel open and close callbacks, the touch
 * layer's click handler and the two room flows. initialize must run before the flows start.
 */
package app.chatroom

import android.view.View
import android.view.View.OnLayoutChangeListener
import app.callback.CallbackHub
import util.observeInLifecycle
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

/**
 * 布局改变监听器
 */
class ChatLayoutChangeListener(private val activity: RoomLayoutInitActivity) : OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // The listener removes itself first, so later layout passes do not initialize the chat
        // layout a second time.
        view.removeOnLayoutChangeListener(this)

        activity.binding.run {
            rootContainer.requestApplyInsets()

            // A view reports a height of 0 until it has been laid out, so these heights are only
            // meaningful inside this callback.
            val chatLayoutHeight = publicChatLayout.height
            val badgeTrackHeight = badgeTrack.height
            val inputbarViewHeight = inputBarView.height
            val inputShellHeight = inputShell.height
            CallbackHub.logInfo()
            CallbackHub.logInfo()
            CallbackHub.logInfo()
            CallbackHub.logInfo()
            publicChatLayout.initialize(
                activity.supportFragmentManager,
                activity.lifecycle,
                chatLayoutHeight,
                inputbarViewHeight,
                inputShellHeight,
                activity.persistentInsets.bottom,
                activity.getHostBasicInfo(),
                activity.publicMessageAdapter,
                activity.inputBarListener,
                activity.emotionPanelListener,
                activity.voiceInputListener,
            )
            // The same PanelCallback class serves both events: kind 0 opens a panel for the given
            // view, and kind 1 dismisses it.
            publicChatLayout.onPanel = PanelCallback(publicChatLayout, activity, 0)
            publicChatLayout.onNone = PanelCallback(publicChatLayout, activity, 1)

            IvpCommonUtils.setOnClickAction(touchLayer, RoomClickHandler(activity, 2))

            // Both flows are collected within the activity lifecycle and start only after the chat
            // layout is initialized.
            // The room's chat list is pkRepository's list (LiveRoomViewModel.sendMessage adds to it).
            @Suppress("UNCHECKED_CAST")
            activity.mRoomViewModel.pkFlow.observeInLifecycle(activity, RoomListSubmitContinuation(activity, null, 0) as suspend (Any) -> Unit)
            @Suppress("UNCHECKED_CAST")
            activity.mRoomViewModel.starFlow.observeInLifecycle(activity, RoomListSubmitContinuation(activity, null, 1) as suspend (Any) -> Unit)
        }
    }
}
