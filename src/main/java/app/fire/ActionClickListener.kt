/*
 * Routes clicks from many screens through one View.OnClickListener whose integer action picks a
 * branch in onClick, with target cast to the type that branch expects. Most branches close
 * something: they dismiss a dialog or finish an activity. Others open a screen, claim a reward,
 * start a recharge, open the guard web view or build a mission-status dialog. The listener keeps
 * no state of its own. It acts only on the target it was built with, and case 26 also writes new
 * objects into that target's fields. The caller must pair each action with the right target type,
 * because every branch uses an unchecked `as` cast.
 */
package app.fire

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.DialogClickListener
import app.firstcharge.FirstChargeDialog
import app.firstcharge.FirstChargeTabThreeFragment
import app.firstcharge.FirstChargeTabTwoFragment
import app.cyvenix.ChatroomPopMenu
import app.cyvenix.CyveNixListDialog
import app.guard.GuardPayDialog
import app.guard.GuardianListFragment
import app.pelnorex.PelnoRexFragment
import app.pelnorex.fetchPelnoRexStatus
import app.ivp.dispatch.DispatchLambda
import app.ivp.hilt.MessageFragment
import app.mine.RichLevelDialogFragment
import app.ui.MultiTypeItemAdapter
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderActivity
import com.welvidor.natives.ivp.mainpage.mine.FoundGiftActivity
import com.welvidor.natives.ivp.mainpage.mine.circle.CircleInfoActivity
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillListActivity
import com.welvidor.natives.ivp.newnoble.IvpNewNobleActivity
import com.welvidor.natives.ivp.post.FavoritesPostActivity
import com.welvidor.natives.ivp.post.OfficialRewardPostActivity
import com.welvidor.natives.ivp.post.UserPostActivity
import com.welvidor.natives.ivp.post.comment.CommentManagementActivity
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import com.welvidor.natives.ivp.protocol.ProtocolActivity
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.rongim.contact.ContactActivity
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch

/**
 * The pair is fixed at construction. A target of the wrong type makes the branch's cast throw when
 * the click happens, and so does a null target, because every cast is to a non-null type.
 */
class ActionClickListener(val action: Int, val target: Any?) : View.OnClickListener {

    // The action index selects which screen's click handler runs on the target
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val dialog = target as FireBoxPreviewDialog
                // dismissAllowingStateLoss lets the close button work even after the host has
                // saved its state, where a plain dismiss would throw IllegalStateException.
                dialog.dismissAllowingStateLoss()
            }
            1 -> {
                val dialog = target as FireGuideDialog
                dialog.dismissAllowingStateLoss()
            }
            2 -> {
                val msg = target as FollowMsg
                // The view must be non-null here, or the `!!` throws. The message is bound into a
                // DispatchLambda and its invoke reference goes to onThrottledClick, which decides
                // whether this click runs it.
                IvpCommonUtils.onThrottledClick(view!!, DispatchLambda(28, msg)::invoke)
            }
            3 -> {
                val fragment = target as MessageFragment
                // The analytics event is sent before navigation using the nullable context.
                // requireContext on the next line throws if the fragment is no longer attached.
                MobclickAgent.onEvent(fragment.context, "sweet_start_clicked")
                val context = fragment.requireContext()
                context.startActivity(Intent(context, ContactActivity::class.java))
            }
            4 -> {
                val activity = target as IvpNewNobleActivity
                // The bind task's collect button (NewNobleTaskBinder, status 1): claim task 1.
                activity.receiveTaskReward(1)
            }
            5 -> {
                val checkBox = target as CheckBox
                // toggle flips the checked state through setChecked, so any
                // OnCheckedChangeListener on the box is notified as if the user had tapped it.
                checkBox.toggle()
            }
            6 -> {
                val activity = target as MessageBorderActivity
                activity.finish()
            }
            7 -> {
                val activity = target as PhotoManagementActivity
                activity.finish()
            }
            8 -> {
                val dialog = target as FirstChargeDialog
                dialog.dismiss()
            }
            9 -> {
                val fragment = target as FirstChargeTabTwoFragment
                val activity = fragment.getActivity()
                // Inside a RoomLayoutInitActivity, the recharge is started on that activity and
                // any parent DialogFragment is dismissed. Anywhere else, the recharge goes through
                // IvpCommonUtils with the room id from the fragment's view model.
                if ((activity as? RoomLayoutInitActivity) != null) {
                    val player = fragment.getActivity() as? RoomLayoutInitActivity
                    if (player != null) {
                        player.onRecharge(61, null)
                    }
                    // The parent is dismissed only when this tab fragment is nested in a
                    // DialogFragment. Otherwise nothing is closed.
                    val parent = fragment.getParentFragment() as? DialogFragment
                    if (parent != null) {
                        parent.dismiss()
                    }
                } else {
                    val uiState = fragment.viewModel
                    IvpCommonUtils.openRechargeIfNeeded(61, uiState.roomId)
                }
            }
            10 -> {
                val fragment = target as FirstChargeTabThreeFragment
                val activity = fragment.getActivity()
                if ((activity as? RoomLayoutInitActivity) != null) {
                    // This hard cast cannot fail because the safe cast in the condition above has
                    // already matched. The rest of the branch mirrors case 9.
                    val player = fragment.getActivity() as RoomLayoutInitActivity
                    player.onRecharge(61, null)
                    val parent = fragment.getParentFragment() as? DialogFragment
                    if (parent != null) {
                        parent.dismiss()
                    }
                } else {
                    val uiState = fragment.viewModel
                    IvpCommonUtils.openRechargeIfNeeded(61, uiState.roomId)
                }
            }
            11 -> {
                val activity = target as FoundGiftActivity
                activity.finish()
            }
            12 -> {
                val fragment = target as RichLevelDialogFragment
                fragment.dismissAllowingStateLoss()
            }
            13 -> {
                val activity = target as ProtocolActivity
                // Back press on the protocol page moves back through the WebView history first.
                // The activity finishes only once there is no page left to return to.
                if (activity.binding.webView.canGoBack()) {
                    activity.binding.webView.goBack()
                } else {
                    activity.finish()
                }
            }
            // 14-18: Media3's PlayerControlView menu and overflow clicks, which the served
            // library's PlayerControlView sets up and handles itself.
            19 -> {
                val activity = target as FavoritesPostActivity
                activity.finish()
            }
            20 -> {
                val activity = target as OfficialRewardPostActivity
                activity.finish()
            }
            21 -> {
                val activity = target as UserPostActivity
                activity.finish()
            }
            22 -> {
                val activity = target as CircleInfoActivity
                activity.finish()
            }
            23 -> {
                val dialog = target as CyveNixListDialog
                dialog.dismissAllowingStateLoss()
            }
            24 -> {
                val popMenu = target as ChatroomPopMenu
                val recyclerView = popMenu.recyclerView
                val adapter = popMenu.adapter
                // The menu scrolls to the last item of its adapter data and then hides the
                // drop-down layout, so the list stays visible at its end.
                recyclerView.scrollToPosition(adapter.data.size - 1)
                val dropDownLayout = popMenu.dropDownLayout
                dropDownLayout.setVisibility(View.GONE)
            }
            25 -> {
                val activity = target as CommentManagementActivity
                activity.finish()
            }
            26 -> {
                val fragment = target as PelnoRexFragment
                // Each click builds a new dialog. It writes a new prizeDescView and an empty
                // missionAdapter into the fragment, replacing any left from an earlier click.
                val builder = AlertDialog.Builder(fragment.mContext)
                val dialogView = View.inflate(fragment.mContext, R.layout.dialog_host_mission_status, null)
                val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recycler_mission_status)
                fragment.prizeDescView = dialogView.findViewById<TextView>(R.id.tv_mission_status_rule_content)
                // The mission grid shows four columns, and its adapter starts with an empty list.
                recyclerView.setLayoutManager(GridLayoutManager(fragment.mContext, 4))
                fragment.missionAdapter = MultiTypeItemAdapter(ArrayList<Any>(), 15)
                recyclerView.setAdapter(fragment.missionAdapter)
                val statusViewModel = fragment.viewModel
                val emceeId = fragment.emceeId
                // The status fetch is launched in the view model's scope before the dialog is
                // shown. It is not tied to this dialog and is cancelled only when that scope ends.
                statusViewModel.viewModelScope.launch { fetchPelnoRexStatus(statusViewModel, emceeId) }
                val dialog = builder.setView(dialogView).create()
                val window = dialog.getWindow()
                if (window != null) {
                    // A transparent window background leaves only the inflated layout's own
                    // background visible around the content.
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                }
                dialogView.findViewById<View>(R.id.iv_mission_status_close)
                    .setOnClickListener(DialogClickListener(dialog, 6))
                dialog.show()
            }
            27 -> {
                val activity = target as SkillListActivity
                activity.finish()
            }
            28 -> {
                val dialog = target as GuardPayDialog
                dialog.dismiss()
                // The pay dialog is dismissed before the guard web view is opened with argument 1.
                IvpCommonUtils.openGuardWebView(1)
            }
            else -> {
                // Any action value not matched above, including 14 to 18, lands here and casts
                // target to GuardianListFragment. The guard dialog is shown only when
                // SharedHelpers.M(view) returns false and the host activity is a
                // RoomLayoutInitActivity.
                val fragment = target as GuardianListFragment
                if (!com.google.protobuf.SharedHelpers.M(view)) {
                    val player = fragment.getActivity() as? RoomLayoutInitActivity
                    if (player != null) {
                        player.showGuardDialogFragment()
                    }
                }
            }
        }
    }
}
