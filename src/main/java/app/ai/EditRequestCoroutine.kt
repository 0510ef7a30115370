/*
 * Runs one edit request through the view model. Every result goes to AiResultHandler first.
 * Failures and errors then become an Error page state, and a socket timeout also raises
 * finishedEventLive.
 */
package app.ai

import app.callback.CallbackHub
import app.network.error.handleResult
import ai.style.AiSourceInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import java.net.SocketTimeoutException

/**
 * 发送编辑请求并处理结果：
 *  - 结果先交给 AiResultHandler 处理成功情况
 *  - HttpResult.Failure → 带服务端消息进入错误状态
 *  - SocketTimeoutException → 进入错误状态并发出超时事件
 *  - HttpResult.Error 其他情况 → 进入错误状态
 */
internal suspend fun PhotoEditViewModel.editRequestCoroutine(editParams: AiSourceInfo) {
    CallbackHub.logInfo()

    val result = sendEditRequest(editParams)
    result.handleResult(AiResultHandler(this, 1))
    when (result) {
        is HttpResult.Failure -> {
            // emitError cancels editJob, which is this coroutine when onPhotoUploaded started it.
            // Cancellation only takes effect at a suspension point, so the non-suspending lines
            // after it still run.
            emitError(result.message, hideDot = false)
            result.handleResult()
        }
        is HttpResult.Error -> {
            val exception = result.exception
            if (exception is SocketTimeoutException) {
                emitError(message = null, hideDot = true)
                finishedEventLive.value = true
            } else {
                emitError(message = null, hideDot = false)
            }
        }
        else -> Unit
    }
}
