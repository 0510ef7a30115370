package com.welvidor.natives.ivp.chatroom.gift.grab

import androidx.annotation.DrawableRes
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.sdk.R

/**
 * Data model for grab gift result dialog.
 *
 * @property giftId The gift identifier
 * @property success Whether the grab was successful
 * @property privateMessage The private message of the grab
 * @property amount The amount grabbed
 */
data class BraroTiaResult(
    val giftId: Int,
    val success: Boolean,
    val privateMessage: UiText,
    val amount: Int = 0,
) {
    /**
     * Gets the appropriate result drawable based on gift type and success status.
     */
    @get:DrawableRes
    val resultDrawable: Int
        get() = when (giftId) {
            // Each gift id maps to a success and a failure image. Ids other than 1969 and 6694 use
            // the red package pair. Only success picks the image; amount never affects it.
            1969 -> if (success) {
                R.drawable.gift_moon_cake_success
            } else {
                R.drawable.gift_moon_cake_faile
            }

            6694 -> if (success) {
                R.drawable.grab_random_red_packet_success
            } else {
                R.drawable.grab_random_red_packet_fail
            }

            else -> if (success) {
                R.drawable.gift_red_package_success
            } else {
                R.drawable.gift_red_package_faile
            }
        }
}
