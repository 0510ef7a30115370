package app.chat7

import okhttp3.WebSocket
import org.json.JSONObject
import user.UserUtils

/** Writes the client's own messages to the IM websocket. */
class ImiChatMsgSender(private val webSocket: WebSocket) {

    /** Tells the server which user this connection belongs to. */
    fun sendIdentify() {
        webSocket.send(JSONObject().put("act", "identify").put("uid", UserUtils.getUser().uid).toString())
    }
}
