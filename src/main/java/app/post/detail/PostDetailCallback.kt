/*
 * Serves as one callback for PostDetailActivity that reacts in one of three ways, chosen by kind.
 * Kind 0 reads a OneShot<Boolean> and runs DispatchLambda(21) with the activity when the value is
 * true. Kind 1 shows the keyboard icon on the emotion button, posts ActionRunnable(8) to the panel
 * container and shows the cover view. Any other kind plays the gift effect for an Int id.
 */
package app.post.detail

import android.view.View
import app.bindings.ChatUtils
import app.bindings.UiHelper
import app.lazy2.OneShot
import com.welvidor.natives.ivp.specialeffect.SpecialEffect as ResourceType
import app.task.ActionRunnable
import app.ui2.LogHolder
import com.welvidor.natives.ivp.post.detail.PostDetailActivity
import com.welvidor.natives.ivp.resource.R
import gift.DispatchLambda

class PostDetailCallback(
    val activity: PostDetailActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        // The argument's runtime type must match kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> with(activity) {
                @Suppress("UNCHECKED_CAST")
                val show = (p0 as OneShot<Boolean>).getContentIfNotHandled()
                if (show == true) {
                    ChatUtils.runWithActivity(activity, DispatchLambda(21, activity))
                }
            }
            1 -> with(activity) {
                LogHolder.hub.logInfo()
                binding.emotionButton.setImageResource(R.drawable.input_keyboard_light)
                binding.panelContainer.post(ActionRunnable(8, activity))
                binding.coverView.visibility = View.VISIBLE
            }
            else -> with(activity) {
                val url = UiHelper.getResourceUrl(ResourceType.GIFT, p0 as Int)
                // A null URL leaves the effect view unchanged.
                if (url != null) {
                    binding.effectView.setVideoFromUrl(url)
                }
            }
        }
    }
}
