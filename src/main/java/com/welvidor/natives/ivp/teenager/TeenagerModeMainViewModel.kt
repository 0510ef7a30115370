/*
 * Decides from the server's clock whether the teen-mode main screen is locked or shows content.
 * restartJobs cancels any running jobs, then asks the server for the time: inside the
 * startTime–endTime window, or on any failure, it locks the screen; otherwise it loads content and
 * schedules a lock for when startTime arrives. Separately, a repeating coroutine opens the
 * password screen every limitMinutes. Results reach the UI only through the content and locked
 * LiveData, and every job runs in viewModelScope, so all of them end when the ViewModel is
 * cleared.
 */
package com.welvidor.natives.ivp.teenager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.ServerTimeResponse
import com.welvidor.ivp.core.api.model.TeenagerModeContentResponse
import com.welvidor.ivp.core.util.AppManager
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.event.ExitActivityEvent
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccess as withSuccess
import com.welvidor.natives.ivp.common.util.DateUtil
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.TimeUtil
import java.util.HashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class TeenagerModeMainViewModel : ViewModel() {

    private val _content = MutableLiveData<TeenagerModeContentResponse>()
    val content: LiveData<TeenagerModeContentResponse> = _content

    private val _locked = MutableLiveData<Boolean>()
    val locked: LiveData<Boolean> = _locked

    /**
     * Held so restartJobs can cancel the pending night lock and the password timer before starting
     * new ones.
     */
    private var waitingJob: Job? = null
    private var authCheckJob: Job? = null

    init {
        restartJobs()
    }

    private fun restartJobs() {
        // Cancelling first keeps a repeated call from leaving two timers running side by side.
        waitingJob?.cancel()
        authCheckJob?.cancel()
        getDisplayMode()
        checkAuthPeriodically()
    }

    fun getDisplayMode() {
        viewModelScope.launch {
            // Any result other than Success, such as a network failure, locks the screen rather
            // than showing content.
            when (val response = requestServerTime()) {
                is HttpResult.Success -> {
                    val currentTime = response.data.systemTime
                    // Night is judged by the server's time, not the device's, against the
                    // startTime–endTime window.
                    val isNightMode = DateUtil.isInTimeWindow(startTime, endTime, currentTime)
                    Timber.k("start: $startTime end:$endTime night: $isNightMode")
                    if (isNightMode) {
                        // At night no content is requested and no waiting job is scheduled,
                        // because the return skips onServerTimeReceived.
                        lockScreen()
                        return@launch
                    }
                    onServerTimeReceived(currentTime)
                }

                else -> {
                    lockScreen()
                }
            }
        }
    }

    fun getDayModeContent() {
        viewModelScope.launch {
            // Only a successful response updates _content; on any other result it keeps its
            // previous value.
            requestContent().withSuccess {
                _content.value = it.data
            }
        }
    }

    fun exitLiveActivity() {
        // The event only carries TeenagerModeLiveActivity's class; this method itself closes
        // nothing.
        EventBus.getDefault().post(ExitActivityEvent(TeenagerModeLiveActivity::class.java))
    }

    // Asks for the password again after every usage period, unless the password screen is already open
    private fun checkAuthPeriodically() {
        authCheckJob = viewModelScope.launch {
            // The first prompt waits a full period, e.g. limitMinutes = 40 gives 40 × 60 × 1000 =
            // 2,400,000 ms.
            delay(limitMinutes * 60 * 1000L)
            // Runs until the job is cancelled by restartJobs or by viewModelScope being cleared.
            while (true) {
                if (!AppManager.getInstance().containsActivity(TeenagerPwdActivity::class.java.name)) {
                    NavUtil.openTeenagerPassword(true, true)
                }
                delay(limitMinutes * 60 * 1000L)
            }
        }
    }

    /**
     * Sends a stamped request built from an empty map; dispatchResponse wraps the call's outcome
     * in an HttpResult.
     */
    private suspend fun requestContent(): HttpResult<TeenagerModeContentResponse> = dispatchResponse {
        NetManager.mobileService.teenagerModeContent(
            body = NetManager.createStampedRequestBody(HashMap<String, Any>()),
        )
    }

    private suspend fun requestServerTime(): HttpResult<ServerTimeResponse> = dispatchResponse {
        NetManager.mobileService.serverTime(
            body = NetManager.createStampedRequestBody(HashMap<String, Any>()),
        )
    }

    private fun onServerTimeReceived(currentTime: Long) {
        // Both calls launch their own coroutines, so content loading and the night countdown run
        // at the same time.
        getDayModeContent()
        waitingUntilNight(currentTime)
    }

    private fun lockScreen() {
        _locked.value = true
    }

    private fun waitingUntilNight(currentTime: Long) {
        // Measured from the server time just received up to startTime; the countdown begins when
        // the coroutine below starts.
        val delayTime = TimeUtil.getDelayUntil(currentTime, startTime)
        waitingJob = viewModelScope.launch {
            delay(delayTime)
            // Locks before posting the exit event, so the locked state is already set when the
            // live activity is told to exit.
            lockScreen()
            exitLiveActivity()
        }

    }
}
