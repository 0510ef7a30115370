package app.chat.message

/**
 * An interactive-game message of the live room (room message code 80), as RoomUtils.parseMessage
 * reads it and the room's listener handles it.
 */
abstract class GameEvent
