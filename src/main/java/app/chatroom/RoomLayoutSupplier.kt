package app.chatroom

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import android.view.View

/**
 * Supplies values of the room activity; the case index selects which one.
 * The last case hides the follow button of the PK host view instead.
 */
internal class RoomLayoutSupplier(
    private val activity: RoomLayoutInitActivity,
    private val caseIndex: Int
) : () -> Unit { override fun invoke(): Unit { return when (caseIndex) {
            // 2 opens the post from the offline view, 16 follows up a confirmed follow, 22 opens
            // the love group once the host is followed, 23 shows the host as followed. Any other
            // index, negative included, hides the follow button.
            2 -> RoomLayoutInitActivity.onNavPostFromOffline(activity)
            16 -> RoomLayoutInitActivity.followHostDone(activity)
            22 -> RoomLayoutInitActivity.joinLoveClick(activity)
            23 -> activity.followAction(activity)
            else -> {
                // If there is no hostView, nothing is hidden and no error is raised.
                activity.mPkView.hostView?.let { hostView ->
                    val follow: View = hostView.binding.livePkFollow
                    follow.visibility = View.GONE
                }
                // Without this line the branch would yield null when hostView is null, so callers
                // get Unit either way.
                Unit
            }
        } }
}
