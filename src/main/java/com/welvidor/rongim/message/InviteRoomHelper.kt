/*
 * Shows room-invite dialogs and rate-limits them through the "invite_room_time" timestamp.
 * showInviteDialog records the current time each time it shows the dialog. showInviteRoomDialog
 * compares that time with the "invite_room_interval" setting, in seconds, to tell callers whether
 * another invite may appear.
 */
package com.welvidor.rongim.message

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ui2.SharedPrefs
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.rongim.widget.InviteRoomDialogFragment

object InviteRoomHelper {

    fun showInviteDialog(
        activity: FragmentActivity,
        user: RIMUser,
        uiModel: MessageUiModel.Room,
    ) {
        val fragmentManager = activity.supportFragmentManager
        // Showing a fragment after state is saved throws, and returning here also leaves the
        // timestamp unchanged, so the next check is not delayed.
        if (fragmentManager.isStateSaved) {
            return
        }

        val answer = uiModel.message
        val link = uiModel.link
        // Removes every occurrence of the link from the text, so "Join me LINK" becomes "Join me "
        // with a trailing space.
        val content = if (answer.contains(link)) {
            answer.replace(link, "")
        } else {
            answer
        }

        val roomId = uiModel.roomId
        val icon = user.avatar
        val name = user.nickname
        InviteRoomDialogFragment().apply {
            arguments = Bundle().apply {
                putString("roomId", roomId)
                putString("avatarUrl", icon)
                putString("nickname", name)
                putString("message_content", content)
            }
        }.show(fragmentManager, null)
        SharedPrefs.getInstance("").putLong("invite_room_time", System.currentTimeMillis())
    }

    fun showInviteRoomDialog(activity: FragmentActivity): Boolean {
        val isInRoom = activity is RoomLayoutInitActivity
        if (isInRoom) return false

        val lastTipTime = SharedPrefs.getInstance("").getLongOrDefault("invite_room_time", 0)
        val interval = SharedPrefs.getInstance("").getIntOrDefault("invite_room_interval", 0)
        // With an interval of 30 the limit is 30000 ms, so a dialog shown 20 s ago gives false;
        // with both values missing (0 and 0), any positive current time gives true.
        val isReachTime = System.currentTimeMillis() - lastTipTime > interval * 1000
        return isReachTime
    }
}
