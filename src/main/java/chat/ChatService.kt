package chat

/**
 * The room chat service. Its connection reports to the screen that owns it through [EventHandler].
 */
interface ChatService {

    /**
     * What the chat connection reports: the connect result (1 connected, -1 refused), history and
     * new messages, members joining and leaving, and the ways the connection ends.
     */
    interface EventHandler {
        fun onConnectResult(code: Int)

        fun onForceClose()

        fun onGetChatMessages(historyMessages: List<String>)

        fun onGetStreamInfo(streamName: String)

        fun onLiveEnd()

        fun onParticipantJoined(uid: Int, joinJsonStr: String)

        fun onParticipantLeft(uid: Int, clientRole: String)

        fun onSetShowBox(boxType: Int)

        fun onSendMsg(message: String)

        fun onSocketException()

        fun onUserExist(uid: Int)
    }
}
