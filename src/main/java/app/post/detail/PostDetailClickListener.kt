/*
 * Serves as one click listener for PostDetailActivity, and kind picks the action. Kind 0 closes
 * the activity. Kind 1 attaches the emotion view before switching the panel to it. Any other kind
 * sends the trimmed input as a comment.
 */
package app.post.detail

import android.view.View
import com.welvidor.natives.ivp.post.detail.PostDetailActivity

class PostDetailClickListener(val activity: PostDetailActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> with(activity) {
                finish()
            }
            1 -> with(activity) {
                binding.emotionView.attach(supportFragmentManager, lifecycle)
                binding.panelSwitchContainer.switchToPanel(binding.emotionView)
            }
            else -> with(activity) {
                sendComment(binding.stateInputEdit.text.toString().trim())
            }
        }
    }
}
