/*
 * Handles clicks on the "mine" screen, with the `index` given at construction choosing the action.
 * Indexes 0, 1 and any value outside 0 to 5 act directly: they return early when
 * `CommonUtils.hasValidId(v)` is true, and otherwise open a screen. Indexes 2 to 5 pass a
 * `MineEntryHandler` to `IvpCommonUtils.onThrottledClick`, which decides when it runs.
 */
package app.mine

import android.content.Intent
import android.view.View
import app.ui2.CommonUtils
import com.welvidor.natives.emotion.IvpSettingActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.mainpage.signin.SignInActivity
import com.welvidor.natives.ivp.mainpage.vip.VipActivity
import com.umeng.analytics.MobclickAgent

class MineClickListener(private val fragment: MineFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> if (CommonUtils.hasValidId(v)) return
            else {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, SignInActivity::class.java))
            }

            1 -> {
                if (CommonUtils.hasValidId(v)) return
                else {
                    // Settings opens only when the uid is above zero, but the analytics event
                    // below is sent in either case.
                    if (app.ui2.CommonUtils.getCurrentUid() > 0) {
                        fragment.startActivity(Intent(fragment.context, IvpSettingActivity::class.java))
                    }
                    MobclickAgent.onEvent(fragment.context, "entry_mine_setting")
                }
            }
            // Listener indexes map to different handler indexes: 2→1, 3→2, 4→0, 5→3. `v!!` throws
            // if the view is null.
            2 -> IvpCommonUtils.onThrottledClick(v!!, MineEntryHandler(fragment,1))
            3 -> IvpCommonUtils.onThrottledClick(v!!, MineEntryHandler(fragment,2))
            4 -> IvpCommonUtils.onThrottledClick(v!!, MineEntryHandler(fragment,0))
            5 -> IvpCommonUtils.onThrottledClick(v!!, MineEntryHandler(fragment,3))
            //点击VIP开通与续费
            else ->{
                if (CommonUtils.hasValidId(v)) return
                else {
                    val context = fragment.requireContext()
                    context.startActivity(Intent(context, VipActivity::class.java))
                }
            }
        }
    }
}
