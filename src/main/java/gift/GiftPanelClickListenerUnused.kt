package gift

import android.graphics.Paint
import android.view.View
import badge.HostBadgeBinding
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.sdk.databinding.FragmentEmotionBinding
import app.cyvenix.ChatroomPopMenu
import app.cyvenix.GiftUserPopMenu
import app.coroutine3.ProtocolBinding
import app.ui2.CommonUtils
import kotlin.math.max
import kotlin.math.min

/**
 * Another version's kinds of [GiftPanelClickListener] (a pending prop use, the gift-number,
 * send-times and receiver menus), moved out of it: nothing constructs those kinds (the panel wires
 * these views to its view model directly), and the members and listeners they use exist nowhere.
 */
internal class GiftPanelClickListenerUnused(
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
        }
    }
}
