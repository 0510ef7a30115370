package com.welvidor.natives.ivp.chatroom.util

import androidx.fragment.app.Fragment
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

object RoomUtil {
    /**
     * Returns null when detached or when hosted by another activity.
     */
    fun getRoomActivity(fragment: Fragment): RoomLayoutInitActivity? {
        return fragment.activity as? RoomLayoutInitActivity
    }

    /**
     * Throws if not attached or if the host isn't a RoomLayoutInitActivity.
     */
    fun requireRoomActivity(fragment: Fragment): RoomLayoutInitActivity {
        return fragment.requireActivity() as RoomLayoutInitActivity
    }
}
