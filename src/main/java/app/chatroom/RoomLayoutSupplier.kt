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
) : () -> Any? { override fun invoke(): Any? { return when (caseIndex) {
            // Indexes 0 to 24 map one-to-one onto the activity's companion functions (2 opens the
            // post from the offline view, 16 follows up a confirmed follow). Any index outside
            // that range, negative included, hides the follow button.
            0 -> RoomLayoutInitActivity.supplyValue0(activity)
            1 -> RoomLayoutInitActivity.supplyValue1(activity)
            2 -> RoomLayoutInitActivity.onNavPostFromOffline(activity)
            3 -> RoomLayoutInitActivity.supplyValue3(activity)
            4 -> RoomLayoutInitActivity.supplyValue4(activity)
            5 -> RoomLayoutInitActivity.supplyValue5(activity)
            6 -> RoomLayoutInitActivity.supplyValue6(activity)
            7 -> RoomLayoutInitActivity.supplyValue7(activity)
            8 -> RoomLayoutInitActivity.supplyValue8(activity)
            9 -> RoomLayoutInitActivity.supplyValue9(activity)
            10 -> RoomLayoutInitActivity.supplyValue10(activity)
            11 -> RoomLayoutInitActivity.supplyValue11(activity)
            12 -> RoomLayoutInitActivity.supplyValue12(activity)
            13 -> RoomLayoutInitActivity.supplyValue13(activity)
            14 -> RoomLayoutInitActivity.supplyValue14(activity)
            15 -> RoomLayoutInitActivity.supplyValue15(activity)
            16 -> RoomLayoutInitActivity.followHostDone(activity)
            17 -> RoomLayoutInitActivity.supplyValue17(activity)
            18 -> RoomLayoutInitActivity.supplyValue18(activity)
            19 -> RoomLayoutInitActivity.supplyValue19(activity)
            20 -> RoomLayoutInitActivity.supplyValue20(activity)
            21 -> RoomLayoutInitActivity.supplyValue21(activity)
            22 -> RoomLayoutInitActivity.supplyValue22(activity)
            23 -> RoomLayoutInitActivity.supplyValue23(activity)
            24 -> RoomLayoutInitActivity.supplyValue24(activity)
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
