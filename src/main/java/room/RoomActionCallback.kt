package room

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

/**
 * The room's no-argument callbacks, by kind: 4 a voice clip's credential fetch failed, 6 the god
 * descent view was dismissed, 7 (and any other) the gift panel was dismissed.
 */
class RoomActionCallback(private val activity: RoomLayoutInitActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> activity.uploadVoiceError()
            6 -> RoomLayoutInitActivity.godDescentDismiss(activity)
            else -> RoomLayoutInitActivity.enableResizeAfterGift(activity)
        }
    }
}
