package app.roller.model

import com.welvidor.ivp.core.UiText

/** What the roller screen does next: after a draw, stop the wheel at [DrawRoller.position]. */
sealed class NavigationEvent {
    /** [position] is zero-based; [description] is set only for the prizes that carry text. */
    data class DrawRoller(val position: Int, val prizeId: Int, val description: UiText?) : NavigationEvent()
}
