package com.welvidor.rongim.config

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.rongim.message.RongMessageHandler
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.InitOption
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope as ApplicationScope
import app.unreadcount.ConnectionStatusChecker
import connection.ConnectionStatusHolder
import app.ui2.CommonUtils
import app.ui2.LogHolder
import im.auth.ImTokenRepository

/**
 * Initialises the RongCloud IM SDK and connects it for the logged-in user.
 *
 * The manager observes the process lifecycle so that [foregroundState] follows
 * whether the app is in the foreground.
 *
 * @param coroutineScope         Scope in which the connection jobs run.
 * @param loggedInUserRepository Source of the logged-in user's uid and stored Rong token.
 * @param tokenSource            Fetches IM tokens and refreshes the IM auth key.
 */
class RongConnectionManager(
    val coroutineScope: ApplicationScope,
    val loggedInUserRepository: LoggedInUserRepository,
    private val tokenSource: ImTokenRepository,
) : DefaultLifecycleObserver {

    var messageHandler: RongMessageHandler? = null

    /** Tracks whether the app is in the foreground. */
    val foregroundState = MutableStateFlow(false)

    private var connectionWatcherJob: Job? = null
    private var activeConnectionJob: Job? = null
    private var connectionStatusJob: Job? = null

    var retryCount = 0
    private var isConnecting = false
    var pendingTokenRefreshJob: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        foregroundState.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        foregroundState.value = false
    }

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    // ── Private helpers ──────────────────────────────────────────────────────

    /** Makes the actual token-fetch and SDK-connect call. */
    suspend fun connectWithToken(token: String) {
        // Status, Rong user id and logged-in uid are read once, so the checks below all work from
        // one snapshot.
        val currentStatus = ConnectionStatusHolder.connectionStatus.value
        val currentRongId = RongCoreClient.getInstance().currentUserId
        val loggedInUid = loggedInUserRepository.userPreferencesState.value.uid.toString()

        if (ConnectionStatusChecker.isConnected(currentStatus)) {
            // Connected as the logged-in uid already, so neither a token request nor a reconnect
            // is made.
            if (currentRongId == loggedInUid) {
                // Already connected for this user — nothing to do.
                LogHolder.callbackHub.logInfo()
                return
            }
            // Different user: log out the old account before reconnecting.
            LogHolder.callbackHub.logError()
            LogHolder.callbackHub.setSessionAction("RongIM")
            LogHolder.callbackHub.logInfo()
            // Connected as a different uid, so that session is ended before connecting as the
            // logged-in user.
            RongCoreClient.getInstance().logout()
        }

        // An empty stored token refreshes the IM key instead of connecting, unless another attempt
        // holds isConnecting.
        if (token.isEmpty()) {
            if (isConnecting) return
            LogHolder.callbackHub.logInfo()
            refreshConnection()
            return
        }

        // The foreground watcher and the preferences collector can both call in here, and only one
        // request may run at a time.
        if (isConnecting) {
            LogHolder.callbackHub.logInfo()
            return
        }

        isConnecting = true
        try {
            // The passed token is only checked for emptiness; connect uses the freshly requested
            // token, or the stored rongToken when the response is empty.
            when (val result = tokenSource.requestRongToken()) {
                is HttpResult.Success -> {
                    val freshToken = result.data
                    RongCoreClient.connect(
                        freshToken.ifEmpty { loggedInUserRepository.userPreferencesState.value.rongToken },
                        RongConnectCallback(this),
                    )
                }

                is HttpResult.Failure -> {
                    // Only result code 1 sets retryCount to its limit; other failures leave it
                    // unchanged.
                    if (result.code == 1) {
                        LogHolder.callbackHub.logWarn()
                        // Marks the retries as used up.
                        retryCount = MAX_POLL_ATTEMPTS
                    }
                }

                is HttpResult.Error -> {
                    // Cancellation is not logged, since it comes from a cancelled job rather than
                    // a failed request.
                    if (result.exception !is CancellationException) {
                        LogHolder.callbackHub.logVerbose()
                    }
                }
            }
        } finally {
            // Cleared in finally so a thrown or cancelled request cannot leave later attempts
            // blocked.
            isConnecting = false
        }
    }

    private suspend fun refreshConnection() {
        // Shares isConnecting with connectWithToken, so a key refresh and a token request never
        // overlap.
        if (isConnecting) return
        try {
            isConnecting = true
            tokenSource.refreshImKey()
        } catch (e: Exception) {
            if (e !is CancellationException) {
                LogHolder.callbackHub.logVerbose()
            }
        } finally {
            isConnecting = false
        }
    }

    // ── Public API ───────────────────────────────────────────────────────────

    /**
     * Initialises the RongCloud SDK, starts the connection jobs and registers
     * [messageHandler] for incoming messages.
     *
     * @param appContext Context passed to the SDK.
     */
    fun init(appContext: Context, messageHandler: RongMessageHandler?) {
        RongCoreClient.getInstance().enableSingleProcess(true)
        CommonUtils.assertTestOnlyCode()
        CommonUtils.assertTestOnlyCode()

        LogHolder.callbackHub.logInfo()
        RongCoreClient.registerMessageType(
            listOf(
                CustomSystemMessage::class.java,
                SignalMessage::class.java,
            ),
        )
        val option = InitOption.Builder()
            .enablePush(false)
            .build()
        CommonUtils.assertTestOnlyCode()
        RongCoreClient.init(
            appContext,
            "YOUR_RONG_APP_KEY",
            option,
        )

        // Cancelling the old job first keeps repeated init calls from stacking collectors.
        connectionWatcherJob?.cancel()
        connectionWatcherJob = coroutineScope.launch {
            // StateFlow delivers its current value and then only changes, so each switch to
            // foreground runs one attempt.
            foregroundState.collect { foreground ->
                if (foreground) {
                    connectWithToken(loggedInUserRepository.userPreferencesState.value.imToken)
                }
            }
        }
        // A new observer is brought up to the current lifecycle state, so onStart fires at once if
        // the app is already started.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        activeConnectionJob?.cancel()
        activeConnectionJob = coroutineScope.launch {
            // Each new preferences value, such as a changed uid or token, triggers another
            // attempt.
            loggedInUserRepository.userPreferencesState.collect { prefs ->
                connectWithToken(prefs.imToken)
            }
        }
        this.messageHandler = messageHandler
        messageHandler?.addReceiveMessageListener()
    }

    /**
     * Undoes [init]'s jobs and lifecycle observer (the main page calls it when it finishes); the
     * SDK's own connection state is left as it is.
     */
    fun release() {
        connectionWatcherJob?.cancel()
        connectionWatcherJob = null
        activeConnectionJob?.cancel()
        activeConnectionJob = null
        connectionStatusJob?.cancel()
        connectionStatusJob = null
        cancelTokenRefresh()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    /**
     * Cancels the pending token-refresh job.
     */
    fun cancelTokenRefresh() {
        LogHolder.callbackHub.logInfo()
        pendingTokenRefreshJob?.cancel()
        pendingTokenRefreshJob = null
    }

    /**
     * Resets the retry counter and restarts the pending token-refresh job.
     */
    fun startTokenRefresh() {
        // Resets the counter that a code 1 failure sets to MAX_POLL_ATTEMPTS.
        retryCount = 0
        pendingTokenRefreshJob?.cancel()
        pendingTokenRefreshJob = coroutineScope.launch {
            // A call within these 3 seconds cancels this job, so only the last refresh runs.
            delay(3_000)
            refreshConnection()
        }
    }

    companion object {
        /** Retry limit for connection attempts. */
        private const val MAX_POLL_ATTEMPTS = 3
    }
}
