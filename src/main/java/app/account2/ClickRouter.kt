/*
 * A single View.OnClickListener that picks one click action by the kind number given at
 * construction, then casts receiver to the type that action needs. Most kinds close a screen by
 * finishing an activity or dismissing a dialog. The rest show rank rules, send a gift, show a
 * toast or open another screen. Whoever builds the listener must pair kind and receiver correctly,
 * because a mismatch only fails as a ClassCastException when the view is clicked.
 */
package app.account2

import com.welvidor.natives.ivp.newnoble.IvpNewNobleActivity
import android.content.Context
import android.content.Intent
import android.view.View
import app.bindings.ChatUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.api.model.NetworkDalsaVoBean
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.livemanage.IvpLiveManagerActivity
import com.welvidor.natives.ivp.livemanage.duration.IvpLiveDurationActivity
import com.welvidor.natives.ivp.livemanage.duration.IvpLiveDurationSetActivity
import com.welvidor.natives.ivp.livemanage.garveVex.IvpGarveVexActivity
import com.welvidor.natives.ivp.livemanage.recharge.IvpChargeRecordActivity
import com.welvidor.natives.ivp.mainpage.rank.host.RankForHostActivity
import com.welvidor.natives.ivp.mainpage.rank.more.RankGiftActivity
import com.welvidor.natives.ivp.mainpage.rank.more.RankMoreActivity
import com.welvidor.natives.ivp.setting.BlacklistActivity
import com.welvidor.natives.ivp.setting.ExchangeCodeActivity
import com.welvidor.natives.ivp.teenager.TeenagerModeActivity
import app.ui2.ToastUtils
import app.rank2.RankTabFragment
import app.reward.RewardFragment
import app.recharge.BaseRechargeDialogFragment
import app.recharge.CallbackDispatcher
import profile.ProfileFragment
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarStartStage2DialogFragment
import app.dialog.returnprize.ReturnPrizeDialog
import java.util.ArrayList

class ClickRouter(
    private val kind: Int,
    private val receiver: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any kind not listed here, including 3, falls to the else branch and needs a
        // ReturnPrizeDialog receiver.
        when (kind) {
            0 -> {
                (receiver as BlacklistActivity).finish()
            }
            1 -> {
                (receiver as ExchangeCodeActivity).finish()
            }
            2 -> {
                (receiver as IvpLiveManagerActivity).finish()
            }
            4 -> {
                val fragment = receiver as RankTabFragment
                // The rule dialog opens only when M(v) returns false. rankType 1 shows the fire
                // rule text, 2 shows the star rule text, and any other value does nothing.
                if (!com.google.protobuf.SharedHelpers.M(v)) {
                    val rankType = fragment.rankType
                    if (rankType == 1) {
                        fragment.showRuleDialog(fragment.getString(R.string.rank_rule_fire))
                    } else if (rankType == 2) {
                        fragment.showRuleDialog(fragment.getString(R.string.rank_rule_star))
                    }
                }
            }
            5 -> {
                (receiver as IvpLiveDurationActivity).finish()
            }
            6 -> {
                (receiver as IvpLiveDurationSetActivity).finish()
            }
            7 -> {
                val fragment = receiver as RewardFragment
                // This uses the same M(v) check as kind 4 before it asks the view model to send
                // the selected gift.
                if (!com.google.protobuf.SharedHelpers.M(v)) {
                    fragment.viewModel.sendSelectedGift()
                }
            }
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state, where a plain dismiss would throw.
            8 -> {
                (receiver as BaseRechargeDialogFragment).dismissAllowingStateLoss()
            }
            9 -> {
                (receiver as IvpGarveVexActivity).finish()
            }
            10 -> {
                (receiver as RankForHostActivity).finish()
            }
            11 -> {
                (receiver as IvpChargeRecordActivity).finish()
            }
            12 -> {
                (receiver as RankGiftActivity).finish()
            }
            13 -> {
                (receiver as RankMoreActivity).finish()
            }
            14 -> {
                val message = receiver as String
                // An empty message opens the publish page instead of showing a toast
                if (message.length == 0) {
                    ARouter.getInstance().build("/app/activity/publish_post").navigation()
                } else {
                    ToastUtils.showToastText(message)
                }
            }
            15 -> {
                val fragment = receiver as ProfileFragment
                val context: Context = fragment.requireContext()
                IvpNewNobleActivity.start(context)
            }
            16 -> {
                @Suppress("UNCHECKED_CAST")
                val list = receiver as List<Any>
                val context: Context = v.context
                // The receiver list is copied into a new java.util.ArrayList, which is the type
                // passed to startGiftDetail. The context comes from the clicked view rather than
                // from a host screen.
                ChatUtils.startGiftDetail(context, ArrayList(list))
            }
            17 -> {
                val activity = receiver as TeenagerModeActivity
                // The teenager password screen is opened with false before this activity finishes.
                IvpCommonUtils.openTeenagerPassword(false)
                activity.finish()
            }
            18 -> {
                val bean = receiver as NetworkDalsaVoBean
                // The click is passed on to IvpCommonUtils.handleClick together with a
                // CallbackDispatcher built from kind 14 and the clicked bean.
                IvpCommonUtils.handleClick(v, CallbackDispatcher(14, bean))
            }
            19 -> {
                (receiver as WeekStarStartStage2DialogFragment).dismissAllowingStateLoss()
            }
            else -> {
                (receiver as ReturnPrizeDialog).dismiss()
            }
        }
    }
}
