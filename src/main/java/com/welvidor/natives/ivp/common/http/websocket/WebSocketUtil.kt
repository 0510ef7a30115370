/*
 * Sends the text ping over a WebSocket every interval seconds, starting after one full interval,
 * until the calling coroutine is cancelled.
 */
package com.welvidor.natives.ivp.common.http.websocket

import com.welvidor.ivp.core.util.Timber
import kotlinx.coroutines.delay
import okhttp3.WebSocket

suspend fun WebSocket.pingInterval(interval: Int = 15, tag: String = "") {
    delay(interval * 1000L)
    while (true) {
        if (tag.isNotEmpty()) {
            Timber.i("$tag ping...")
        }
        send("ping")
        delay(interval * 1000L)
    }
}
