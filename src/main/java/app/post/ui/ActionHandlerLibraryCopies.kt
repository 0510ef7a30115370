@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.post.ui

import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import app.auth2.BundleBuilder
import app.host.TraceLogger
import app.auth2.QqTokenListener
import com.tencent.tauth.Tencent
import app.coroutine3.HttpRequestTask
import app.coroutine3.HttpTaskPool
import app.coroutine3.ProtocolBinding
import app.descriptor.LabelSource
import font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import com.bumptech.glide.AppUtil
import opensdk.ContextHolder as AppContextHolder
import app.login.QqLoginHelper
import app.login.QqLoginInfo
import app.ui.MessageDispatchHandler
import app.ui2.LogHolder
import java.util.concurrent.RejectedExecutionException

// Decompiled copies of library and SDK internals that the shrinker had merged into app.post.ui.ActionHandler
// as its kinds 4, 18, 22 and 25 (kotlinx.serialization's descriptor element label, Compose's typeface
// request cache fallback and edit-command log line, the QQ SDK's setOpenId/setAccessToken and
// simple-user-info request), moved out of it: the libraries hold their own, and nothing in the app
// constructs those kinds.
class ActionHandlerLibraryCopies(
    val kind: Int,
    val target: Any?,
) : Function1<Any?, Any?> {

    // Builds the edit command log formatter; the second argument is not used.
    constructor(command: EditCommand, listener: ProtocolBinding?) : this(22, command)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            4 -> {
                val bigBoldSelectionLabel = target as LabelSource
                val idx = value as Int
                // The result takes the form "<element name>: <serial name of that element's
                // descriptor>".
                return bigBoldSelectionLabel.elementNames[idx] + ": " + bigBoldSelectionLabel.elementDescriptorAt(idx).serialName()
            }
            18 -> {
                val typefaceRequestCache = target as TypefaceRequestCache
                val typefaceRequest = value as TypefaceRequest
                // Resolves the same request without its font family
                return typefaceRequestCache.resolve(
                    TypefaceRequest(null, typefaceRequest.fontWeight, typefaceRequest.fontStyle, typefaceRequest.fontSynthesis, typefaceRequest.resourceLoaderCacheKey)
                ).value
            }
            22 -> {
                val cmd = target as EditCommand
                val newCmd = value as EditCommand
                // The " > " marker flags the command that is the same instance as the one this
                // handler was built with. Three spaces keep the other lines aligned with it.
                val sb = StringBuilder(if (cmd === newCmd) " > " else "   ")
                // Commit and composing commands log only the text length, never the text itself.
                sb.append(
                    when (newCmd) {
                        is CommitTextCommand -> "CommitTextCommand(text.length=${newCmd.text.length}, newCursorPosition=${newCmd.newCursorPosition})"
                        is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${newCmd.text.length}, newCursorPosition=${newCmd.newCursorPosition})"
                        is SetComposingRegionCommand -> newCmd.toString()
                        is DeleteSurroundingTextCommand -> newCmd.toString()
                        is DeleteSurroundingTextInCodePointsCommand -> newCmd.toString()
                        is SetSelectionCommand -> newCmd.toString()
                        is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                        is DeleteAllCommand -> "DeleteAllCommand()"
                        else -> "Unknown EditCommand: ${newCmd::class.simpleName ?: "{anonymous EditCommand}"}"
                    }
                )
                return sb.toString()
            }
            25 -> {
                val qqLoginHelper = target as QqLoginHelper
                val qqLoginInfo = value as QqLoginInfo
                val tencent = qqLoginHelper.tencent
                val openId = qqLoginInfo.openId
                // The open id is set on the token before the access token, and the session check
                // further down sees both.
                TraceLogger.info("openSDK_LOG.Tencent", "setOpenId() --start")
                Tencent.trackCall("setOpenId")
                val qqAuth = tencent.qqAuth
                val appContext = AppContextHolder.context
                val qqToken = qqAuth.token
                TraceLogger.info("openSDK_LOG.QQAuth", "setOpenId() --start")
                qqToken.setOpenId(openId)
                AppUtil.reportQq(appContext, qqToken)
                TraceLogger.info("openSDK_LOG.QQAuth", "setOpenId() --end")
                TraceLogger.info("openSDK_LOG.Tencent", "setOpenId() --end")
                val accessToken = qqLoginInfo.accessToken
                val expiresIn = qqLoginInfo.expiresIn.toString()
                TraceLogger.info("openSDK_LOG.Tencent", "setAccessToken(), expiresIn = $expiresIn")
                Tencent.trackCall("setAccessToken")
                TraceLogger.info("openSDK_LOG.QQAuth", "setAccessToken(), validTimeInSecond = $expiresIn")
                // The expiry goes in as a string, so an expiresIn of 7200 is passed as "7200".
                qqToken.setAccessToken(accessToken, expiresIn)
                // With an invalid session, only a log line is written and no user info request is
                // made.
                if (!tencent.isSessionValid()) {
                    LogHolder.logger.logInfo(*arrayOfNulls(0))
                } else {
                    val listener = QqTokenListener(qqLoginHelper, qqLoginInfo)
                    TraceLogger.info("openSDK_LOG.Tencent", "getQQToken()")
                    Tencent.trackCall("getQQToken")
                    val token = qqAuth.token
                    val bundle = BundleBuilder(token).build()
                    val binding = ProtocolBinding()
                    binding.listener = listener
                    // Request results are dispatched on the main looper, so QqTokenListener runs
                    // on the main thread.
                    binding.handler = MessageDispatchHandler(binding, AppContextHolder.context!!.mainLooper, 7)
                    val context = AppContextHolder.context
                    TraceLogger.info("openSDK_LOG.HttpUtils", "OpenApi requestAsync")
                    HttpRequestTask(token, context, "user/get_simple_userinfo", bundle, "GET", binding).run {
                        try {
                            // When the pool rejects the task it is dropped, and the listener is
                            // never called.
                            HttpTaskPool.executor.execute(this)
                        } catch (e: RejectedExecutionException) {
                            // the request is dropped when the pool rejects it
                        }
                    }
                }
            }
        }
        return Unit
    }
}
