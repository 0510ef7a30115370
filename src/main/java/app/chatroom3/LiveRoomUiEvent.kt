package app.chatroom3

/**
 * One-off events of the room screen that LiveRoomViewModel emits on eventFlow. The room collects
 * them through RoomStateCollector kind 7, which reads the bind-phone event as [DefaultHolder].
 */
object LiveRoomUiEvent {
    /** The user must bind a phone first (muteUserCheck: no phone and a VIP level below 4). */
    @JvmField
    val ShowPhoneBindDialog: DefaultHolder = DefaultHolder.INSTANCE
}
