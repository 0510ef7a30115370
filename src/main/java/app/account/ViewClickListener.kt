/*
 * Routes clicks from many screens through one listener, which picks its action from the integer id
 * and casts target to the type that id expects. Most ids finish an activity or dismiss a dialog,
 * and the rest open pages, start loads or forward to callbacks. The id and target must match,
 * because a wrong pair fails the cast with ClassCastException when clicked. Id 29 also needs the
 * second object set in extra.
 */
package app.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.support.v4.media.LiveRoomUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.live.adapter.GuardianAdapter
import app.chat4.MessageListAdapter
import app.contact.MultiItemAdapter
import app.dialog.AnnualFinishDialog
import app.homepopup.HomeActivityHintDialog
import app.dialog.PkDetailDialog
import app.dialog.WeekCardDialog
import com.welvidor.natives.ivp.chatroom.ui.dialog.WorshipDialogFragment
import app.game.GameDialogFragment
import app.game.InteractiveGameGuideDialogFragment
import com.welvidor.natives.ivp.mainpage.mall.GoodNumberFragment
import app.invisible.InvisibleCardFragment
import app.invisible.loadGoodNum
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ivp.dispatch.DispatchLambda
import app.ui.AlertDialogBuilder
import app.roller.RollerCountAdapter
import app.roller.RollerCountFragment
import app.roller.RollerGameFragment
import app.roller.RollerProbFragment
import app.runway.AcceptGuardDialog
import app.ui.PopupDialogFragment
import app.ui2.ToastUtils
import app.profile.media.MediaListener
import app.util.BundleUtils
import com.google.protobuf.SharedHelpers
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.login.util.HomeActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.account.AccountManagerActivity
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.chat.LiveInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.chat.PublicChatInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.entity.GuardianBean
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.widget.VoiceInputView
import com.welvidor.natives.ivp.family.IvpFamilySearchActivity
import com.welvidor.natives.ivp.mainpage.decoration.DecorationActivity
import com.welvidor.natives.ivp.mainpage.horn.HornActivity
import com.welvidor.natives.ivp.mainpage.mall.MallActivity
import com.welvidor.natives.ivp.profile.gift.ProfileGiftDetailActivity
import com.welvidor.rongim.contact.ContactActivity
import festival.MissionPrizeFragment

class ViewClickListener(val id: Int, val target: Any) : View.OnClickListener {

    /**
     * The builder is not used; this constructor always makes id 19, which dismisses the given
     * dialog.
     */
    constructor(builder: AlertDialogBuilder, dialog: PopupDialogFragment) : this(19, dialog)

    /** A second object the action needs besides [target] (id 29: the hint dialog to close). */
    var extra: Any? = null

    /**
     * Sets extra after the primary constructor has run, for actions such as id 29 that need two
     * objects.
     */
    constructor(id: Int, target: Any, extra: Any?) : this(id, target) {
        this.extra = extra
    }

    /**
     * Any id outside 0 to 29 falls through to the else branch and must carry a MallActivity.
     */
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val activity = (target as AccountManagerActivity)
                activity.finish()
            }
            1 -> {
                val dialog = (target as AcceptGuardDialog)
                // Reloads using the sn and room id of the dialog's runway.
                dialog.viewModel.doLoad(dialog.runway.sn, dialog.runway.roomId)
            }
            2 -> {
                val activity = (target as DecorationActivity)
                activity.finish()
            }
            3 -> {
                val action = (target as DispatchLambda)
                // The action runs only when SharedHelpers.M(view) returns false; ids 25 and 28 use
                // the same check.
                if (!SharedHelpers.M(view)) {
                    action.invoke()
                }
            }
            4 -> {
                val dialog = target as AnnualFinishDialog
                dialog.dismissAllowingStateLoss()
            }
            5 -> {
                val dialog = (target as PkDetailDialog)
                // The page URL is the current environment's weixinUrl with "act-pk.jsp" appended,
                // opened with an empty title and a null extra.
                IvpWebViewActivity.start(
                    dialog.requireActivity(),
                    (LiveRoomUtils.getCurrentEnvConfig()!!.weixinUrl + "act-pk.jsp"),
                    "",
                    null
                )
            }
            6 -> {
                val dialog = target as WeekCardDialog
                dialog.dismiss()
            }
            7 -> {
                val dialog = target as WorshipDialogFragment
                dialog.dismiss()
            }
            8 -> (target as IvpFamilySearchActivity).finish()
            9 -> {
                val dialog = target as HomeActivityHintDialog
                dialog.dismissAllowingStateLoss()
            }
            10 -> (target as ProfileGiftDetailActivity).finish()
            11 -> {
                // Clicks do nothing when the adapter has no callback set.
                val callback = (target as GuardianAdapter).callback
                if (callback != null) {
                    callback.invoke()
                }
            }
            12 -> {
                val bean = (target as GuardianBean)
                // The bean is wrapped as a DispatchLambda with id 3 and handed to
                // onThrottledClick, so it may run later or not at all, as that method decides.
                IvpCommonUtils.onThrottledClick(view, DispatchLambda(3, bean))
            }
            13 -> (target as HornActivity).finish()
            14 -> (target as ContactActivity).finish()
            15 -> {
                val layout = (target as LiveInsetsPaddingLayout)
                // bindViews runs before switchToPanel, so the voice input view is bound when it
                // becomes the shown panel.
                layout.binding.voiceInputView.bindViews()
                val voiceInputView: VoiceInputView = layout.binding.voiceInputView
                layout.switchToPanel(voiceInputView)
            }
            16 -> {
                val layout = (target as PublicChatInsetsPaddingLayout)
                layout.scrollToLatest()
            }
            17 -> IvpCommonUtils.openProfile(
                (target as MessageListAdapter).user.uid,
                4,
                false
            )
            18 -> {
                // Converts the IM user id to an Int, because openProfile takes the same Int uid
                // that id 17 passes.
                val result = (target as IMUser).imUserId.toInt()
                IvpCommonUtils.openProfile(result, 4, false)
            }
            19 -> {
                val dialog = target as PopupDialogFragment
                dialog.dismiss()
            }
            20 -> {
                val holder = (target as RollerCountAdapter).viewModelHolder
                // Does nothing without a holder. The holder's host must be a RollerCountFragment,
                // but recharge is only requested when that fragment's activity is a
                // RoomLayoutInitActivity.
                if (holder != null) {
                    val fragment: Fragment = holder.host as RollerCountFragment
                    val activity: FragmentActivity? = fragment.activity
                    val roomActivity = activity as? RoomLayoutInitActivity
                    roomActivity?.onRecharge(21, null)
                }
            }
            21 -> {
                val fragment = target as RollerGameFragment
                // While the fragment reports isDrawing, clicks start no new draw. The draw runs in
                // viewModelScope, so it is cancelled when the view model is cleared.
                if (!fragment.isDrawing) {
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch { viewModel.lotteryAndRefresh() }
                }
            }
            22 -> (target as RollerProbFragment).dismissAllowingStateLoss()
            23 -> {
                val listener = (target as MultiItemAdapter).listener
                // The safe call skips the click when the adapter has no listener.
                listener?.onDismiss()
            }
            24 -> (target as MissionPrizeFragment).dismissAllowingStateLoss()
            25 -> {
                val dialog = (target as GameDialogFragment)
                if (!SharedHelpers.M(view)) {
                    val url = dialog.viewModel.gameGuide
                    // The guide receives the view model's gameGuide under the "actUrl" key.
                    val guideDialog = InteractiveGameGuideDialogFragment().apply {
                        arguments = BundleUtils.bundleOf(Pair("actUrl", url))
                    }
                    // Shown in the game dialog's child fragment manager and tagged with the guide
                    // class's canonical name.
                    guideDialog.show(
                        dialog.childFragmentManager,
                        InteractiveGameGuideDialogFragment::class.java.canonicalName
                    )
                }
            }
            26 -> (target as InteractiveGameGuideDialogFragment).dismissAllowingStateLoss()
            27 -> {
                val fragment = (target as GoodNumberFragment)
                val activity: Context? = fragment.activity
                // If the fragment is detached, activity is null, so nothing is copied and no toast
                // appears.
                val systemService = activity?.getSystemService(Context.CLIPBOARD_SERVICE)
                val manager = systemService as? ClipboardManager
                if (manager != null) {
                    // Copies the service_qq string as plain text with no label, then confirms with
                    // a toast.
                    manager.setPrimaryClip(
                        ClipData.newPlainText(
                            null,
                            fragment.getString(R.string.service_qq)
                        )
                    )
                    ToastUtils.showToastText("复制成功")
                }
            }
            28 -> {
                val fragment = (target as InvisibleCardFragment)
                if (!SharedHelpers.M(view)) {
                    val viewModel = fragment.viewModel
                    viewModel.loadGoodNum()
                }
            }
            29 -> {
                // The hint's image opens the home activity's page, then the hint closes.
                val dialog = extra as HomeActivityHintDialog
                IvpWebViewActivity.start(dialog.requireContext(), (target as HomeActivity).activityUrl)
                dialog.dismissAllowingStateLoss()
            }
            else -> (target as MallActivity).finish()
        }
    }
}
