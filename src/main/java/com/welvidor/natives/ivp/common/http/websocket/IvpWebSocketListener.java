/*
 * Callback for web socket connection changes and incoming text messages.
 */
package com.welvidor.natives.ivp.common.http.websocket;

import org.jetbrains.annotations.NotNull;

public interface IvpWebSocketListener {
    void onConnectionChanged(boolean isConnected);

    void onMessage(@NotNull String text);
}
