package app.chatroom

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import app.chatroom3.DefaultHolder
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

    /**
     * kind fixes which flow this collector serves, and value is cast to that flow's element type,
     * so a wrong pairing throws ClassCastException.
     */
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
                // A false value calls removeGiftPlayList before the flag is stored.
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

            else -> {
                // Any other kind expects a Number, which is truncated to Int for the unread count.
                activity.updateUnreadMessageCount((value as Number).toInt())
            }
        }
    }
}
