package app.solsatix

import com.welvidor.ivp.core.UiText

/**
 * UI item for the amount list inside [SendGiftValueLimitDialog].
 */
data class SendGiftValueLimitSettingItem(
    val value: Int,
    val displayValue: UiText,
    val selected: Boolean,
)
