/*
 * Opens ImpressionActivity for one user when a view is clicked; requireContext throws if the
 * fragment is no longer attached.
 */
package profile

import android.view.View
import com.welvidor.natives.ivp.profile.impression.ImpressionActivity

class ImpressionAddClickListener(
    private val fragment: ProfileFragment,
    private val userId: Int,
    private val nickname: String,
    private val impressionAddable: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        ImpressionActivity.start(fragment.requireContext(), userId, nickname, impressionAddable)
    }
}
