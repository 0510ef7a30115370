package app.rebate

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

/**
 * Kind 0 dismisses the dialog; any other kind opens the recharge page of the hosting room.
 */
internal class DismissOrRechargeAction(
    val fragment: RechargeRebateFragment,
    val kind: Int,
) : () -> Unit {
    /**
     * Kind 0 dismisses. Any other kind opens recharge, but only if the hosting activity is a
     * RoomLayoutInitActivity.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                (fragment.activity as? RoomLayoutInitActivity)?.onRecharge(21, null)
            }
        }
    }
}
