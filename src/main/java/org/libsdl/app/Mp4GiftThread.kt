/*
 * Asks the room activity to play an MP4 gift from path with type, skipped when the activity is
 * finishing.
 */
package org.libsdl.app

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

class Mp4GiftThread constructor(
    private val activity: RoomLayoutInitActivity,
    private val path: String,
    private val type: Int
) : GiftThread() {

    override fun run() {
        if (!activity.isFinishing) {
            activity.startPlayMp4Gift(path, type)
        }
    }
}
