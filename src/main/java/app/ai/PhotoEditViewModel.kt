package app.ai

import ai.style.AiSourceInfo
import ai.style.EditState
import ai.style.StylePosition
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ui2.CommonUtils
import app.callback.PhotoUtils
import app.network.error.requestResult
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditResult
import com.welvidor.natives.ivp.profile.media.editphoto.PhotoEditType
import dagger.hilt.android.lifecycle.HiltViewModel
import app.coroutine.flow.t1_2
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
     * A missing key reads as null, and null == true is false, so absence means not from the post
     * page.
     */
    val fromPost: Boolean = savedStateHandle.get<Boolean>("from_post") == true

    val user: User = CommonUtils.getUser()
    /**
     * Computed once at construction; a later change to the user's authentication is not reflected.
     */
    val canPost: Boolean = fromPost && (user.isAuthenticated == 1)

    // 当前页状态
    val uiStateLive = MutableLiveData<EditState>(EditState.Idle)

    val submittingLive = MutableLiveData<Boolean?>(null)

    // 进行中的任务，出错时取消
    var editJob: t1_2? = null

    // 编辑结果
    val editResultLive = MutableLiveData<PhotoEditResult>()
    val sourcePathLive = MutableLiveData<Boolean>()

    val pageEditStateLive = MutableLiveData<Any?>()
    val photoResultLive = MutableLiveData<Any?>()

    val messageEventLive = MutableLiveData<Any?>()

    // 请求超时时置为 true
    val finishedEventLive = MutableLiveData<Boolean>()

    init {
        // Without a source path, editResultLive and sourcePathLive are left without a value.
        if (photoSource != null) {
            editResultLive.value = PhotoEditResult(PhotoEditType.SOURCE, photoSource)
            sourcePathLive.value = PhotoUtils.hasAigcMetadata(photoSource)
        }
    }

    /**
     * 发送编辑请求（cmd 22）。
     */
    suspend fun sendEditRequest(editParams: AiSourceInfo): HttpResult<EditSourceEntity?> {
        val uid = CommonUtils.getCurrentUid()
        // sourceUrl takes accessUrl and targetUrl takes modelUrl.
        val map = hashMapOf(
            "userId" to uid,
            "cmd" to 22,
            "sourceUrl" to editParams.accessUrl,
            "targetUrl" to editParams.modelUrl,
        )
        return requestResult {
            PhotoEditApi.editPhoto(map)
        }
    }

    /**
     * 错误状态收尾。emit ErrorState，并取消 editJob（如果还在跑）。
     */
    fun emitError(message: String?, hideDot: Boolean) {
        // Cleared before the ErrorState is posted, so observers reacting to it already see no
        // pending edit.
        pendingEdit = null
        uiStateLive.value = EditState.ErrorState(
            message = message,
            hideDot = hideDot,
        )
        editJob?.cancel(null)
        // Nulling the reference makes a repeated emitError call skip the cancel.
        editJob = null
    }

    var pendingEdit: StylePosition? = null
}
