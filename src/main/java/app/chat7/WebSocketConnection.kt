/*
 * Keeps one OkHttp WebSocket to wsUrl open, starting the first connect as soon as the object is
 * built and reporting each change to the callback. OkHttp sends open, message, close and failure
 * events to this listener. Close and failure clear connected and start a delayed reconnect, while
 * open resets the retry count and launches an identify send. Reconnects and message delivery both
 * run on the lifecycle scope of the owner stored in onCreate, so until then nothing is reconnected
 * and incoming texts are not passed on. onDestroy stops any further reconnects.
 */
package app.chat7

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network.error.RetrofitFactory
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import app.ui2.LogHolder as IvpHomeLogger

class WebSocketConnection(
    private val wsUrl: String,
    private val callback: ChatCallback,
) : WebSocketListener(), DefaultLifecycleObserver {

    /**
     * Fixed wait with no backoff, so a server that keeps refusing is retried every 5 seconds.
     */
    private val retryDelayMs = 5_000L
    /**
     * With Int.MAX_VALUE, the retryCount check in scheduleReconnect never stops retries in
     * practice.
     */
    private val maxRetries = Int.MAX_VALUE
    /**
     * Built from the shared client so it keeps that client's settings. The 15 second ping lets
     * OkHttp notice a dead connection and report it through onFailure.
     */
    private val client = RetrofitFactory.sharedConverter.newBuilder()
        .pingInterval(15, TimeUnit.SECONDS)
        .build()

    var webSocket: WebSocket? = null
    var connected = false
    var retryCount = 0
    var destroyed = false

    private var retryJob: Job? = null
    private var owner: LifecycleOwner? = null

    /**
     * Runs during construction, before any lifecycle owner is attached, so an early failure cannot
     * schedule a reconnect.
     */
    init {
        connect()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The owner's lifecycleScope is what scheduleReconnect, onMessage and onOpen launch on.
        this.owner = owner
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    /**
     * newWebSocket returns at once, and the outcome arrives later in onOpen or onFailure. If
     * building the request throws, for example on a malformed URL, the error is only logged and no
     * retry follows, because no failure callback is sent.
     */
    fun connect() {
        try {
            val request = Request.Builder().url(wsUrl).build()
            webSocket = client.newWebSocket(request, this)
        } catch (e: Exception) {
            IvpHomeLogger.logger.error()
        }
    }

    // Reconnects on the owner's scope unless destroyed, already connected or out of attempts.
    private fun scheduleReconnect() {
        if (destroyed || connected) return
        if (retryCount >= maxRetries) return

        // Without an owner no retry happens. The job is not stored in retryJob, so it ends only
        // when the owner's lifecycle scope is cancelled. retryCount is raised after the delay,
        // just before the new attempt.
        owner?.apply {
            lifecycleScope.launch(Dispatchers.Default) {
                delay(retryDelayMs)
                retryCount += 1
                connect()
            }
        }

    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Set first so that the close and failure callbacks this close may trigger do not schedule
        // another reconnect.
        destroyed = true

        IvpHomeLogger.logger.info()
        // Code 1000 is the normal-closure status in the WebSocket protocol.
        webSocket?.close(1000, "Closing connection")

        connected = false
        // retryJob holds the identify send started in onOpen, not a reconnect.
        retryJob?.cancel()
        retryJob = null
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        IvpHomeLogger.logger.debug()
        connected = false
        callback.onConnectionChanged(false)
        // Does nothing if onDestroy already set destroyed.
        scheduleReconnect()

        owner?.apply {
            lifecycleScope.launch {
                val event = Event.LoginDisconnected("closed", "code: $code, reason: $reason")
            }
        }

    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        t.toString()
        response.toString()
        IvpHomeLogger.logger.debug()
        connected = false
        callback.onConnectionChanged(false)
        scheduleReconnect()

        owner?.apply {
            lifecycleScope.launch {
                val event = Event.LoginDisconnected("failure", t.toString())
            }
        }
    }

    // Each text goes to the callback on the owner's scope, so it is handled on the main thread.
    override fun onMessage(webSocket: WebSocket, text: String) {
        owner?.lifecycleScope?.launch { callback.onMessage(text) }
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        IvpHomeLogger.logger.info()
        // destroyed is reset here, so a socket that opens after onDestroy turns reconnects back
        // on.
        connected = true
        destroyed = false
        retryCount = 0
        // Cancels an identify send still running from an earlier connection before starting one
        // for this socket.
        retryJob?.cancel()
        retryJob = null

        owner?.apply {
            retryJob = lifecycleScope.launch {
                ImiChatMsgSender(webSocket).sendIdentify()
            }
        }

        // Reported after the identify send has been launched, not after it finishes.
        callback.onConnectionChanged(true)
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }
}
