package com.welvidor.natives.ivp.chatroom.gift.grab

import com.welvidor.natives.ivp.sdk.R

/**
 * Data model for grab gift dialog.
 *
 * @property giftId The gift identifier
 * @property onlyKey Key of this gift instance
 */
data class BraroTiaModel(
    val giftId: Int = 0,
    val fi: Int = 0,
    val ti: Int = 0,
    val onlyKey: String,
) {
    /** Text passed to the command red packet dialog */
    var displayText: String = ""

    /** Red packet icon based on gift type */
    val redPacketIcon: Int
        get() = when (giftId) {
            // 1969 and 6694 have their own icons. Any other id, including the default 0, uses the
            // generic dialog background.
            1969 -> R.drawable.gift_moon_cake_rob
            6694 -> R.drawable.grab_random_red_packet
            else -> R.drawable.ivp_chatroom_rob_dlg_bg
        }
}
