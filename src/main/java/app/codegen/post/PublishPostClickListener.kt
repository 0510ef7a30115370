/*
 * Click listener whose behavior depends on the action code fixed at construction. 0 closes the
 * page, 1 and 2 run PublishPostAction with codes 2 and 3, and 3 opens PostVisibilityActivity. 4
 * calls onBackPressed on the panel container, and every other code resets its panel state.
 */
package app.codegen.post

import android.content.Intent
import android.view.View
import com.google.protobuf.SharedHelpers
import com.welvidor.ivp.core.util.insetsanimation.PanelSwitchContainer
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.post.publish.PostVisibilityActivity
import com.welvidor.natives.ivp.post.publish.PublishPostActivity

class PublishPostClickListener(val activity: PublishPostActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.finish()
            // Actions 1 and 2 need a non-null view, because v is passed with !!.
            1 -> IvpCommonUtils.onThrottledClick(v!!) { PublishPostAction(activity, 2)() }
            2 -> IvpCommonUtils.onThrottledClick(v!!) { PublishPostAction(activity, 3)() }
            3 -> {
                if (!SharedHelpers.M(v)) {
                    activity.startActivity(Intent(activity, PostVisibilityActivity::class.java))
                }
            }
            // panelSwitchContainer is the page's PanelSwitchContainer.
            4 -> (activity.binding.panelSwitchContainer as PanelSwitchContainer).onBackPressed()
            else -> (activity.binding.panelSwitchContainer as PanelSwitchContainer).resetPanelState()
        }
    }
}
