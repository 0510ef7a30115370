/*
 * Wraps a LiveActivity as an activity-list row whose equality, hash and string form depend only on
 * that activity, so rows holding equal activities compare equal.
 */
package festival

import com.welvidor.natives.ivp.chatroom.entity.LiveActivity

class ActivityItem(
    val activity: LiveActivity,
) : ActivityListItem() {
    override fun toString(): String {
        return "Activity(activity=$activity)"
    }

    override fun hashCode(): Int {
        val result: Int = activity.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityItem) return false
        if (activity != other.activity) return false
        return true
    }
}
