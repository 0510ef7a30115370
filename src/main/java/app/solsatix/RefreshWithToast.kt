package app.solsatix

/**
 * Sent by RoomViewModel once a limit command of [type] with [value] went through, so the screen can
 * refresh and say whether it was saved ([success]).
 */
data class RefreshWithToast(
    val value: Int,
    val type: LimitType,
    val success: Boolean,
) : UserEvent()
