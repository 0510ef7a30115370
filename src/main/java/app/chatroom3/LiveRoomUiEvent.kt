package app.chatroom3

/** One-off events of the room screen that LiveRoomViewModel emits on eventFlow. */
sealed interface LiveRoomUiEvent {
    /** The user must bind a phone first (muteUserCheck: no phone and a VIP level below 4). */
    data object ShowPhoneBindDialog : LiveRoomUiEvent
}
