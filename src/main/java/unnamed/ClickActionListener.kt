/*
 * Routes a click to one of many unrelated actions chosen by the integer action code: closing
 * activities and dialogs, opening a live room, showing rule dialogs or forwarding to a callback.
 * The code is fixed at construction together with one untyped target, and onClick casts that
 * target to the type its branch expects, so caller and code must agree. Several branches first
 * pass the clicked view to SharedHelpers.M and do nothing when it returns true.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.View
import app.ui.AlertDialogBuilder
import app.love.LoveRankFragment
import app.bratabex.BrataBexDialog
import app.bratabex.BrataBexRuleDialog
import app.bratabex.SpotRuleFragment
import app.signin.SignInAdapter
import app.signin.SignInViewHolder
import app.ui.LambdaTask
import app.ui.NewUserPackSuccessDialog
import app.ui.PopupDialogFragment
import app.cytetro.CyteTroDialog
import badge.BadgeDetailFragment
import carbon.widget.Toolbar
import com.google.protobuf.SharedHelpers
import com.welvidor.natives.emotion.SimpleLiveActivity
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.ui.GodDescentPrizeDialog
import com.welvidor.natives.ivp.chatroom.ui.LiveBroadcastView
import com.welvidor.natives.ivp.chatroom.ui.LiveCountdownAlertDialog
import com.welvidor.natives.ivp.chatroom.ui.LivePkView
import com.welvidor.natives.ivp.chatroom.ui.UncollectedCouponPropDialog
import com.welvidor.natives.ivp.common.bean.SearchItem
import com.welvidor.natives.ivp.common.bean.response.NetworkLoveBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.mainpage.avatar.WelnoVoActivity
import com.welvidor.natives.ivp.mainpage.signin.SignInActivity
import com.welvidor.natives.ivp.mainpage.signin.SignInView
import com.welvidor.natives.ivp.profile.gallery.GalleryPagerActivity
import com.welvidor.natives.ivp.profile.media.VideoPlayActivity
import com.welvidor.natives.ivp.sdk.R

/**
 * action picks the branch in onClick, and target must be the type that branch casts to, or the
 * click throws ClassCastException. Any action outside 0 to 28 falls to the CyteTroDialog branch.
 */
class ClickActionListener(val action: Int, val target: Any) : View.OnClickListener {

    /**
     * The entry argument is not kept; only the action code and the adapter are stored. Actions 21
     * and 24, and a dialog-host form, which nothing constructs, stand in ClickActionListenerUnused.
     */
    constructor(adapter: SignInAdapter, entry: SignInViewHolder) : this(9, adapter)

    /**
     * The when has no branches for 15, 16, 17, 21 and 24, so those codes also reach else and cast
     * target to CyteTroDialog.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as VideoPlayActivity).finish()
            1 -> (target as PopupDialogFragment).dismiss()
            // Action 2 does exactly what action 1 does.
            2 -> (target as PopupDialogFragment).dismiss()
            3 -> (target as NewUserPackSuccessDialog).closeDialog()
            4 -> {
                val bean = target as NetworkLoveBean
                // v is forced non-null, so a click with a null view throws NullPointerException
                // before anything runs; otherwise onThrottledClick gets a lambda that builds
                // LambdaTask with code 1 and the bean and invokes it.
                IvpCommonUtils.onThrottledClick(v!!) { LambdaTask(1, bean).invoke() }
            }
            5 -> {
                val fragment = target as LoveRankFragment
                // The love view is clicked only when the fragment's activity is a
                // RoomLayoutInitActivity and every link of the chain is non-null; otherwise the
                // click is dropped.
                if (!SharedHelpers.M(v)) {
                    (fragment.activity as? RoomLayoutInitActivity)?.mLiveHostView?.getLoveView()?.performClick()
                }
            }
            6 -> {
                val item = target as SearchItem
                // Only room type 1 opens anything, and any other roomType makes the click a no-op.
                // isLive is stored as a number, and only 1 counts as live.
                if (item.roomType == 1) {
                    IvpCommonUtils.openLiveRoom(
                        roomId = item.roomId,
                        isLive = item.isLive == 1,
                        playUrl = item.playUrl,
                        mixUrl = if (item.liveType == 1) {
                            // With liveType 1 the play URL is reused as the mix URL; every other
                            // liveType passes an empty string instead.
                            item.playUrl
                        } else {
                            ""
                        },
                    )
                }
            }
            // The target view is hidden and takes no layout space, but it stays attached to its
            // parent.
            7 -> (target as View).visibility = View.GONE
            8 -> (target as SignInActivity).finish()
            // Nothing to do for this action
            9 -> target as SignInAdapter
            10 -> {
                val signInView = target as SignInView
                if (SharedHelpers.M(v)) {
                    return
                }
                // The dialog is built from the sign-in view's own context, with a fixed title and
                // rules text aligned to the start edge.
                val builder = AlertDialogBuilder(signInView.context)
                builder.title = "签到说明"
                builder.messageGravity = Gravity.START
                builder.message =
                    """
                    1.每周重置签到，错过的签到可手动补签。
                    2.当日每充值100元即可进行一次补签机会，补签机会只有当日有效。
                    3.补签功能只能改变未签到当日的签到状态，不会补发补签当日的签到奖励。
                    4.只能补最近7天内未签的签到签到4.签到奖励将会自动发放，每周累计签到3天、5天、7天可获得神秘宝箱。
                    5、神秘宝箱可能出现聊天框、贝壳、头像框、礼物等道具。
                    """.trimIndent()
                // With a null listener, the OK button runs no code of its own from this class.
                builder.setPositiveButton(R.string.imi_common_button_ok, null)
                builder.create().show()
            }
            11 -> (target as BadgeDetailFragment).dismissAllowingStateLoss()
            12 -> {
                val toolbar = target as Toolbar
                if (toolbar.context != null) {
                    // Unwrap context wrappers until the hosting activity is reached
                    var context: Context = toolbar.context
                    // The loop stops at the first Activity in the chain, and any context that is
                    // neither an Activity nor a ContextWrapper makes the cast throw
                    // ClassCastException. With a null toolbar context the click does nothing.
                    while (context !is Activity) {
                        context = (context as ContextWrapper).baseContext
                    }
                    (context as Activity).onBackPressed()
                }
            }
            13 -> (target as WelnoVoActivity).finish()
            14 -> (target as GalleryPagerActivity).finish()
            // dismissAllowingStateLoss still dismisses after the host has saved its state, but
            // that dismissal is not recorded in the saved state.
            18 -> (target as LiveCountdownAlertDialog).dismissAllowingStateLoss()
            19 -> (target as GodDescentPrizeDialog).dismissAllowingStateLoss()
            20 -> {
                val view = target as LiveBroadcastView
                if (!SharedHelpers.M(v)) {
                    // Navigation fires only when a horn message exists and an onNavigation
                    // callback is set, and that message is what gets passed to it.
                    view.hornMessage?.let {
                        view.onNavigation?.invoke(it)
                    }
                }
            }
            22 -> (target as UncollectedCouponPropDialog).dismissAllowingStateLoss()
            23 -> {
                // At runtime only the Function1 interface is checked, because argument types are
                // erased, so a lambda with another parameter type fails at invoke instead of here.
                val callback = target as (View?) -> Unit
                if (SharedHelpers.M(v)) {
                    return
                }
                callback.invoke(v)
            }
            25 -> (target as SimpleLiveActivity).finish()
            26 -> {
                val view = target as BrataBexDialog
                // Showing it through the child fragment manager ties the rule dialog to
                // BrataBexDialog.
                BrataBexRuleDialog().show(view.childFragmentManager, null)
            }
            // Action 27 closes the same dialog type that action 26 opens.
            27 -> (target as BrataBexRuleDialog).dismissAllowingStateLoss()
            28 -> (target as SpotRuleFragment).dismissAllowingStateLoss()
            else -> (target as CyteTroDialog).dismissAllowingStateLoss()
        }
    }
}
