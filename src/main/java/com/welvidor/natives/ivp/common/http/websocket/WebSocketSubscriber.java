/*
 * Base observer for a WebSocketInfo stream that sorts each item into open, text, binary or
 * reconnect callbacks, which subclasses override as needed. It keeps the Disposable from
 * onSubscribe so dispose can end the subscription. It also records whether an open event arrived,
 * so completion calls onClose only after a connection.
 */
package com.welvidor.natives.ivp.common.http.websocket;

import com.welvidor.ivp.core.util.Log;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import okhttp3.WebSocket;

import okio.ByteString;

public abstract class WebSocketSubscriber implements Observer<WebSocketInfo> {

    public boolean connected;
    public Disposable disposable;

    public final void dispose() {
        if (disposable != null)
            disposable.dispose();
    }

    @Override
    public final void onNext(@NonNull WebSocketInfo webSocketInfo) {
        // An item that matches none of these checks is dropped, such as one built with the
        // no-argument constructor and no flag set.
        if (webSocketInfo.isOpen()) {
            connected = true;
            onOpen(webSocketInfo.getWebSocket());
        } else if (webSocketInfo.getText() != null) {
            onText(webSocketInfo.getText());
        } else if (webSocketInfo.getBytes() != null) {
            onBytes(webSocketInfo.getBytes());
        } else if (webSocketInfo.isReconnect()) {
            onReconnect();
        }
    }

    public void onOpen(@NonNull WebSocket webSocket) {
    }

    public void onText(@NonNull String text) {
    }

    public void onBytes(@NonNull ByteString byteString) {
    }

    public void onClose() {
        Log.debug("WebSocket onClose...");
    }

    public void onReconnect() {
        Log.debug("WebSocket reconnect...");
    }

    @Override
    public final void onComplete() {
        // Completion without any prior open event calls no callback.
        if (connected) {
            onClose();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        disposable = d;
    }
}
