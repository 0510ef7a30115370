/*
 * Reports per gift id whether it succeeded, a displayable message and an amount.
 */
package app.brarotia

import com.welvidor.ivp.core.UiText

data class BraroTiaResult(
    val giftId: Int,
    val success: Boolean,
    val privateMessage: UiText,
    val amount: Int,
)
