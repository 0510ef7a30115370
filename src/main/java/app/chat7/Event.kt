package app.chat7

/** What the IM websocket reports about its connection. */
sealed class Event {
    /** The logged-in connection dropped: [type] says how ("closed", "failure"), [reason] why. */
    data class LoginDisconnected(val type: String, val reason: String) : Event()
}
