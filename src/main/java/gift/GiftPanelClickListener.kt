package gift

import android.graphics.Paint
import android.view.View
import badge.HostBadgeBinding
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.sdk.R
import com.umeng.analytics.MobclickAgent
import com.welvidor.natives.ivp.sdk.databinding.FragmentEmotionBinding
import app.cyvenix.ChatroomPopMenu
import app.cyvenix.GiftUserPopMenu
import app.coroutine3.ProtocolBinding
import app.recharge.ComposeHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.natives.ivp.chatroom.util.UmengAnalyticsEvent
import app.ui2.CommonUtils
import app.ui2.ToastUtils
import kotlin.math.max
import kotlin.math.min

/**
 * One listener serves many views; kind picks the action, and any kind without its own branch falls
 * back to recharge.
 */
internal class GiftPanelClickListener(
    private val panel: GiftPanelFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = panel.viewModel
                val pendingUse = viewModel.pendingUse
                if (pendingUse != null) {
                    val type = pendingUse.type
                    // Never use more than the type allows
                    val count = min(pendingUse.count, type.maxCount)
                    // A count of zero or less changes neither use count, but the pending use is
                    // still cleared below.
                    if (count > 0) {
                        when (type.ordinal) {
                            0 -> viewModel.firstTypeUseCount.value = count
                            1 -> viewModel.secondTypeUseCount.value = count
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // Cleared on every path, so the pending-use layout never stays up with stale data.
                viewModel.pendingUse = null
                viewModel.pendingUseEvent.value = null
                CommonUtils.hideView(panel.binding.pendingUseLayout)
            }
            1 -> panel.dismissAllowingStateLoss()
            2 -> {
                val w = panel.viewModel.weekCardBundle
                // Without a week card bundle the tap does nothing.
                if (w != null) {
                    MobclickAgent.onEvent(panel.context, "newuser_week_card_entry_click")
                    ARouter.getInstance()
                        .build("/sdk/activity/x5webview")
                        .withString("roomId", w.roomId)
                        .withString(
                            "actUrl",
                            android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.newWeixinUrl + "newuserweekcard_entry.jsp"
                        )
                        .withString("extra", w.urlExtra)
                        .navigation()
                }
            }
            3 -> {
                ToastUtils.showToastResource(R.string.toast_use_ray_stone)
                panel.viewModel.rayStoneLive.value = false
            }
            4 -> panel.recharge()
            5 -> {
                // The popup menu is built once on first tap and reused afterwards.
                if (panel.chatroomPopMenu == null) {
                    val sendGiftArr = panel.requireContext().resources
                        .getStringArray(R.array.imi_popmenu_item_gift_num_name_array)
                    panel.chatroomPopMenu = ChatroomPopMenu(
                        panel.requireContext(),
                        panel.binding.tvGiftNum.width,
                        sendGiftArr
                    ).also { it.listener = HostBadgeBinding(3, panel, sendGiftArr) }
                }
                val ca = panel.chatroomPopMenu
                if (ca != null) {
                    val sendGiftString = panel.binding.tvGiftNum.text.toString()
                    ca.showAt(view, sendGiftString)
                }
            }
            6 -> {
                if (panel.limitPopMenu == null) {
                    val sendTimesArr = panel.requireContext().resources
                        .getStringArray(R.array.imi_popmenu_item_send_times_array)
                    panel.limitPopMenu = ChatroomPopMenu(
                        panel.requireContext(),
                        panel.binding.sendTimes.width,
                        sendTimesArr
                    ).also {
                        it.listener = ProtocolBinding(panel, sendTimesArr)
                    }
                }
                val arr = panel.binding.sendTimes.text.toString()
                val ca = panel.limitPopMenu
                if (ca != null) {
                    // The label minus its last character is what goes to showAt.
                    ca.showAt(
                        view,
                        arr.dropLast(1)
                    )
                }
            }
            7 -> {
                val action = panel.giftUserPopMenu
                // A second tap while the user list is open does nothing.
                if (action != null && action.popupWindow.isShowing) return
                val list = panel.viewModel.recentUsers
                // maxOf below throws on an empty list, so there must be at least one user.
                if (list.isEmpty()) return
                val popupWidth = panel.binding.currentReceiver.run {
                    val paint = Paint()
                    paint.textSize = textSize
                    val textWidth = list.map { it.shortName }.maxOf { paint.measureText(it) }
                    // Widest short name plus horizontal padding, never below minWidth. Example:
                    // name 80px, padding 12+12 gives 104; minWidth 120 gives 120.
                    max((textWidth + paddingStart + paddingEnd).toInt(), this.minWidth)
                }
                // Unlike the other menus, this one is rebuilt on every tap so it reflects the
                // current recent users.
                panel.giftUserPopMenu = GiftUserPopMenu(panel.requireContext(), popupWidth, ArrayList(list)).apply {
                    pendingTask = FragmentEmotionBinding(1, list, panel)
                }
                // Without a selected user the menu is built but not shown.
                val selUser = panel.viewModel.getSelectedUser()
                if (selUser != null) {
                    val menu = panel.giftUserPopMenu
                    if (menu != null) {
                        val userId = selUser.userId
                        val popup = menu.popupWindow
                        val users = menu.users
                        val index = users.map { it.userId }.indexOf(userId)
                        // A selected user missing from the list leaves no row highlighted; the
                        // popup still opens.
                        if (index != -1) {
                            menu.selectItem(index)
                        }
                        val context = menu.context
                        // The dimension is converted from pixels to dp, rounded half up.
                        val btnHeight = (context.resources.getDimension(R.dimen.gift_pop_btn_height)
                                / context.resources.displayMetrics.density + 0.5f).toInt()
                        val displayMetrics = context.resources.displayMetrics
                        val density = displayMetrics.density
                        // Each row is 25dp high; the list opens above the anchor
                        val popupHeight = (users.size * 25 * density).toInt()
                        // Example: 4 users at density 2 gives height 200px; with btnHeight 40dp
                        // the offset is -200 - 44*2 = -288.
                        menu.yOffset = (0 - popupHeight - (btnHeight + 4) * density).toInt()
                        popup.height = popupHeight
                        popup.showAsDropDown(view, 0, menu.yOffset)
                        // These flags are set after showing, so update() is needed to apply them.
                        popup.isFocusable = true
                        popup.isOutsideTouchable = true
                        popup.update()
                    }
                }
            }
            8 -> {
                val context = panel.context
                // Only the analytics event differs; the gift is sent either way.
                if (UmengAnalyticsEvent.isNewUser()) {
                    MobclickAgent.onEvent(context, "newuser_giftpanel")
                } else {
                    MobclickAgent.onEvent(context, "content_gift_panel_send")
                }
                panel.viewModel.sendGift()
            }
            9 -> {
                ToastUtils.showToastResource(R.string.imi_godwealth)
                panel.viewModel.godWealthLive.value = false
            }
            10 -> {
                (panel.activity as? RoomLayoutInitActivity)?.showSettingDialogFragment()
                panel.viewModel.resetSendMessage()
            }
            11 -> {
                (panel.activity as? RoomLayoutInitActivity)?.showFirstRechargeWebPanel()
                // The panel closes even when the activity is not a RoomLayoutInitActivity.
                panel.dismissAllowingStateLoss()
            }
            12 -> {
                ComposeHostFragment().show(panel.childFragmentManager, null)
            }
            else -> panel.recharge()
        }
    }
}
