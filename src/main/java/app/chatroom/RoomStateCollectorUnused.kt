package app.chatroom

import android.view.View
import app.chatroom2.GodDescentInfo
import com.welvidor.natives.ivp.common.bean.event.RechargeEvent
import app.ui2.LogHolder
import billing.BillingEvent
import billing.HideClaim
import billing.HidePackDialog
import billing.HidePurchaseSuccess
import billing.NewUserPackState
import billing.OpenGiftStore
import billing.OpenLottery
import billing.PackDefaults
import billing.Purchase
import billing.ShowPackDialog
import billing.ShowPackDialogDefault
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

/**
 * Another version's kinds 1 to 4 of RoomStateCollector (recharge, god descent, new-user pack and
 * billing flows; kind 0, the wallet's gold, and kind 5, the annual buffs, are in RoomStateCollector), moved out of it: nothing constructs
 * those kinds (the room's RoomLifecycleCollectors ask for kinds 0, 5, 7 and 8), and the flows, bindings and
 * billing states they read exist nowhere.
 */
class RoomStateCollectorUnused(
    private val activity: RoomLayoutInitActivity,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                when (value as RechargeEvent) {
                    RechargeEvent -> {
                        activity.onRecharge()
                    }
                }
            }

            2 -> {
                // A null value means no active descent: the view is hidden and its animator
                // cancelled.
                val info = value as GodDescentInfo?
                if (info != null) {
                    activity.showGodDescentView(info)
                } else {
                    activity.mGodDescentView?.apply {
                        visibility = View.GONE
                        animator?.cancel()
                    }
                }
            }

            3 -> {
                val state = value as NewUserPackState?
                LogHolder.logger.info(state.toString())
                // A null state or an already claimed pack hides the entry and both dialogs.
                if (state == null || state.claimed) {
                    activity.binding.newUserPackLayout.visibility = View.GONE
                    activity.hideNewUserPackDialog()
                    activity.hideNewUserPackPurchaseSuccessDialog()
                } else {
                    val countdown = state.countdown
                    activity.binding.newUserPackLayout.visibility = View.VISIBLE
                    activity.binding.newUserPackPriceText.text =
                        "限时${state.price}元购"

                    // Purchased but unclaimed shows the claim action. Unpurchased with countdown
                    // above 0 shows a timer. Unpurchased at 0 or below keeps the previous label
                    // and click action.
                    if (state.purchased) {
                        activity.binding.newUserPackAction.text = "立即领取"
                        IvpCommonUtils.setOnClickAction(
                            activity.binding.newUserPackLayout,
                            RoomClickHandler(
                                activity,
                                0
                            )
                        )
                    } else if (countdown > 0) {
                        // Treating countdown as seconds, 125 gives 2 and 5, shown as 02:05, and
                        // 6000 gives 100:00.
                        val minutes = countdown / 60
                        val seconds = countdown % 60

                        activity.binding.newUserPackAction.text = String.format(
                            Locale.getDefault(),
                            "%02d:%02d",
                            minutes,
                            seconds
                        )
                        IvpCommonUtils.setOnClickAction(
                            activity.binding.newUserPackLayout,
                            RoomClickHandler(
                                activity,
                                1
                            )
                        )
                    }

                    // A null dialogState closes both dialogs. ShowPackDialog and
                    // ShowPackDialogDefault both open the pack dialog.
                    if (state.dialogState != null) {
                        when (state.dialogState) {
                            ShowPackDialog -> {
                                activity.showNewUserPackDialog()
                            }

                            HidePackDialog, HideClaim -> {
                                activity.hideNewUserPackDialog()
                            }

                            PackDefaults -> {
                                activity.showNewUserPackPurchaseSuccessDialog()
                            }

                            HidePurchaseSuccess -> {
                                activity.hideNewUserPackPurchaseSuccessDialog()
                            }

                            ShowPackDialogDefault -> {
                                activity.showNewUserPackDialog()
                            }
                        }
                    } else {
                        activity.hideNewUserPackDialog()
                        activity.hideNewUserPackPurchaseSuccessDialog()
                    }
                }
            }

            4 -> {
                when (val event = value as BillingEvent) {
                    is Purchase -> activity.oneYuanPay(event.price)
                    is OpenGiftStore -> activity.showGiftFragmentAndNavStore()
                    is OpenLottery -> {
                        IvpCommonUtils.openBestFirstLottery(
                            1,
                            activity.mRoomViewModel.lotteryUrl
                        )
                    }
                }
            }

            else -> Unit
        }
    }
}
