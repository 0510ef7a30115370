/*
 * Shows the room's conversation list fragment in the IM container, using a fixed tag to find an
 * existing instance.
 */
package com.welvidor.natives.ivp.chatroom.util

import androidx.fragment.app.FragmentManager
import com.welvidor.natives.ivp.chatroom.im.RoomIMContainerFragment
import com.welvidor.natives.ivp.sdk.R

object RoomIMFragmentManager {

    const val CONVERSATION_LIST_TAG = "conversation_list"

    @JvmStatic
    fun showConversationList(fm: FragmentManager, roomId: String) {
        // Because of the tag lookup, a repeated call on the same manager does nothing once a
        // fragment with this tag exists.
        if (fm.findFragmentByTag(CONVERSATION_LIST_TAG) == null) {
            fm.beginTransaction()
                .g(R.id.im_container, RoomIMContainerFragment.newInstance(roomId), CONVERSATION_LIST_TAG)
                .r()
        }
    }
}
