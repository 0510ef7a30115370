/*
 * Keeps an OkHttp WebSocket to one URL open, passes text messages and connection state to an
 * IvpWebSocketListener, and reopens the socket after it closes or fails. Construction opens the
 * socket at once. A LifecycleOwner must then register this observer: onCreate stores the owner
 * whose lifecycleScope runs message delivery, reconnect delays, error reports and the ping loop,
 * and onDestroy cancels everything. The OkHttp callbacks share the connected and cancelled flags
 * with reconnect, so each close or failure schedules one retry after five seconds unless cancel
 * has been called. A successful open resets the attempt count and restarts the ping loop.
 */
package com.welvidor.natives.ivp.common.http.websocket

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.http.NetManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.HashMap
import java.util.concurrent.TimeUnit

class AutoReconnectWebSocket(
    private val url: String,
    client: OkHttpClient = NetManager.getOkHttpClient(),
    private val listener: IvpWebSocketListener
) : WebSocketListener(), DefaultLifecycleObserver {
    /**
     * The derived client gets its own 15 second read timeout, and the caller's client is left
     * unchanged.
     */
    private val okHttpClient: OkHttpClient = client.newBuilder()
        .readTimeout(15, TimeUnit.SECONDS) // 15s read timeout
        .build()

    private var webSocket: WebSocket? = null
    private var connected: Boolean = false
    private var cancelled: Boolean = false

    // reconnection parameters
    private var reconnectAttempts: Int = 0
    private val maxReconnectAttempts: Int = Int.MAX_VALUE
    private val reconnectDelay: Long = 5000 // Reconnection delay in milliseconds

    private var pingJob: Job? = null

    private var lifecycleOwner: LifecycleOwner? = null

    init {
        connect()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        lifecycleOwner = owner
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Timber.i("cancel $url")
        cancel()
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        Timber.i("onOpen: $url")
        connected = true
        cancelled = false // If action is cancelled, ignore reconnecting
        reconnectAttempts = 0

        startPingJob(webSocket)

        listener.onConnectionChanged(true)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // Messages that arrive while no owner is stored, such as before onCreate, are dropped;
        // otherwise the listener runs on the owner's main-thread lifecycle scope.
        lifecycleOwner?.lifecycleScope?.launch {
            listener.onMessage(text)
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Timber.d("onClosing: $code, $reason")

        connected = false

        listener.onConnectionChanged(false)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Timber.d("onClosed: $code, $reason")

        connected = false

        listener.onConnectionChanged(false)

        // A retry is scheduled here and in onFailure but not in onClosing, which comes before
        // onClosed for the same close.
        reconnect()

        reportError("closed", "code: $code, reason: $reason")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Timber.d("onFailure: $t, $response")

        connected = false

        listener.onConnectionChanged(false)

        reconnect()

        reportError("failure", t.toString())
    }

    fun cancel() {
        // The flag is set before closing, so both the onClosed this close triggers and any pending
        // retry delay skip reconnecting.
        cancelled = true

        closeSocket()

        cancelPingJob()
    }

    private fun cancelPingJob() {
        pingJob?.cancel()
        pingJob = null
    }

    fun connect() {
        val request = Request.Builder().url(url).build()
        webSocket = okHttpClient.newWebSocket(request, this)
    }

    private fun closeSocket() {
        webSocket?.close(1000, "Closing connection")
        connected = false
    }

    private fun reconnect() {
        if (!cancelled && !connected) {
            if (reconnectAttempts < maxReconnectAttempts) {
                lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Default) {
                    delay(reconnectDelay)

                    // cancel may arrive during the five second delay, and the retry is abandoned
                    // in that case.
                    if (cancelled) return@launch

                    connect()

                    reconnectAttempts++

                    Timber.i("${Thread.currentThread().name} reconnect attempts: $reconnectAttempts")
                }
            }
        }
    }

    // Report error
    private fun reportError(type: String, reason: String) {
        lifecycleOwner?.lifecycleScope?.launch {
            val params = HashMap<String, Any?>().apply {
                this["type"] = type
                this["reason"] = reason
            }
            try {
                // A failed report is only logged.
                NetManager.mobileService.ackResult(10000, NetManager.createStampedRequestBody(params))
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    private fun startPingJob(webSocket: WebSocket) {
        cancelPingJob()

        // pingInterval never returns, so the job sends pings until it is cancelled or the owner is
        // destroyed.
        pingJob = lifecycleOwner?.lifecycleScope?.launch {
            webSocket.pingInterval()
        }
    }
}
