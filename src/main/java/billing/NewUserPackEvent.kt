package billing

/**
 * One-off events of the new-user pack, sent by [NewUserPackViewModel] for the screen to act on.
 */
sealed interface NewUserPackEvent {
    /** Start a recharge of [price] yuan. */
    data class UnifiedRecharge(val price: Int) : NewUserPackEvent
    data object PackClaimed : NewUserPackEvent
    data object NavigateToMeFragment : NewUserPackEvent
}

/** The pack dialog was closed (LiveRoomViewModel cancels its pending report on it). */
data object NewUserPackClosed : NewUserPackEvent

/** The pack dialog's main button was tapped (ViewClickHandler 1). */
data object PrimaryClickEvent : NewUserPackEvent

/** The pack dialog's other button was tapped (ViewClickHandler's other kinds). */
data object SecondaryClickEvent : NewUserPackEvent
