package app.chatroom2

/** Whose annual buff a RoomAnnualBuff is: the viewer's own, or the room's. */
enum class Event {
    USER,
    ROOM,
}
