/*
 * Holds whether a hint is shown, and its text, for a send setting toggle.
 */
package gift

import com.welvidor.ivp.core.UiText

data class ToggleSendSolsaTixSettingHint(
    val show: Boolean = false,
    val hint: UiText? = null
)
