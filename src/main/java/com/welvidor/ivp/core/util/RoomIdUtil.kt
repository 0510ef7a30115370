package com.welvidor.ivp.core.util

/**
 * 房间号解析与比较工具。
 */
object RoomIdUtil {
    /**
     * 判断收到的消息是否属于当前房间。
     */
    fun isSameRoom(messageRoomId: String, currentRoomId: String): Boolean {
        // Exact or '-'-bounded prefix match after dropping the star: message "*100-2" with current
        // "100" counts as the same room.
        val stripped = stripStarPrefix(messageRoomId)
        return stripped == currentRoomId || stripped.startsWith("$currentRoomId-")
    }

    /**
     * 从复杂 roomId 中提取真实房间号。
     */
    fun normalizeRoomId(roomId: String): String {
        if (roomId.isEmpty()) {
            return ""
        }
        // Keeps the text before the first '-', then drops a leading '*': "*100-2" becomes "100".
        return roomId.split("-")[0].removePrefix("*")
    }

    /**
     * 判断房间号是否带 `*` 标记。
     */
    fun isStarredRoomId(messageRoomId: String): Boolean {
        return messageRoomId.contains("*")
    }

    /**
     * 去掉房间号开头的 `*`。
     */
    fun stripStarPrefix(messageRoomId: String): String {
        return if (isStarredRoomId(messageRoomId)) {
            messageRoomId.substring(1)
        } else {
            messageRoomId
        }
    }
}
