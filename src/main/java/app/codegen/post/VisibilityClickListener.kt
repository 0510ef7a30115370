package app.codegen.post

import android.view.View
import com.welvidor.natives.ivp.post.publish.PostVisibilityActivity

class VisibilityClickListener(
    val activity: PostVisibilityActivity,
    val viewId: Int,
) : View.OnClickListener {

    /**
     * viewId picks the action: 0 closes, 1 saves the mode and closes, 2 and any other value set
     * SPECIFIED or EXCLUDE and open the chooser.
     */
    override fun onClick(v: View) {
        when (viewId) {
            0 -> {
                activity.finish()
            }

            1 -> {
                val repo = activity.viewModel.repository
                val currentMode = repo.mode
                // The chooser has saved the current mode's picks; the other mode's list starts
                // over from the fetched friends, none checked: SPECIFIED resets
                // excludedSelection, EXCLUDE resets specifiedSelection; friends must be
                // non-null then.
                repo.defaultMode = currentMode
                if (currentMode == SelectionMode.SPECIFIED) {
                    repo.excludedSelection = FriendSelectionState.copyFriends(repo.friends!!)
                } else if (currentMode == SelectionMode.EXCLUDE) {
                    repo.specifiedSelection = FriendSelectionState.copyFriends(repo.friends!!)
                }
                activity.finish()
            }

            2 -> {
                if (!com.google.protobuf.SharedHelpers.M(v)) {
                    activity.viewModel.setVisibility(SelectionMode.SPECIFIED)
                    activity.openChooseFriend()
                }
            }

            else -> {
                if (!com.google.protobuf.SharedHelpers.M(v)) {
                    activity.viewModel.setVisibility(SelectionMode.EXCLUDE)
                    activity.openChooseFriend()
                }
            }
        }
    }
}
