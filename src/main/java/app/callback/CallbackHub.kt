/*
 * CallbackHub is one adapter whose behaviour depends on what its untyped target holds. The target
 * can be a map of action strings to ListenerHolder for result listeners, a ThreadLocal tag for
 * logging, an ObserverBatch for connection queries, a Handler for download callbacks, or a
 * continuation for Retrofit replies. Each interface method casts target to the one type it needs,
 * so calling a method on an instance built for another role throws a ClassCastException. The
 * companion's sharedInstance lazily builds the listener-map instance, and the companion's static
 * log functions fan out to every logger in LogHolder.loggers. Download callbacks either run inline
 * or are posted to the Handler, chosen per task by autoCallbackToUiThread.
 */
package app.callback

import action.ActivityCircleInfoBinding
import opensdk.OpenUtils
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.DownloadCallbackTask
import androidx.compose.foundation.lazy.layout.InterceptorChainCallback
import animation.ItemAnimation
import app.auth2.ResultCallback
import app.chat.message.RongUtils
import app.ixnonor.ui.IxnoNorBinding
import app.ixnonor.ui.Payload
import app.host.TraceLogger
import app.ui2.LogHolder
import block.ConnectEndEvent
import breakpoint.BreakpointRecord
import com.alipay.sdk.app.PayTask
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.tauth.UiError
import config.AppInfo
import connection.ComposeViewModel
import connection.ObserverBatch
import connection.ProfileComponents
import connection.RechargeRebateViewModel
import context.RequestContextType
import data.PayloadSource
import download.DownloadCenter
import download.DownloadJob
import download.TaskListener
import event.TaskEvent
import event.TrialEvent
import kotlinx.coroutines.CancellableContinuation
import holder.ListenerHolder
import http.EventListenerType
import http.RequestUrl
import io.matcher.DownloadLog
import item.ArrayItem
import item.Item
import item.ItemLookup
import java.io.IOException
import java.lang.reflect.Type
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import lifecycle.ContextAvailableListener
import options.PayloadOptions
import org.json.JSONException
import org.json.JSONObject
import provider.PayloadProvider
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.ResponseCallback
import retrofit2.CallCancelCompletableFuture
import app.ui.tasks.SdkResultRunnable
import task.DispatchTask

/**
 * target is typed Any? and is set by a secondary constructor or by sharedInstance; its runtime
 * type decides which members can be called without a failed cast.
 */
class CallbackHub(var target: Any?) : ContextAvailableListener,
    CosXmlResultListener, ComposeViewModel, ItemAnimation, Callback<Any?>, CallAdapter<Any?, Any>,
    PayloadProvider, TaskListener, ItemLookup {
    /**
     * Maps requestCode to an action through ActivityCircleInfoBinding.getAction and stores the
     * listener under that action, replacing any earlier one. An unknown code is logged and nothing
     * is stored. The target must be the listener map built by sharedInstance.
     */
    fun setListener(requestCode: Int, listner: ResultCallback) {
        val action = ActivityCircleInfoBinding.getAction(requestCode)
        if (action == null) {
            TraceLogger.error(
                "openSDK_LOG.UIListenerManager",
                "setListener action is null! rquestCode=$requestCode"
            )
            return
        }
        // Locks on the map object itself, which is the monitor a Collections.synchronizedMap
        // wrapper uses, so this put cannot interleave with the get-and-remove in
        // getListenerWithAction.
        synchronized(target as MutableMap<String?, ListenerHolder>) {
            (target as MutableMap<String?, ListenerHolder>).put(
                action,
                ListenerHolder(listner)
            )
        }
    }

    /**
     * Accepts only the seven action names in the condition below; any other name is logged and
     * returns null without storing anything. On success it returns the listener that the new one
     * replaced, or null if that slot was empty.
     */
    fun setListenerWithAction(action: String, listner: ResultCallback): ResultCallback? {
        var old: ListenerHolder? = null
        val actions = ActivityCircleInfoBinding.actionMap
        if (("shareToQQ" == action || "shareToQzone" == action || "addToQQFavorites" == action || "sendToMyComputer" == action || "shareToTroopBar" == action) || "action_login" == action || "action_request" == action) {
            synchronized(target as MutableMap<String?, ListenerHolder>) {
                old = (target as MutableMap<String?, ListenerHolder>).put(
                    action,
                    ListenerHolder(listner)
                )
            }
        } else {
            TraceLogger.error(
                "openSDK_LOG.UIListenerManager",
                "setListnerWithAction fail, action = " + action
            )
            return null
        }
        // old is assigned inside the synchronized block, so it is read here with a safe call; both
        // branches give null when nothing was replaced.
        return if (old == null) {
            null
        } else old?.listener
    }

    /**
     * Take-once lookup: the entry is read and removed together, so a listener is handed out at
     * most once, and a second call for the same action returns null.
     */
    fun getListenerWithAction(action: String?): ResultCallback? {
        if (action == null) {
            TraceLogger.error(
                "openSDK_LOG.UIListenerManager",
                "getListnerWithAction action is null!"
            )
            return null
        }
        var listener: ListenerHolder? = null
        // Get and remove share one lock, so two threads asking for the same action cannot both
        // receive the listener.
        synchronized(target as MutableMap<String?, ListenerHolder>) {
            listener = (target as MutableMap<String?, ListenerHolder>)[action]
            (target as MutableMap<String?, ListenerHolder>).remove(action)
        }
        if (listener == null) {
            return null
        }
        return listener?.listener
    }

    /**
     * Uses the same requestCode-to-action mapping as setListener, then the take-once lookup; an
     * unknown code is logged and returns null.
     */
    fun getListener(requestCode: Int): ResultCallback? {
        val action = ActivityCircleInfoBinding.getAction(requestCode)
        if (action == null) {
            TraceLogger.error(
                "openSDK_LOG.UIListenerManager",
                "getListner action is null! rquestCode=$requestCode"
            )
            return null
        }
        return getListenerWithAction(action)
    }

    /**
     * Sets the tag in each logger's ThreadLocal, so it applies only to the calling thread and only
     * to the next line that thread writes, because write clears it. The cast holds because each
     * logger is built in mode 12.
     */
    fun setSessionAction(sessionAction: String) {
        for (tmp in LogHolder.loggers) {
            (tmp.target as ThreadLocal<String>).set(sessionAction)
        }
    }

    /**
     * One log line from a logger (mode 12): the tag set for this thread by [tag] or
     * [setSessionAction] is used once and cleared, else [LogHolder.TAG].
     */
    private fun write(priority: Int, args: Array<out Any?>) {
        // This is a safe cast, so calling write on an instance whose target is not a ThreadLocal
        // logs under LogHolder.TAG instead of throwing.
        @Suppress("UNCHECKED_CAST")
        val sessionTag = target as? ThreadLocal<String>
        val tag = sessionTag?.get()
        // Removing the tag right after reading it makes it one-shot. On the shared mode-12 logger,
        // tag("Pay") followed by d(x) and then d(y) logs x under Pay and y under LogHolder.TAG.
        sessionTag?.remove()
        Log.println(priority, tag ?: LogHolder.TAG, LogHolder.message(args))
    }

    /** Sets the tag of the next line on this thread, on every logger. */
    fun tag(tag: String): CallbackHub {
        // Sets the tag on every logger in LogHolder.loggers rather than on this instance, then
        // returns this so a log call can be chained. The chained call uses the tag only when this
        // is one of those loggers.
        setSessionAction(tag)
        return this
    }

    /**
     * The functions from here through logFatal are aliases over five priorities; they differ only
     * in the priority passed to write. For example, warn and logWarning both write at WARN.
     */
    fun v(vararg args: Any?) = write(Log.VERBOSE, args)
    @JvmName("verboseLine") fun logVerbose(vararg args: Any?) = write(Log.VERBOSE, args)
    fun d(vararg args: Any?) = write(Log.DEBUG, args)
    /**
     * The lambda always runs, even if the line is later filtered out of logcat, and its result
     * becomes the single argument.
     */
    fun d(block: () -> Any?) = write(Log.DEBUG, arrayOf(block()))
    @JvmName("debugLine") fun debug(vararg args: Any?) = write(Log.DEBUG, args)
    @JvmName("logDebugLine") fun logDebug(vararg args: Any?) = write(Log.DEBUG, args)
    /**
     * invokeWithRecycling and flush each write a DEBUG line exactly as d does.
     */
    fun invokeWithRecycling(vararg args: Any?) = write(Log.DEBUG, args)
    fun flush(vararg args: Any?) = write(Log.DEBUG, args)
    @JvmName("iLine") fun i(vararg args: Any?) = write(Log.INFO, args)
    @JvmName("infoLine") fun info(vararg args: Any?) = write(Log.INFO, args)
    @JvmName("logLine") fun log(vararg args: Any?) = write(Log.INFO, args)
    @JvmName("logInfoLine") fun logInfo(vararg args: Any?) = write(Log.INFO, args)
    fun w(vararg args: Any?) = write(Log.WARN, args)
    fun warn(vararg args: Any?) = write(Log.WARN, args)
    @JvmName("logWarnLine") fun logWarn(vararg args: Any?) = write(Log.WARN, args)
    fun logWarning(vararg args: Any?) = write(Log.WARN, args)
    fun e(vararg args: Any?) = write(Log.ERROR, args)
    fun error(vararg args: Any?) = write(Log.ERROR, args)
    @JvmName("logErrorLine") fun logError(vararg args: Any?) = write(Log.ERROR, args)
    fun logFailure(vararg args: Any?) = write(Log.ERROR, args)
    /**
     * On an instance, releaseAll writes an ERROR line; the companion releaseAll repeats this on
     * every logger.
     */
    @JvmName("releaseAllLine") fun releaseAll(vararg args: Any?) = write(Log.ERROR, args)
    /**
     * ASSERT is the highest priority Log accepts.
     */
    @JvmName("logFatalLine") fun logFatal(vararg args: Any?) = write(Log.ASSERT, args)

    /**
     * These three properties and the next three methods forward to an ObserverBatch target. Each
     * one reads target again on every call.
     */
    override val isConnectionReusable: Boolean
        get() = (target as ObserverBatch).connection.isReusable()
    override val eventListener: EventListenerType?
        get() = (target as ObserverBatch).eventListener
    override val requestContext: RequestContextType?
        get() = (target as ObserverBatch).requestContext

    /**
     * Any IOException from createResponse passes straight through to the caller.
     */
    @Throws(IOException::class)
    override fun getResponse(): ProfileComponents {
        return (target as ObserverBatch).createResponse()
    }

    override fun handleRequest(request: RechargeRebateViewModel?): Boolean {
        return (target as ObserverBatch).handleRequest(request)
    }

    override fun isAllowedUrl(url: RequestUrl): Boolean {
        return (target as ObserverBatch).isAllowedUrl(url)
    }

    /**
     * Needs a PayTask target; a null target fails at the non-null assertion with a
     * NullPointerException.
     */
    override fun dismissLoading2() {
        (target as PayTask?)!!.dismissLoading()
    }

    /**
     * Builds a new Payload from the c_3 and d fields of an InterceptorChainCallback target on
     * every read. Two reads give distinct objects built from the same fields.
     */
    override val payload: Any
        get() {
            val holder = target as InterceptorChainCallback
            return Payload(
                holder.`c_3` as PayloadSource,
                holder.`d` as PayloadOptions
            )
        }

    /**
     * The unqualified logInfo resolves to the member function, not the companion one. It writes an
     * empty INFO line through this instance under LogHolder.TAG, because this target is not a
     * ThreadLocal.
     */
    override fun onSuccess(
        request: CosXmlRequest?,
        result: CosXmlResult?
    ) {
        Objects.toString(target as List<*>?)
        logInfo()
    }

    /**
     * Writes one WARN line through this instance with the three objects as text. Objects.toString
     * turns a null into "null", so either exception may be absent.
     */
    override fun onFail(
        request: CosXmlRequest?,
        clientException: CosXmlClientException?,
        serviceException: CosXmlServiceException?
    ) {
        logWarn(
            Objects.toString(request),
            Objects.toString(clientException),
            Objects.toString(serviceException)
        )
    }

    /**
     * Retrofit reads this to choose the converter for response bodies.
     */
    override fun responseType(): Type? {
        return target as Type?
    }

    /**
     * Indexes an Array<ArrayItem?> target directly. A tag outside 0 until size throws
     * ArrayIndexOutOfBoundsException, and a null slot returns null.
     */
    override operator fun get(tag: Int): Item? {
        return (target as Array<ArrayItem?>)[tag]
    }

    /**
     * Enqueues the call immediately and returns the future wrapper, so the request starts when
     * adapt runs, not when the caller waits on the result. The callback given to enqueue is built
     * with the same future.
     */
    override fun adapt(call: Call<Any?>): Any {
        val adapter = CallCancelCompletableFuture(call)
        call.enqueue(ResponseCallback(adapter, 0))
        return adapter
    }

    /**
     * Every download callback from here on follows one rule. When the task sets
     * autoCallbackToUiThread, the event is wrapped in a Runnable and posted to the Handler target,
     * so the listener runs later on that Handler's thread; otherwise the listener runs at once on
     * the calling thread.
     */
    override fun onTaskStart(task: DownloadJob) {
        DownloadLog.debug("CallbackDispatcher", "taskStart: " + task.id)
        DownloadCenter.with()
        if (task.autoCallbackToUiThread) {
            (target as Handler).post(SdkResultRunnable(21, task))
        } else {
            task.listener.onTaskStart(task)
        }
    }

    /**
     * TrialEvent carries the block index, headers and task here with 1. onTrialEnd reuses the same
     * class with the response code in the first slot and 0.
     */
    override fun onConnectStart(
        task: DownloadJob,
        mBlockIndex: Int,
        headers: MutableMap<String?, MutableList<String?>?>?
    ) {
        DownloadLog.debug(
            "CallbackDispatcher",
            "-----> start connection task(" + task.id + ") block(" + mBlockIndex + ") " + headers
        )
        if (task.autoCallbackToUiThread) {
            (target as Handler).post(TrialEvent(mBlockIndex, 1, headers, task))
        } else {
            task.listener.onConnectStart(task, mBlockIndex, headers)
        }
    }

    /**
     * The listener receives the arguments in the order this method got them, block index first and
     * task last.
     */
    override fun onConnectEnd(
        mBlockIndex: Int,
        responseCode: Int,
        headers: MutableMap<String?, MutableList<String?>?>?,
        task: DownloadJob
    ) {
        DownloadLog.debug(
            "CallbackDispatcher",
            "<----- finish connection task(" + task.id + ") block(" + mBlockIndex + ") code[" + responseCode + "]" + headers
        )
        if (task.autoCallbackToUiThread) {
            (target as Handler).post(
                ConnectEndEvent(
                    mBlockIndex,
                    responseCode,
                    headers,
                    task
                )
            )
        } else {
            task.listener.onConnectEnd(mBlockIndex, responseCode, headers, task)
        }
    }

    /**
     * Fetch start, fetch end and progress all post a TaskEvent and differ only in its last
     * argument: 1 here, 0 for fetch end and 2 for progress.
     */
    override fun onFetchStart(task: DownloadJob, blockIndex: Int, increaseBytes: Long) {
        DownloadLog.debug("CallbackDispatcher", "fetchStart: " + task.id)
        if (task.autoCallbackToUiThread) {
            (target as Handler).post(
                TaskEvent(
                    task, blockIndex,
                    increaseBytes, 1
                )
            )
        } else {
            task.listener.onFetchStart(task, blockIndex, increaseBytes)
        }
    }

    override fun onFetchEnd(task: DownloadJob, blockIndex: Int, contentLength: Long) {
        DownloadLog.debug("CallbackDispatcher", "fetchEnd: " + task.id)
        if (task.autoCallbackToUiThread) {
            (target as Handler).post(
                TaskEvent(
                    task, blockIndex,
                    contentLength, 0
                )
            )
        } else {
            task.listener.onFetchEnd(task, blockIndex, contentLength)
        }
    }

    /**
     * With a positive minCallbackInterval, records when this callback ran; uptimeMillis ignores
     * wall-clock changes, so later differences against it are not thrown off. With an interval of
     * 0 or less, nothing is recorded.
     */
    override fun onProgress(task: DownloadJob, currentOffset: Int, totalLength: Long) {
        if (task.minCallbackInterval > 0) {
            val now = SystemClock.uptimeMillis()
            task.lastCallbackTime.set(now)
        }
        if (task.autoCallbackToUiThread) {
            (target as Handler).post(
                TaskEvent(
                    task,
                    currentOffset, totalLength, 2
                )
            )
        } else {
            task.listener.onProgress(task, currentOffset, totalLength)
        }
    }

    /**
     * s is the finished task; realCause may be null and is passed on unchanged.
     */
    override fun onTaskEnd(s: DownloadJob, endStatus: Int, realCause: Exception?) {
        // Only failed tasks are logged
        if (endStatus == 2) {
            run {
                // With endStatus 2 the label is ERROR, giving a line such as "taskEnd: 7 ERROR"
                // followed by the cause's text, or "null" when there is no cause.
                DownloadLog.debug(
                    "CallbackDispatcher",
                    "taskEnd: ${s.id} ${
                        when (endStatus) {
                            1 -> "COMPLETED"
                            2 -> "ERROR"
                            3 -> "CANCELED"
                            4 -> "FILE_BUSY"
                            5 -> "SAME_TASK_BUSY"
                            6 -> "PRE_ALLOCATE_FAILED"
                            else -> "null"
                        }
                    } $realCause"
                )
            }
        }
        DownloadCenter.with()
        if (s.autoCallbackToUiThread) {
            (target as Handler).post(DownloadCallbackTask(s, endStatus, realCause))
        } else {
            s.listener.onTaskEnd(s, endStatus, realCause)
        }
    }

    /**
     * The posted DispatchTask gets 25 with the request headers here, while onDownloadResume passes
     * 26 with the breakpoint; both pass false.
     */
    override fun onTrialStart(task: DownloadJob, requestHeader: MutableMap<String?, MutableList<String?>?>?) {
        DownloadLog.debug(
            "CallbackDispatcher",
            "-----> start trial task(" + task.id + ") " + requestHeader
        )
        if (task.autoCallbackToUiThread) {
            (target as Handler).post(
                DispatchTask(
                    25, task, requestHeader,
                    false
                )
            )
        } else {
            task.listener.onTrialStart(task, requestHeader)
        }
    }

    override fun onTrialEnd(
        task: DownloadJob,
        responseCode: Int,
        responseHeader: MutableMap<String?, MutableList<String?>?>?
    ) {
        DownloadLog.debug(
            "CallbackDispatcher",
            """<----- finish trial task(${task.id}) code[${responseCode}]$responseHeader"""
        )
        if (task.autoCallbackToUiThread) {
            (target as Handler).post(TrialEvent(responseCode, 0, responseHeader, task))
        } else {
            task.listener.onTrialEnd(task, responseCode, responseHeader)
        }
    }

    /**
     * onTaskEnd builds DownloadCallbackTask with three arguments; here it takes four, ending in 4.
     */
    override fun onDownloadStart(
        task: DownloadJob,
        cause: BreakpointRecord,
        model: Int
    ) {
        DownloadLog.debug("CallbackDispatcher", "downloadFromBeginning: " + task.id)
        DownloadCenter.with()
        if (task.autoCallbackToUiThread) {
            (target as Handler).post(
                DownloadCallbackTask(
                    task,
                    cause,
                    model,
                    4
                )
            )
        } else {
            task.listener.onDownloadStart(task, cause, model)
        }
    }

    override fun onDownloadResume(task: DownloadJob, cause: BreakpointRecord) {
        DownloadLog.debug("CallbackDispatcher", "downloadFromBreakpoint: " + task.id)
        DownloadCenter.with()
        if (task.autoCallbackToUiThread) {
            (target as Handler).post(
                DispatchTask(
                    26, task, cause,
                    false
                )
            )
        } else {
            task.listener.onDownloadResume(task, cause)
        }
    }

    /**
     * Slides the view up from one measured height below its resting place to that place over 400
     * ms. The view must already be measured, because a height of 0 produces no movement.
     */
    override fun createSlideAnimator(view: View): Animator? {
        val translationY = ObjectAnimator.ofFloat(
            view,
            "translationY",
            *floatArrayOf(view.getMeasuredHeight().toFloat(), 0f)
        )
        translationY.setDuration(400)
        // Any mode other than 12, 16 or 20 makes target a DecelerateInterpolator(1.3f), which this
        // cast needs.
        translationY.setInterpolator(target as DecelerateInterpolator)
        return translationY
    }

    /**
     * Resumes the suspended caller with a failure result, so the awaiting coroutine throws this
     * throwable at its suspension point.
     */
    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        val e = Result.failure<Any?>(throwable)
        (target as CancellableContinuation<Any?>).resumeWith(e)
    }

    /**
     * Resumes with the whole Response, not its body. A non-2xx reply arrives here as a success
     * too, so the caller has to check the status itself.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (target as CancellableContinuation<Any?>).resumeWith(Result.success(response))
    }

    companion object {
        /**
         * sharedInstance caches the instance here. Because the field is public and mutable,
         * assigning it replaces the shared listener map.
         */
        var instance: CallbackHub? = null

        /** The shared logger (LogHolder), as callers read it from here. */
        @JvmStatic
        val logger: LogHolder
            get() = LogHolder

        /**
         * Builds the listener-map instance on the first read and returns the same instance
         * afterwards. The map starts empty, so every lookup returns null until a listener is set.
         */
        val sharedInstance: CallbackHub?
            get() {
                if (instance == null) {
                    instance = CallbackHub()
                    instance?.target =
                        Collections.synchronizedMap(HashMap<String?, ListenerHolder>())
                    if (instance?.target == null) {
                        instance?.target =
                            Collections.synchronizedMap(HashMap<String?, ListenerHolder>())
                    }
                }
                return instance
            }

        /**
         * Reads key_action from the result Intent and reports the outcome to the listener; actions
         * other than action_login and action_share do nothing.
         */
        fun handleActionResult(data: Intent, listener: ResultCallback) {
            TraceLogger.warn("openSDK_LOG.UIListenerManager", "handleDataToListener")
            val action = data.getStringExtra("key_action")
            if ("action_login" == action) {
                // A missing key_error_code reads as 0, which counts as success.
                val errorCode = data.getIntExtra("key_error_code", 0)
                if (errorCode == 0) {
                    val response = data.getStringExtra("key_response")
                    // An unparsable response becomes UiError -4 with the raw text as detail. A
                    // success without any response still calls onData, with an empty JSONObject.
                    if (response != null) {
                        try {
                            val json = OpenUtils.parseJson(response)
                            listener.onData(json)
                        } catch (e: JSONException) {
                            listener.onResult(
                                UiError(
                                    -4,
                                    "服务器返回数据格式有误!", response
                                )
                            )
                            TraceLogger.errorWithThrowable(
                                "openSDK_LOG.UIListenerManager",
                                "OpenUi, onActivityResult, json error",
                                e
                            )
                        }
                    } else {
                        TraceLogger.info(
                            "openSDK_LOG.UIListenerManager",
                            "OpenUi, onActivityResult, onComplete"
                        )
                        listener.onData(JSONObject())
                    }
                } else {
                    TraceLogger.error(
                        "openSDK_LOG.UIListenerManager",
                        "OpenUi, onActivityResult, onError = $errorCode"
                    )
                    // Any nonzero code is passed through with the message and detail extras,
                    // either of which may be null.
                    listener.onResult(
                        UiError(
                            errorCode,
                            data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")
                        )
                    )
                }
            } else if ("action_share" == action) {
                // The result extra selects cancel, error or complete; any other value, including a
                // missing one, calls nothing on the listener.
                val con = data.getStringExtra("result")
                val response = data.getStringExtra("response")
                if ("cancel" == con) {
                    listener.onCancel()
                } else if ("error" == con) {
                    listener.onResult(
                        UiError(
                            -6,
                            "unknown error",
                            RongUtils.concatStrings(response, "")
                        )
                    )
                } else if ("complete" == con) {
                    try {
                        // Without response text, onData receives the object {"ret": 0}. Text that
                        // is not valid JSON instead leads to UiError -4.
                        listener.onData(JSONObject(response ?: "{\"ret\": 0}"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        listener.onResult(
                            UiError(
                                -4, "json error",
                                RongUtils.concatStrings(response, "")
                            )
                        )
                    }
                }
            }
        }

       /**
        * Calls releaseAll on each logger, and each call writes the arguments as one ERROR line.
        */
       @JvmStatic
       fun releaseAll(vararg arg: Any?){
           for (tmp in LogHolder.loggers) {
               tmp.releaseAll(*arg)
           }
       }

        /**
         * Each static helper calls the member of the same name on every logger, so the call goes
         * through that logger's write. A tag set on this thread with setSessionAction is used,
         * then cleared, by the first such call.
         */
        @JvmStatic
        fun logInfo(vararg arg: Any?) {
            for (tmp in LogHolder.loggers) {
                tmp.logInfo(*arg)
            }
        }

        @JvmStatic
        fun logWarn(vararg arg: Any?) {
            for (tmp in LogHolder.loggers) {
                tmp.logWarn(*arg)
            }
        }

        @JvmStatic
        fun logError(vararg arg: Any?) {
            for (tmp in LogHolder.loggers) {
                tmp.logError(*arg)
            }
        }

        @JvmStatic
        fun logFatal(vararg arg: Any?) {
            for (tmp in LogHolder.loggers) {
                tmp.logFatal(*arg)
            }

        }

        @JvmStatic
        fun logDebug(vararg arg: Any?) {
            for (tmp in LogHolder.loggers) {
                tmp.logDebug(*arg)
            }
        }

        @JvmStatic
        fun logVerbose(vararg arg: Any?) {
            for (tmp in LogHolder.loggers) {
                tmp.logVerbose(*arg)
            }
        }


        /**
         * The five aliases from here on forward to logInfo, and debug forwards to logDebug.
         */
        @JvmStatic
        fun log(vararg arg: Any?) = logInfo(*arg)

        @JvmStatic
        fun logEvent(vararg arg: Any?) = logInfo(*arg)

        @JvmStatic
        fun logInfoWithArgs(vararg arg: Any?) = logInfo(*arg)

        @JvmStatic
        fun info(vararg arg: Any?) = logInfo(*arg)

        @JvmStatic
        fun i(vararg arg: Any?) = logInfo(*arg)

        @JvmStatic
        fun debug(vararg arg: Any?) = logDebug(*arg)
    }

    // The mode selects which object this instance wraps
    constructor(mode: Int) : this(null) {
        // Mode 16 hands this to IxnoNorBinding before target is assigned. Mode 12 gives the
        // ThreadLocal that write and setSessionAction read.
        target = when (mode) {
            16 -> IxnoNorBinding(this)
            20 -> AppInfo(500L)
            12 -> ThreadLocal<String>()
            else -> DecelerateInterpolator(1.3f)
        }

    }

    /**
     * Leaves target null; sharedInstance fills it in immediately after construction.
     */
    constructor() : this(null) {

    }

}

/** The one per-thread-tag logger (mode 12) that every CallbackHub log call writes to. */
private val hubLoggers: List<CallbackHub> by lazy { listOf(CallbackHub(12)) }

/** Every logger a CallbackHub log call writes to. */
val LogHolder.loggers: List<CallbackHub> get() = hubLoggers
