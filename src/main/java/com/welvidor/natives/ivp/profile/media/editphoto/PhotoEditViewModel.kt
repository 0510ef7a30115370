/*
 * Holds the state for a photo editing screen that offers the source photo, a crop, and server-side
 * AI style generation, and exposes each piece as LiveData for the UI to observe. Construction
 * reads the picked media from saved state and publishes it as the initial SOURCE result.
 * queryAIList then loads the styles and moves state from Initialising to Initialised. Generation
 * takes two calls: selectPositionAndStart records the position, and startGenerating runs a fake
 * progress ticker next to the server request. The server reply, handled by finishGenerate or
 * showError, clears the recorded position and stops the ticker.
 */
package com.welvidor.natives.ivp.profile.media.editphoto

import android.content.SharedPreferences
import android.net.Uri
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchRequest as dispatch
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.http.onError
import com.welvidor.natives.ivp.common.http.onFailureAndDispatch
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.profile.media.editphoto.ai.AIModel
import com.welvidor.natives.ivp.profile.media.editphoto.ai.AISelectedPosition
import com.welvidor.natives.ivp.profile.media.editphoto.ai.AISourceInfo
import com.welvidor.natives.ivp.profile.media.editphoto.ai.AIState
import com.welvidor.natives.ivp.profile.media.editphoto.ai.toAIStyles
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class PhotoEditViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @DefaultPrefs private val prefs: SharedPreferences,
) : BaseViewModel() {

    /**
     * requireNotNull throws if the "photo_source" entry is absent, so the view model cannot be
     * built without a source media.
     */
    private val media: LocalMedia = requireNotNull(savedStateHandle["photo_source"])
    private val user: User = UserDao.getUser()
    /**
     * Read once at construction, so it is true only when the user's isAuthenticated equals 1.
     */
    val authenticated = user.isAuthenticated == 1

    private var mutableState = MutableLiveData<AIState>(AIState.Initialising)
    val state: LiveData<AIState> = mutableState

    private var mutableStyleNames = MutableLiveData<List<String>>()
    val styleNames: LiveData<List<String>> = mutableStyleNames

    private var mutableModels = MutableLiveData<List<ArrayList<AIModel>>>()
    val models: LiveData<List<ArrayList<AIModel>>> = mutableModels

    /**
     * This is the selection the UI shows. It is kept apart from selectedPosition, which belongs to
     * the generation in progress.
     */
    private var mutablePosition = MutableLiveData<AISelectedPosition?>(null)
    val position: LiveData<AISelectedPosition?> = mutablePosition

    private var mutableResult = MutableLiveData<PhotoEditResult>()
    val result: LiveData<PhotoEditResult> = mutableResult

    private var mutableShowGuide = MutableLiveData<Boolean>()
    val showGuide: LiveData<Boolean> = mutableShowGuide

    private var mutableTimeout = MutableLiveData<Boolean>()
    val timeout: LiveData<Boolean> = mutableTimeout

    /**
     * Captured when a generation starts and passed into Generated. It is reset to null on success
     * or error, so a later result is not tagged with a stale position.
     */
    private var selectedPosition: AISelectedPosition? = null
    private var progressJob: Job? = null

    companion object {
        const val AUTO_GUIDE_PREF_KEY = "auto_showed_ai_guide"
        const val PROGRESS_TIMEOUT_MS = 30_000L
    }

    init {
        setSourceResult()
    }

    private fun finishGenerate(url: String) {
        mutableState.value = AIState.Generated(url, selectedPosition)
        // Cleared after building Generated, so the state keeps the position that produced this
        // url.
        selectedPosition = null
        cancelProgress()
    }

    fun markGuideShown() {
        prefs.edit { putBoolean(AUTO_GUIDE_PREF_KEY, true) }
        mutableShowGuide.value = false
    }

    /**
     * Emits StartGenerate and then Generating(0), so observers see the start state before any
     * progress.
     */
    fun selectPositionAndStart(position: AISelectedPosition) {
        selectedPosition = position
        startGenerate()
        setGeneratingProgress(0)
    }

    fun hideTimeoutDialog() {
        mutableTimeout.value = false
    }

    fun setSourceResult() {
        mutableResult.value = PhotoEditResult(PhotoEditType.SOURCE, media.realPath)
    }

    fun startGenerate() {
        mutableState.value = AIState.StartGenerate
    }

    fun startGenerating(info: AISourceInfo) {
        // Setting 5 first matters because the ticker reads its starting value from the current
        // Generating state. Without it the ticker would start at 100 and do nothing.
        setGeneratingProgress(5)
        mockGeneratingProgress()
        startGenerateByServer(info)
    }

    fun queryAIList() {
        // Styles load at most once. A list already supplied through setModels also skips the
        // request.
        if (!mutableModels.value.isNullOrEmpty()) {
            return
        }

        viewModelScope.launch {
            dispatch {
                NetManager.getMobileService().aiList(
                    requestBody = NetManager.createStampedRequestBody(
                        hashMapOf(
                            "userId" to user.uid,
                            "cmd" to 21,
                        ),
                    ),
                )
            }.ifSuccessElse(
                onSuccess = { result ->
                    val aiStyles = result.data.list.toAIStyles()
                    mutableModels.value = aiStyles.map { it.modelList }
                    mutableStyleNames.value = aiStyles.map { it.title }
                    mutableState.value = AIState.Initialised
                    showGuideIfFirstTime()
                },
            )
        }
    }

    /**
     * Uses getUidOrNegative for the user id, while queryAIList sends user.uid.
     */
    private suspend fun requestGenerate(info: AISourceInfo) = dispatch {
        NetManager.getMobileService().aiGenerate(
            requestBody = NetManager.createStampedRequestBody(
                hashMapOf(
                    "userId" to UserDao.getUidOrNegative(),
                    "cmd" to 22,
                    "sourceUrl" to info.accessUrl,
                    "targetUrl" to info.modelUrl,
                ),
            ),
        )
    }

    fun clearPosition() {
        mutablePosition.value = null
    }

    fun getSelectedPosition(): AISelectedPosition? {
        return position.value
    }

    fun setCropResult(path: String) {
        mutableResult.value = PhotoEditResult(
            PhotoEditType.CROP,
            path,
        )
    }

    fun setAiResult(generatedUrl: String) {
        mutableResult.value = PhotoEditResult(
            PhotoEditType.AI,
            generatedUrl,
        )
    }

    fun getResultUri(): Uri {
        return result.value!!.uri
    }

    private fun startGenerateByServer(info: AISourceInfo) {
        viewModelScope.launch {
            Timber.i("requestGenerate...")
            requestGenerate(info)
                .onSuccess { result ->
                    val data = result.data
                    // Only a result value of 2 counts as finished; any other value goes to
                    // showError with the server's errMsg. The aiUrl!! throws if a finished reply
                    // has no url.
                    if (data.result == 2) {
                        ToastUtil.showShortIfNotEmpty("生成完毕")
                        finishGenerate(url = data.aiUrl!!)
                    } else {
                        showError(message = data.errMsg)
                    }
                }
                .onFailureAndDispatch { failure ->
                    showError(message = failure.message)
                }
                .onError {
                    // A socket timeout marks the error as a timeout and raises the timeout dialog
                    // flag, which hideTimeoutDialog resets.
                    if (it.exception is SocketTimeoutException) {
                        showError(timeout = true)
                        mutableTimeout.value = true
                    } else {
                        showError()
                    }
                }
        }
    }

    fun setModels(models: List<ArrayList<AIModel>>?) {
        // A null list is ignored, so the previous models stay published.
        if (models != null) {
            mutableModels.value = models
        }
    }

    private fun setGeneratingProgress(progress: Int) {
        mutableState.value = AIState.Generating(progress)
    }

    fun setPosition(index: AISelectedPosition) {
        mutablePosition.value = index
    }

    fun getDisplayUri(): Uri {
        val result = result.value
        // The cropped uri is used only while the latest result is CROP. SOURCE and AI results fall
        // back to the original file path.
        return if (result?.type == PhotoEditType.CROP) {
            result.uri
        } else {
            Uri.fromFile(File(media.realPath))
        }
    }

    // Fakes progress until the server answers or the time limit is reached
    private fun mockGeneratingProgress() {
        progressJob = viewModelScope.launch {
            // After startGenerating the ticker starts at 5. If state is not Generating, it starts
            // at 100 and the loop never runs.
            var progress = (state.value as? AIState.Generating)?.progress ?: 100
            var elapsedTime = 0L
            // Each step waits 500 to 1499 ms and adds 1 to 9. For example, from 5 about a dozen
            // steps reach 99, unless the summed waits pass 30 s first. In either case state stays
            // at the last Generating value until the server answers.
            while (progress <= 99 && elapsedTime < PROGRESS_TIMEOUT_MS) {
                val long = Random.nextLong(500L, 1500L)
                delay(long)
                elapsedTime += long
                progress += Random.nextInt(1, 10)
                if (progress > 99) {
                    // Cancelling its own job here still lets setGeneratingProgress(99) run,
                    // because no suspension happens in between. The next delay then ends the
                    // coroutine.
                    cancelProgress()
                    progress = 99
                }
                setGeneratingProgress(progress)
            }
        }
    }

    private fun cancelProgress() {
        // Calling this without a running ticker does nothing.
        progressJob?.cancel()
        progressJob = null
    }

    private fun showGuideIfFirstTime() {
        // The guide flag is raised only until markGuideShown stores true under
        // AUTO_GUIDE_PREF_KEY.
        if (!prefs.getBoolean(AUTO_GUIDE_PREF_KEY, false)) {
            mutableShowGuide.value = true
        }
    }

    /**
     * Resets a generation the same way finishGenerate does, but emits Error with a null first
     * argument, the given message, and the timeout flag.
     */
    fun showError(message: String? = null, timeout: Boolean = false) {
        selectedPosition = null
        mutableState.value = AIState.Error(null, message, timeout)
        cancelProgress()
    }
}
