/*
 * Click handler whose target screen is fixed by kind at construction. Kind 0 opens
 * IvpWithdrawActivity, 1 opens IvpLiveDurationSetActivity, 2 opens IvpGarveVexActivity, and any
 * other value opens IvpChargeRecordActivity. Each activity is started from the given
 * IvpLiveManagerActivity, and the clicked view is ignored.
 */
package live.manage

import android.content.Intent
import android.view.View
import com.welvidor.natives.ivp.livemanage.IvpLiveManagerActivity
import com.welvidor.natives.ivp.livemanage.duration.IvpLiveDurationSetActivity
import com.welvidor.natives.ivp.livemanage.garveVex.IvpGarveVexActivity
import com.welvidor.natives.ivp.livemanage.recharge.IvpChargeRecordActivity
import com.welvidor.natives.ivp.livemanage.withdraw.IvpWithdrawActivity

class LiveManagerClickListener(
    private val activity: IvpLiveManagerActivity,
    private val kind: Int
) : Function1<View, Unit> {
    override fun invoke(it: View ) {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, IvpWithdrawActivity::class.java))
            1 -> activity.startActivity(Intent(activity, IvpLiveDurationSetActivity::class.java))
            2 -> activity.startActivity(Intent(activity, IvpGarveVexActivity::class.java))
            else -> activity.startActivity(Intent(activity, IvpChargeRecordActivity::class.java))
        }
    }
}
