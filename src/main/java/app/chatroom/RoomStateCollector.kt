/*
 * Collects flow values and applies each to the room activity's UI, with kind deciding how the
 * value is read: wallet balance, gift event, gift-hint switch, a DefaultHolder event, annual buff
 * list, or otherwise an unread count. Values are cast without checks, so each collector must be
 * paired with a flow of matching type.
 */
package app.chatroom

import android.view.View
import android.widget.RelativeLayout
import app.chatroom2.Event
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import app.chatroom3.DefaultHolder
import app.ui2.DimensionUtil
import com.welvidor.natives.ivp.chatroom.data.RoomAnnualBuff
import com.welvidor.natives.ivp.chatroom.ui.RoomAnnualBuffsView
import com.welvidor.natives.ivp.sdk.R
import app.ui.AppDialog
import com.welvidor.natives.ivp.user.Balance
import gift.GiftEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * 房间状态收集器 - 处理房间UI状态更新
 */
class RoomStateCollector(
    private val activity: RoomLayoutInitActivity,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The wallet (LiveRoomViewModel.walletFlow): its gold shows beside the fast gift.
                activity.updateGiftGoldBean((value as Balance).gold)
            }

            6 -> {
                activity.handleGiftEvent(value as GiftEvent)
            }

            8 -> {
                // false also clears the queued gift play list before the flag is stored; true only
                // stores it.
                val canShowGiftHint = (value as Boolean).also {
                    if (!it) {
                        activity.removeGiftPlayList()
                    }
                }
                activity.mRoomRecvMsg.canShowGiftHint = canShowGiftHint
            }

            7 -> {
                // Only checks that the value is DefaultHolder (the bind-phone event of
                // LiveRoomViewModel.eventFlow), so every emission shows a new bind-mobile hint.
                value as DefaultHolder
                AppDialog(activity).show()
            }

            5 -> {
                val buffs = value as List<RoomAnnualBuff>
                val existing =
                    activity.binding.annualLayout.findViewById<RoomAnnualBuffsView?>(
                        R.id.annual_buffs_view
                    )
                // True only when no buffs view exists and the list is empty, which sets hostHidden
                // false and creates nothing; otherwise hostHidden becomes true, and an existing
                // view given an empty list hides both rows.
                val shouldHide = (existing == null && buffs.isEmpty()).also {
                    activity.binding.livePkView.hostHidden = !it
                }
                if (shouldHide) {
                    return
                }
                // Reuses the view found by id; a new view gets that id so the next emission finds
                // it.
                val view = existing ?: RoomAnnualBuffsView(activity.binding.annualLayout.context)
                    .apply {
                        id = R.id.annual_buffs_view
                        onShowDetail = RoomActivityCallback(28, activity)
                        activity.binding.annualLayout.addView(this)
                        (layoutParams as? RelativeLayout.LayoutParams)?.apply {
                            addRule(RelativeLayout.BELOW, R.id.annual_tag)
                            topMargin = DimensionUtil.dpToPx(6)
                            marginStart = DimensionUtil.dpToPx(6)
                        }
                    }
                view.binding.userBuffView.apply {
                    // A row shows only when a buff of its type has time left; a lone USER buff
                    // with remainMillis 0 leaves the row GONE but is still bound below.
                    visibility = if (buffs.any { it.type == Event.USER && it.remainMillis > 0 }) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                view.binding.roomBuffView.apply {
                    visibility = if (buffs.any { it.type == Event.ROOM && it.remainMillis > 0 }) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                for (buff in buffs) {
                    when (buff.type) {
                        Event.USER -> view.binding.userBuffView.bind(buff)
                        Event.ROOM -> view.binding.roomBuffView.bind(buff)
                    }
                }
            }

            else -> {
                // Kinds 1 to 4 also land here, so the value must be a Number, truncated by toInt.
                activity.updateUnreadMessageCount((value as Number).toInt())
            }
        }
    }
}
