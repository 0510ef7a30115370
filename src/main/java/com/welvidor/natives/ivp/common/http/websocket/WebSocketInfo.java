/*
 * Carries one event from the socket stream to subscribers: an open notice, a text or binary
 * message, or a reconnect marker. Each constructor fills just one of these. WebSocketSubscriber
 * tells them apart by checking the open flag, text, bytes and the reconnect flag, in that order.
 */
package com.welvidor.natives.ivp.common.http.websocket;

import okhttp3.WebSocket;

import okio.ByteString;

public class WebSocketInfo {
    public boolean open;
    public boolean reconnect;
    public WebSocket webSocket;
    public String text;
    public ByteString bytes;

    public WebSocketInfo() {
    }

    /**
     * Has no socket and no payload, only the reconnect flag, so getWebSocket returns null for this
     * kind of item.
     */
    public static WebSocketInfo createReconnect() {
        WebSocketInfo info = new WebSocketInfo();
        info.reconnect = true;
        return info;
    }

    public WebSocketInfo(WebSocket webSocket, boolean open) {
        this.webSocket = webSocket;
        this.open = open;
    }

    public WebSocketInfo(WebSocket webSocket, String text) {
        this.webSocket = webSocket;
        this.text = text;
    }

    public WebSocketInfo(WebSocket webSocket, ByteString bytes) {
        this.webSocket = webSocket;
        this.bytes = bytes;
    }

    public ByteString getBytes() {
        return bytes;
    }

    public String getText() {
        return text;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isReconnect() {
        return reconnect;
    }

    public void setBytes(ByteString bytes) {
        this.bytes = bytes;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
    }
}
