package com.welvidor.natives.ivp.common.http.websocket

/**
 * Empty defaults, so a subclass overrides only the callbacks it needs.
 */
abstract class IvpWebSocketListenerAdapter : IvpWebSocketListener {
    /**
     * Message callback forwarded from [AutoReconnectWebSocket.onMessage].
     * Listen for this event and handle incoming data.
     *
     * @param text The text message received from the WebSocket server.
     */
    override fun onMessage(text: String) {}

    /**
     * Connection status change notification forwarded from [AutoReconnectWebSocket].
     * Listen for this event to respond to connection status changes.
     *
     * @param connected The connection status (true for connected, false for disconnected).
     */
    override fun onConnectionChanged(connected: Boolean) {}
}
