/*
 * Applies one message to a LoveHostActivity, with the kind of message fixed by the index given at
 * construction. Index 0 fills or empties the host list, 1 shows a toast, and any other index shows
 * or hides the loading bar.
 */
package app.love

import android.view.View
import app.ui2.ToastUtils
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.response.LoveHostResponse
import com.welvidor.natives.ivp.love.LoveHostActivity
import com.welvidor.natives.ivp.sdk.R

internal class LoveHostHandler(
    private val activity: LoveHostActivity,
    private val index: Int
) : (Any?) -> Unit {

    override fun invoke(msg: Any?) {
        when (index) {
            0 -> {
                val loveHostList = msg as List<LoveHostResponse.ListBean>?
                if (!loveHostList.isNullOrEmpty()) {
                    activity.contentLayout.visibility = View.VISIBLE
                    activity.emptyRoot.visibility = View.GONE
                    activity.adapter.addAll(loveHostList)

                    activity.adapter.loveListener = activity
                } else {
                    activity.contentLayout.visibility = View.GONE
                    activity.emptyRoot.visibility = View.VISIBLE
                    activity.emptyDesc.text = activity.getString(R.string.love_host_empty_hint)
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
