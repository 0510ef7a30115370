/*
 * Applies one value delivered to the main teenager-mode screen, with kind deciding how the value
 * is read: as a report reason, as a loaded content response, or ignored while the empty state is
 * shown. Each branch works on the activity's shared binding, list adapter or report view model, so
 * the activity must have these ready before values arrive.
 */
package teenager

import android.view.View
import carbon.widget.ImageView
import com.welvidor.ivp.core.api.model.TeenagerModeBannerBean
import com.welvidor.ivp.core.api.model.TeenagerModeContentResponse
import com.welvidor.ivp.core.data.model.IvpNickname
import com.welvidor.natives.ivp.chatroom.ui.report.ReportUserInfo
import com.welvidor.natives.ivp.teenager.TeenagerModeMainActivity
import app.image2.ImageLoader
import profile.ProfileClickListener3
import app.report.ReportViewModel

// kind 0: report submission, 1: content loaded, otherwise: empty state
class TeenagerModeMainObserver(
    private val activity: TeenagerModeMainActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        when (kind) {
            0 -> {
                // A non-String value throws ClassCastException here; the same holds for the
                // content cast in kind 1.
                val str = any as String
                val reportViewModel: ReportViewModel = activity.reportViewModel
                // The user info is set before submitReport so that the report is sent with it
                // already in place.
                reportViewModel.setUserInfo(0, ReportUserInfo(null, IvpNickname("青少年模式"), true, 9, 0))
                reportViewModel.submitReport(str, null)
            }
            1 -> {
                val teenagerModeContentResponse = any as TeenagerModeContentResponse
                activity.binding.emptyView.visibility = View.GONE
                val bannerList = teenagerModeContentResponse.bannerList
                // Only the first banner is shown; with an empty list the banner's visibility is
                // left as it was, not hidden.
                if (!bannerList.isEmpty()) {
                    val bannerView = activity.binding.bannerImage as ImageView
                    bannerView.visibility = View.VISIBLE
                    val teenagerModeBannerBean: TeenagerModeBannerBean = bannerList[0]
                    ImageLoader.loadQuietly(bannerView.context, bannerView, teenagerModeBannerBean.coverImg)
                    bannerView.setOnClickListener(ProfileClickListener3(1, bannerView, teenagerModeBannerBean))
                }
                // The list is shown whether or not contentList has any entries.
                activity.binding.videoList.visibility = View.VISIBLE
                activity.listAdapter.addAll(teenagerModeContentResponse.contentList)
            }
            else -> {
                // The empty state hides both the banner and the list, undoing what kind 1 made
                // visible.
                activity.binding.emptyView.visibility = View.VISIBLE
                activity.binding.bannerImage.visibility = View.GONE
                activity.binding.videoList.visibility = View.GONE
            }
        }
    }

}
