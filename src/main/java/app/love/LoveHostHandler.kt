package app.love

import android.view.View
import app.ui2.ToastUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.love.LoveHostActivity
import com.welvidor.natives.ivp.sdk.R

internal class LoveHostHandler(
    private val index: Int,
    private val activity: LoveHostActivity
) : (Any?) -> Unit {

    override fun invoke(msg: Any?) {
        // Index 0 expects a nullable host list, 1 a UiText, any other a Boolean.
        when (index) {
            0 -> {
                val loveHostList = msg as List<NetLoveHostItem>?
                if (!loveHostList.isNullOrEmpty()) {
                    activity.mClContent.visibility = View.VISIBLE
                    activity.mEmptyView.visibility = View.GONE
                    activity.mAdapter.addAll(loveHostList)

                    // The adapter listener is set only when hosts are shown.
                    activity.mAdapter.loveListener = activity
                } else {
                    activity.mClContent.visibility = View.GONE
                    activity.mEmptyView.visibility = View.VISIBLE
                    activity.mTvEmpty.text = activity.getString(R.string.love_host_empty_hint)
                }
            }

            1 -> {
                ToastUtils.showToastText((msg as UiText).resolveString(activity))
            }

            else -> {
                activity.binding.loadingProgress.visibility =
                    if ((msg as Boolean)) View.VISIBLE else View.GONE
            }
        }
    }
}
