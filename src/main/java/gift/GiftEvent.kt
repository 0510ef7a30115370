package gift

/**
 * An event of the gift panel that the room screen handles (RoomLayoutInitActivity.handleGiftEvent).
 */
sealed class GiftEvent {
    /** The room opens its setting dialog, with the send-gift settings (the send-gift limit dialog's OK sends it). */
    data object LanternEvent : GiftEvent()
}
