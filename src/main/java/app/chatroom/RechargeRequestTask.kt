/*
 * Suspending task that hands one recharge order to the activity's recharge view model, adding the
 * activity's current room id.
 */
package app.chatroom

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

class RechargeRequestTask(
    private val activity: RoomLayoutInitActivity,
    private val price: Int,
    private val quantity: Int,
    private val paymentChannel: Int,
    private val productType: Int,
    private val vipDays: Int,
    private val photoId: String,
) {
    suspend fun run() {
        // Arguments are positional, and the two empty strings fill the slots between room id and
        // vipDays.
        activity.rechargeViewModel.prepareRecharge(
            price,
            quantity,
            paymentChannel,
            productType,
            activity.mRoomId,
            "",
            "",
            vipDays,
            photoId,
        )
    }
}
