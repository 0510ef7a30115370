package holder

import androidx.fragment.app.FragmentActivity

/** Holds the activity whose fragments' state a caller keeps (LiveRoomUtils.newStateHolder). */
class FragmentStateHolder {
    var activity: FragmentActivity? = null
}
