package gift

/**
 * An event of the gift panel that the room screen handles (RoomLayoutInitActivity.handleGiftEvent).
 */
sealed class GiftEvent {
    /** The lantern gift: the room opens its setting dialog. */
    data object LanternEvent : GiftEvent()
}
