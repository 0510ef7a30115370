/*
 * Handles three navigation buttons of VipActivity, chosen by position. Position 0 closes the
 * activity. Position 1 steps the tab list back one tab and any other position steps it forward
 * one. Each step scrolls 78 dp, changes firstVisiblePosition and refreshes the privileges for the
 * new value, staying within 0 to 11.
 */
package app.cytetro

import android.view.View
import app.ui2.DimensionUtil
import com.welvidor.natives.ivp.mainpage.vip.VipActivity

class VipNavClickListener(private val vipActivity: VipActivity, private val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                val defaultLevel = VipActivity.defaultLevel
                vipActivity.finish()
            }

            1 -> {
                // At 0 the tap does nothing. At 3 it scrolls 78 dp left and updates privileges for
                // 2; the pre-decrement means the update sees the new value.
                if (vipActivity.firstVisiblePosition > 0) {
                    vipActivity.binding.tabList.scrollBy(
                        -DimensionUtil.dp(78), 0
                    )
                    vipActivity.updatePrivileges(--vipActivity.firstVisiblePosition)
                }
            }

            else -> {
                // Stops at 11, the top level. From 10 it scrolls 78 dp right and updates
                // privileges for 11.
                if (vipActivity.firstVisiblePosition < 11) {
                    vipActivity.binding.tabList.scrollBy(
                        DimensionUtil.dp(78), 0
                    )
                    vipActivity.updatePrivileges(++vipActivity.firstVisiblePosition)
                }
            }
        }
    }
}
