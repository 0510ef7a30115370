/*
 * Keeps the photo edit page state in LiveData and runs the edit flow. init publishes the saved
 * photo_source as the first result. loadCatalog starts loadAiInfo. onPhotoUploaded combines
 * pendingEdit with the loaded photoResultLive lists to start an edit job and a ticker. emitError
 * ends a run by clearing pendingEdit, posting an Error state and cancelling editJob. pendingEdit
 * and the template lists must both be in place before the upload finishes, or only the source
 * photo is shown again.
 */
package app.ai

import ai.style.AiModel
import ai.style.AiPageState
import ai.style.AiSourceInfo
import ai.style.Error
import ai.style.Placeholder
import ai.style.StylePosition
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import app.network.error.requestResult
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.api.model.NetworkAIGenerateResult
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditResult
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditType
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 照片编辑页的 VM。
 *
 *  - 从 SavedStateHandle 读取源图路径和是否来自发布页
 *  - 失败路径在 [uiStateLive] 上挂上 ErrorState
 */
@HiltViewModel
class PhotoEditViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    sp: SharedPreferences,
) : BaseViewModel() {
    val prefs: SharedPreferences = sp

    val photoSource = savedStateHandle.get<String?>("photo_source")
    /**
     * Both a missing key and a false value give false here.
     */
    val fromPost: Boolean = savedStateHandle.get<Boolean>("from_post") == true

    val user: User = CommonUtils.getUser()
    /**
     * Computed once at construction, so later changes to the user's authentication are not picked
     * up.
     */
    val canPost: Boolean = fromPost && (user.isAuthenticated == 1)

    // 当前页状态
    val uiStateLive = MutableLiveData<AiPageState>(Placeholder)
    val uiState get() = uiStateLive

    // 选中的模板
    val submittingLive = MutableLiveData<StylePosition?>(null)
    val submitting get() = submittingLive

    // 进行中的任务，出错时取消
    var editJob: Job? = null

    // 编辑结果
    val editResultLive = MutableLiveData<PhotoEditResult>()
    val sourcePathLive = MutableLiveData<Boolean>()

    // 生成结果的本地路径
    val sourcePath = MutableLiveData<String>()

    val pageEditStateLive = MutableLiveData<StylePosition?>()
    // 各组模板的标题
    val pageEditState = MutableLiveData<List<String>>()
    val photoResultLive = MutableLiveData<List<ArrayList<AiModel>>>()
    val photoResult get() = photoResultLive

    // 提示文字
    val messageEventLive = MutableLiveData<String>()
    // 是否显示引导
    val messageEvent = MutableLiveData<Boolean>()

    // 上传凭证
    val credentialLive = MutableLiveData<Credential>()

    // 请求超时时置为 true
    val finishedEventLive = MutableLiveData<Boolean>()

    init {
        if (photoSource != null) {
            editResultLive.value = PhotoEditResult(PhotoEditType.SOURCE, photoSource)
            // Without photo_source, neither editResultLive nor sourcePathLive gets an initial
            // value.
            sourcePathLive.value = CommonUtils.hasAigcMetadata(photoSource)
        }
    }

    /**
     * 发送编辑请求（cmd 22）。
     */
    suspend fun sendEditRequest(editParams: AiSourceInfo): HttpResult<NetworkAIGenerateResult> {
        val uid = CommonUtils.getCurrentUid()
        val map = hashMapOf(
            "userId" to uid,
            "cmd" to 22,
            "sourceUrl" to editParams.accessUrl,
            "targetUrl" to editParams.modelUrl,
        )
        // The return type makes requestResult produce an HttpResult, which editRequestCoroutine
        // then branches on.
        return requestResult {
            NetManager.getMobileService().aiGenerate(requestBody = NetManager.createStampedRequestBody(map))
        }
    }

    /**
     * 错误状态收尾。emit ErrorState，并取消 editJob（如果还在跑）。
     */
    fun emitError(message: String? = null, hideDot: Boolean = false) {
        // With pendingEdit cleared, a later onPhotoUploaded finds no template and only republishes
        // the source photo.
        pendingEdit = null
        uiStateLive.value = Error(
            message = message,
            reset = hideDot,
        )
        editJob?.cancel(null)
        // editJob is nulled, so a repeated call only posts the state again.
        editJob = null
    }

    /**
     * onPhotoUploaded reads this as the chosen group and index, and emitError clears it.
     */
    var pendingEdit: StylePosition? = null

    /** 拉取模板目录（cmd 21）。 */
    fun loadCatalog() {
        // Calls are not deduplicated, so each call starts its own loadAiInfo.
        viewModelScope.launch { loadAiInfo() }
    }

    /**
     * 源图上传完成：用选中模板的图去生成，进度由 tickerCoroutine 推进。没有选中模板时只把源图作为结果。
     */
    fun onPhotoUploaded(url: String) {
        val position = pendingEdit
        // Gives null when pendingEdit is null, the catalog is not loaded yet, or the group or
        // index is out of range. For example, group 2 with only two groups loaded yields null.
        val modelUrl = position?.let { photoResultLive.value?.getOrNull(it.group)?.getOrNull(it.index)?.modelImageUrl }
        // An empty modelImageUrl counts as no template.
        if (modelUrl.isNullOrEmpty()) {
            // Falls back to the saved source path rather than the uploaded url, and posts nothing
            // if there is no photo_source.
            photoSource?.let { editResultLive.value = PhotoEditResult(PhotoEditType.SOURCE, it) }
            return
        }
        // Only the edit job is stored, so emitError cancels it, while the ticker started next is
        // not tracked here.
        editJob = viewModelScope.launch { editRequestCoroutine(AiSourceInfo(url, modelUrl)) }
        viewModelScope.launch { tickerCoroutine() }
    }
}
