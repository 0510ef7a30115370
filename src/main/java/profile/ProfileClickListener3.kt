/*
 * One click listener shared by four kinds of view, with tag choosing how target and payload are
 * cast and what opens. Tag 0 starts the love detail activity, 1 opens a banner URL in the web view
 * activity, and 2 shows a user dialog on the fragment. Any other tag passes a week-star mission
 * type to the adapter's extras handler. A target or payload of the wrong type for its tag throws
 * ClassCastException at click time.
 */
package profile

import android.content.Intent
import android.view.View
import carbon.widget.ImageView
import com.welvidor.ivp.core.api.model.NetworkDalsaVoBean
import com.welvidor.ivp.core.api.model.TeenagerModeBannerBean
import com.welvidor.ivp.core.api.model.WeekStarMission
import com.welvidor.natives.ivp.common.activity.X5WebViewActivity
import com.welvidor.natives.ivp.profile.love.LoveDetail
import com.welvidor.natives.ivp.profile.love.ProfileLoveDetailActivity
import app.contact.MultiItemAdapter
import dalsavo.DalsaVoFragment
import app.base.hilt.StageTwoMissionHandler

class ProfileClickListener3(
    private val tag: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (tag) {
            1 -> {
                val imageView = target as ImageView
                val banner = payload as TeenagerModeBannerBean
                // The banner opens only when SharedHelpers.M(view) returns false. Otherwise the click is
                // dropped.
                if (!com.google.protobuf.SharedHelpers.M(view)) {
                    val context = imageView.context
                    val url = banner.url
                    val intent = Intent(context, X5WebViewActivity::class.java)
                    intent.putExtra("actUrl", url)
                    intent.putExtra("web_cache", true)
                    intent.putExtra("add_params", true)
                    context.startActivity(intent)
                }
            }

            2 -> {
                val fragment = target as DalsaVoFragment
                val user = payload as NetworkDalsaVoBean
                fragment.showUserDialog(user.userId)
            }

            0 -> {
                val fragment = target as ProfileFragment
                val love = payload as LoveDetail
                // Uses the fragment's context, so requireContext throws if the fragment is no
                // longer attached.
                ProfileLoveDetailActivity.start(fragment.requireContext(), love)
            }

            else -> {
                // Every tag other than 0, 1 and 2 lands here, including negative ones, and
                // adapter.extras must then be a StageTwoMissionHandler.
                val adapter = target as MultiItemAdapter
                val mission = payload as WeekStarMission
                // Same SharedHelpers.M(view) gate as tag 1. The handler only sees mission.type, not the
                // whole mission.
                if (!com.google.protobuf.SharedHelpers.M(view)) {
                    (adapter.extras as StageTwoMissionHandler).invoke(mission.type)
                }
            }
        }
    }
}
