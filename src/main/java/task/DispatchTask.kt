/*
 * Runs one of many small, unrelated jobs through a single Runnable, chosen by an integer kind.
 * Each constructor stores the kind together with a target and a payload. run() switches on the
 * kind and casts both values to the types that branch expects, so a caller must pair each kind
 * with matching objects or the cast throws. Two branches post the same instance again: kind 8 on
 * the next animation frame and kind 11 through its dispatcher, and kind 11 also replaces payload
 * with each task it pulls. Any kind with no branch of its own falls through to the Callable and
 * CompletionSink path at the end.
 */
package task

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.ConditionVariable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.compose.foundation.lazy.layout.InterceptorChainCallback
import androidx.constraintlayout.widget.ConstraintLayout
import atta.AttaEvent
import atta.AttaReporter
import auth.AuthAgent
import auth.AuthDialog
import auth.AuthDialogHandler
import auth.AuthDialogListener
import com.tencent.connect.auth.QQToken
import thread.BackgroundTask
import biz.BizContext
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.behavior.settleHelper
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.magical.MagicalView
import com.luck.picture.lib.previewMagicalView
import com.welvidor.ivp.core.base.BaseActivity
import com.tencent.open.web.security.JniInterface
import com.alibaba.android.arouter.thread.CancelableCountDownLatch
import config.GlobalConfig
import com.alibaba.android.arouter.exception.HandlerException
import core.StartupTracker
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import coroutines.StateMachine
import state.StateUpdate
import databinding.GiftLimitBinding
import app.chatroom2.DelegatingAdapter
import dispatch.DispatchCalls
import dispatch.LimitedDispatcher
import draw.FirstDrawListener
import breakpoint.BreakpointRecord
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.invokeSubscriber
import conversation.SyncContinuation
import androidx.core.content.res.ResourcesCompat.FontCallback
import functional.ArgumentHolder
import androidx.core.util.Consumer
import app.solsatix.SendGiftValueLimitDialog
import app.solsatix.SendGiftValueLimitSettingItem
import app.ui.DispatchRunnable
import app.ui.MessageDispatchHandler
import text.input.TypedHolder
import opensdk.OpenHttpClient
import opensdk.HttpResponse
import app.callback.CallbackHub
import app.auth2.ResultCallback
import app.host.TraceLogger
import download.DownloadJob
import opensdk.ContextHolder
import opensdk.OpenConfig
import opensdk.OpenUtils
import opensdk.OpenImageUtils
import opensdk.TaskTracker
import prompt.InstallPromptDialog
import compat.RecreateCallbacks
import compat.RecreateHelper
import report.DataReportTask
import app.chat5.TaggedWrapper
import results.BizResultCallback
import results.BizTask
import app.startup.InterceptorRegistry
import share.ShareConstants
import biz.BizEvents
import status.ResultBuilder
import tasks.CompletionSink
import threads.ThreadChecks
import tracking.StepCounter
import watch.Evaluation
import watch.WatchRegistry
import watch.WatchStatus
import watch.Watcher
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Method
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

/**
 * One instance holds one job, and the branch for that job is fixed by kind when the instance is
 * built.
 */
class DispatchTask : Runnable {

  /**
   * Selects the branch in run(); it is never changed after construction.
   */
  val kind: Int
  /**
   * The object the branch acts on or reports to; its type depends on kind.
   */
  val target: Any?
  var payload: Any?

  constructor(kind: Int, target: Any?, payload: Any?) {
    // General constructor taking its arguments in the order kind, target, payload.
    this.kind = kind
    this.target = target
    this.payload = payload
  }

  /**
   * Takes payload before target; the boolean only gives this constructor a different signature and
   * is not stored.
   */
  constructor(kind: Int, payload: Any?, target: Any?, marker: Boolean) {
    this.kind = kind
    this.payload = payload
    this.target = target
  }

  constructor(target: EventBus) {
    // Kind 3 polls one post from this new holder when it runs, so a post must be queued into it
    // first or run() throws.
    kind = 3
    this.target = target
    this.payload = TypedHolder(9, false)
  }

  constructor(path: String, target: MessageDispatchHandler, activity: BaseActivity?) {
    // Kind 14: the image path is the payload and the handler receives the result messages; the
    // activity argument is not kept.
    this.kind = 14
    this.payload = path
    this.target = target
  }

  constructor(target: SwipeDismissBehavior<*>, parent: View, marker: Boolean) {
    // Kind 8: the parent view is used to post this task again on each animation frame while the
    // settle continues.
    this.kind = 8
    this.target = target
    this.payload = parent
  }

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    // Counts consecutive tasks in branch 11 only; every other branch ignores it.
    var runCount = 0
    when (kind) {
      0 -> {
        (target as ChatRoomListener).submitItems(payload as ArrayList<*>)
      }
      1 -> {
        // The payload array must hold at least two ints, because elements 0 and 1 are passed to
        // startNormal.
        val magicalView: MagicalView = (target as PictureSelectorPreviewFragment).previewMagicalView
        val size: IntArray = payload as IntArray
        magicalView.startNormal(size[0], size[1], false)
      }
      2 -> {
        // A watcher is evaluated only while it is still in the pending collection, so a finished
        // one is skipped.
        val registry: WatchRegistry = payload as WatchRegistry
        val watchers = registry.pendingWatchers()
        val watcher: Watcher = target as Watcher
        if (watchers.contains(watcher)) {
          val evaluation: Evaluation = watcher.evaluate(registry.state)
          val status: WatchStatus = evaluation.status
          // A watcher is removed before the notification so it cannot be evaluated twice; any
          // other status leaves it pending for a later run.
          if (status.isDone() || status.isFailed()) {
            watchers.remove(watcher)
            WatchRegistry.notifyFinished(registry, watcher, status, evaluation.source.value)
          }
        }
      }
      3 -> {
        // The holder yields at most one post per run, and an empty holder makes this branch throw.
        val post: Any = (payload as TypedHolder).poll()
            ?: throw IllegalStateException("No pending post available")
        (target as EventBus).invokeSubscriber(post)
      }
      4 -> {
        val adapter: DelegatingAdapter = payload as DelegatingAdapter
        val typeface: Typeface = target as Typeface
        // A null delegate skips the callback, but a non-null delegate of another type makes the
        // cast throw.
        val callback: FontCallback? = adapter.delegate as FontCallback?
        if (callback != null) {
          callback.onFontRetrieved(typeface)
        }
      }
      5 -> {
        (payload as Consumer<Any?>).accept(target)
      }
      6 -> {
        // A null item list does nothing, and so does a missing binding.
        val dialog: SendGiftValueLimitDialog = payload as SendGiftValueLimitDialog
        val items: List<*>? = target as List<*>?
        if (items != null) {
          val binding: GiftLimitBinding? = dialog._binding
          // This runs only while the custom layout is hidden or gone.
          if (binding != null && (binding.customLimitLayout as ConstraintLayout).visibility != View.VISIBLE) {
            val iterator: Iterator<*> = items.iterator()
            // Finds the index of the first selected item, or -1 if none is selected; for example,
            // items [unselected, selected, selected] give index 1.
            var selectedIndex = 0
            while (true) {
              if (!iterator.hasNext()) {
                selectedIndex = -1
                break
              }
              if ((iterator.next() as SendGiftValueLimitSettingItem).selected) {
                break
              }
              selectedIndex++
            }
            // Only a selected custom entry (value -2) triggers the follow-up action.
            if (selectedIndex != -1 && (items[selectedIndex] as SendGiftValueLimitSettingItem).value == -2) {
              CallbackHub.debug()
              // The binding was already checked non-null earlier in this run, so the assertion
              // holds on the same thread.
              val currentBinding: GiftLimitBinding = dialog._binding!!
              (currentBinding.customLimitLayout as ConstraintLayout).post(DispatchRunnable(8, dialog))
            }
          }
        }
      }
      7 -> {
        // The latch starts at the interceptor count and is handed to the first interceptor's chain
        // callback, which can count it down.
        val callback: InterceptorCallback = target as InterceptorCallback
        val postcard: Postcard = payload as Postcard
        val interceptors = InterceptorRegistry.interceptors
        val size: Int = interceptors.size
        val latch: CountDownLatch = CancelableCountDownLatch(size)
        try {
          if (interceptors.size > 0) {
            (interceptors[0] as IInterceptor).process(postcard, InterceptorChainCallback(latch, 0, postcard, 4))
          }
          // Waits up to postcard.timeout seconds; for example, with 3 interceptors and a timeout
          // of 300, a latch still above 0 after 300 seconds is reported as a timeout. With no
          // interceptors the latch starts at 0, so the wait returns at once.
          latch.await(postcard.timeout.toLong(), TimeUnit.SECONDS)
          if (latch.count > 0L) {
            callback.onInterrupt(HandlerException("The interceptor processing timed out."))
          } else if (postcard.tag != null) {
            callback.onInterrupt(postcard.tag as Throwable)
          } else {
            callback.onContinue(postcard)
          }
        } catch (e: Exception) {
          // Exceptions from the interceptor or from the wait are reported as an interruption, so
          // the callback still gets exactly one answer.
          callback.onInterrupt(e)
        }
      }
      8 -> {
        // Reposts itself on every frame while the drag helper is still settling, and stops once
        // the helper is null or settling ends.
        val dragHelper = (target as SwipeDismissBehavior<*>).settleHelper
        if (dragHelper != null && dragHelper.continueSettling(true)) {
          (payload as View).postOnAnimation(this)
        }
      }
      9 -> {
        val tracker: StartupTracker = StartupTracker.getInstance()
        // Asserts the main thread before changing shared startup and view-tree state.
        ThreadChecks.assertMainThread()
        // The global first-draw flag is set before the listener's own state is marked drawn.
        tracker.firstDrawDone.set(true)
        (target as FirstDrawListener).state.drawn = true
        val view: View = (target as FirstDrawListener).view
        val listener: FirstDrawListener = payload as FirstDrawListener
        // The payload listener is removed from the view tree observer so it is not called on later
        // draws, and the pending listeners are then cleared.
        view.viewTreeObserver.removeOnDrawListener(listener)
        (target as FirstDrawListener).state.listeners.clear()
      }
      10 -> {
        (target as StateMachine).applyState(payload as StateUpdate)
      }
      11 -> {
        try {
          // Runs the current task, then keeps pulling tasks from the dispatcher on this same
          // worker until nextTask returns null.
          while (true) {
            try {
              (payload as Runnable).run()
            } catch (e: Throwable) {
              // A failing task is handed to the coroutine exception handler, and the loop goes on
              // with the next task.
              @OptIn(InternalCoroutinesApi::class) handleCoroutineException(EmptyCoroutineContext, e)
            }
            val next: Runnable = (target as LimitedDispatcher).nextTask() ?: return
            // Payload now holds the next task, so a reposted instance resumes with it.
            payload = next
            // After 16 tasks in a row, hand the worker back to the dispatcher if it wants it.
            if (++runCount >= 16) {
              val dispatcher: LimitedDispatcher = target as LimitedDispatcher
              // Once runCount reaches 16 the check runs after every task; if the dispatcher
              // reports that a dispatch is needed, this instance is reposted and the loop ends.
              if (DispatchCalls.isDispatchNeeded(dispatcher.dispatcher, dispatcher)) {
                val current: LimitedDispatcher = target as LimitedDispatcher
                DispatchCalls.dispatch(current.dispatcher, current, this)
                return
              }
            }
          }
        } catch (e: Throwable) {
          // Only throwables from outside the inner catch, such as nextTask or dispatch, reach
          // here; the running-worker count is lowered under the dispatcher lock and the error is
          // rethrown.
          val dispatcher: LimitedDispatcher = target as LimitedDispatcher
          synchronized(dispatcher.lock) {
            LimitedDispatcher.runningWorkers.decrementAndGet(dispatcher)
          }
          throw e
        }
      }
      12 -> {
        val args: ArgumentHolder = target as ArgumentHolder
        val listener: ResultCallback = args.listener as ResultCallback
        val agent: AuthAgent = args.agent as AuthAgent
        val activity: Activity = payload as Activity
        // This flag chooses between showing the login dialog and showing an install prompt.
        if (JniInterface.a) {
          val url: String = args.text as String
          val moduleName: String = AuthAgent.moduleName
          val token: QQToken = agent.a as QQToken
          val authDialog = AuthDialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
          authDialog.loaded = false
          authDialog.startTime = 0L
          // The dialog is fully configured (state, URL, listener, handler, action and step
          // counter) before show() is called.
          authDialog.timeoutMillis = 30000L
          authDialog.activity = activity
          authDialog.url = url
          val tokenValue: Any? = token.appId
          val dialogListener = AuthDialogListener(authDialog, url, listener)
          authDialog.listener = dialogListener
          val mainLooper: Looper = activity.mainLooper
          // The handler uses the activity's main looper, so dialog messages are handled on the UI
          // thread.
          authDialog.handler = AuthDialogHandler(authDialog, dialogListener, mainLooper, 0)
          authDialog.action = "action_login"
          authDialog.stepCounter = StepCounter(0)
          authDialog.window!!.setSoftInputMode(32)
          // The dialog is shown only while the activity is not finishing.
          if (!activity.isFinishing) {
            authDialog.show()
          }
        } else {
          TraceLogger.warn("openSDK_LOG.AuthAgent", "OpenUi, secure so load failed, goto download QQ.")
          val marker: Any? = InstallPromptDialog.marker
          val moduleName: String = AuthAgent.moduleName
          val message: String = agent.b()
          val token: QQToken = agent.a as QQToken
          // Built from the agent's message, the result listener and the token, and likewise shown
          // only if the activity is not finishing.
          val dialog: Dialog = InstallPromptDialog(activity, message, listener, token)
          if (!activity.isFinishing) {
            dialog.show()
          }
        }
      }
      13 -> {
        val timeoutUrl: String = payload as String
        val authDialog: AuthDialog = target as AuthDialog
        TraceLogger.info("openSDK_LOG.AuthDialog", "-->timeoutUrl: $timeoutUrl | mRetryUrl: ${authDialog.retryUrl}")
        // Acts only when the timed-out URL is still the dialog's retry URL, so a timeout for an
        // older URL is ignored.
        if (timeoutUrl == authDialog.retryUrl) {
          val dialogListener: AuthDialogListener = authDialog.listener
          val retryUrl: String? = authDialog.retryUrl
          // The listener receives the error before the dialog is dismissed.
          dialogListener.onError(com.tencent.tauth.UiError(9002,
              "\u8bf7\u6c42\u9875\u9762\u8d85\u65f6\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01", retryUrl))
          authDialog.dismiss()
        }
      }
      14 -> {
        // Kept as a var because a successful compression replaces it with the compressed file's
        // path.
        var imagePath: String = payload as String
        val handler: Handler = target as MessageDispatchHandler
        try {
          val bitmap: Bitmap? = OpenImageUtils.decode(imagePath)
          if (bitmap != null) {
            val context: Context? = ContextHolder.context
            val file: File?
            if (context != null) {
              var externalFilesDirs: Array<File>?
              try {
                externalFilesDirs = context.getExternalFilesDirs("Images")
              } catch (e: Throwable) {
                TraceLogger.errorWithThrowable("openSDK_LOG.Util", "getExternalFilesDirs exception", e)
                externalFilesDirs = null
              }
              if (externalFilesDirs != null && externalFilesDirs.size > 0) {
                file = externalFilesDirs[0]
              } else {
                file = null
              }
            } else {
              file = null
            }
            val cachePath: String?
            val dirPath: String
            // cachePath stays null when the external directory is used, and that later decides
            // whether the image is copied.
            if (file != null) {
              val absolutePath: String = file.absolutePath
              val separator: String = File.separator
              dirPath = absolutePath + separator + ShareConstants.imageDir + separator
              cachePath = null
            } else {
              val appContext: Context? = ContextHolder.context
              val cacheDir: File?
              if (appContext != null) {
                cacheDir = appContext.cacheDir
              } else {
                cacheDir = null
              }
              // With no cache directory, message 102 is sent with arg1 102 and the branch returns
              // early, skipping the general failure message below.
              if (cacheDir == null) {
                TraceLogger.debug("openSDK_LOG.AsynScaleCompressImage",
                    "scaleCompressImage() getCacheDir = null,return error")
                val message: Message = handler.obtainMessage(102)
                message.arg1 = 102
                handler.sendMessage(message)
                return
              }
              cachePath = cacheDir.absolutePath
              val separator: String = File.separator
              dirPath = cachePath + separator + ShareConstants.imageDir + separator
              TraceLogger.debug("openSDK_LOG.AsynScaleCompressImage",
                  "scaleCompressImage() use cache dir=" + dirPath)
            }
            // The temp name comes from a hash of the source path, so the same source always maps
            // to the same file name.
            val fileName: String = "share2qq_temp" + OpenUtils.hashName(imagePath) + ".jpg"
            // Compresses only images reported as out of bounds; an empty compressed path keeps the
            // original path.
            if (!OpenImageUtils.isOutOfBound(imagePath)) {
              TraceLogger.debug("openSDK_LOG.AsynScaleCompressImage",
                  "scaleCompressImage() not out of bound,not compress!")
            } else {
              TraceLogger.debug("openSDK_LOG.AsynScaleCompressImage",
                  "scaleCompressImage() out of bound,compress!")
              val compressedPath: String? = OpenImageUtils.compress(bitmap, dirPath, fileName)
              if (!TextUtils.isEmpty(compressedPath)) {
                imagePath = compressedPath!!
              }
            }
            val isAppSpecific: Boolean = OpenUtils.isAppSpecificDir(imagePath)
            TraceLogger.debug("openSDK_LOG.AsynScaleCompressImage",
                "scaleCompressImage() check file isAppSpecificDir=" + isAppSpecific)
            val paths: ArrayList<String?> = ArrayList(2)
            var sharePath: String?
            if (isAppSpecific) {
              sharePath = imagePath
            } else if (TextUtils.isEmpty(cachePath)) {
              sharePath = dirPath + fileName
              val copied: Boolean = OpenUtils.copyFile(imagePath, sharePath)
              TraceLogger.debug("openSDK_LOG.AsynScaleCompressImage",
                  "scaleCompressImage() sd permission not denied. copy to app sepcific:" + sharePath
                      + ",isSuccess=" + copied)
              if (!copied) {
                sharePath = null
              }
            } else {
              sharePath = null
            }
            paths.add(imagePath)
            paths.add(sharePath)
            // The list always has two entries, and the result counts as success if either one is
            // non-null; success sends message 101 with the list as its obj.
            if (paths.size >= 2 && (paths[0] != null || paths[1] != null)) {
              TraceLogger.debug("openSDK_LOG.AsynScaleCompressImage",
                  "scaleCompressImage() return success ! destFilePath=[" + paths[0]
                      + "," + paths[1] + "]")
              val message: Message = handler.obtainMessage(101)
              message.obj = paths
              handler.sendMessage(message)
              return
            }
          }
        } catch (e: Exception) {
          TraceLogger.errorWithThrowable("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage runnable exception e:", e)
        }
        // A null bitmap, or an exception caught above, ends here with message 102 and arg1 3.
        TraceLogger.error("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage() return failed!")
        val message: Message = handler.obtainMessage(102)
        message.arg1 = 3
        handler.sendMessage(message)
      }
      15 -> {
        try {
          // The report result is stored in a shared static field, so each run overwrites the
          // previous one.
          TaggedWrapper.lastReport =
              ((target as DataReportTask).service as DataReportService).reportData(payload as DataReportRequest)
        } catch (e: Throwable) {
          // On any throwable, a failed result is stored whose result code carries the full stack
          // trace.
          val result = DataReportResult()
          TaggedWrapper.lastReport = result
          result.success = false
          val errTrace = StringWriter()
          e.printStackTrace(PrintWriter(errTrace))
          result.resultCode = "static data rpc upload error, " + errTrace.toString()
          val tail = StringWriter()
          e.printStackTrace(PrintWriter(tail))
          tail.toString()
        }
      }
      16 -> {
        (payload as Continuation<Any?>).intercepted().resumeWith(Result.failure(target as Throwable))
      }
      17 -> {
        val reporter: AttaReporter = target as AttaReporter
        val events = reporter.events
        val event: AttaEvent = payload as AttaEvent
        // The event is queued before the network check, so it is kept even when offline; only
        // sending depends on connectivity.
        events.add(event)
        val context: Context? = ContextHolder.context
        if (!OpenUtils.isNetworkAvailable(context)) {
          TraceLogger.info("AttaReporter", "attaReport net disconnect, $event")
        } else {
          try {
            // A failure while sending is logged and not rethrown.
            AttaReporter.doReport(reporter)
          } catch (e: Exception) {
            TraceLogger.errorWithThrowable("AttaReporter", "Exception", e)
          }
        }
      }
      18 -> {
        (payload as RecreateCallbacks).recreatingActivity = target
      }
      19 -> {
        (payload as Application).unregisterActivityLifecycleCallbacks(target as RecreateCallbacks)
      }
      20 -> {
        val token: Any? = target
        val activityThread: Any? = payload
        try {
          // The stop method that takes a reason string is preferred, and the legacy method is used
          // when it is absent.
          val stopWithReason: Method? = RecreateHelper.stopMethod
          if (stopWithReason != null) {
            stopWithReason.invoke(activityThread, token, false, "AppCompat recreation")
          } else {
            RecreateHelper.legacyStopMethod!!.invoke(activityThread, token, false)
          }
        } catch (r: RuntimeException) {
          // Only a plain RuntimeException whose message starts with "Unable to stop" is rethrown.
          // RuntimeException subclasses, including a NullPointerException from a missing legacy
          // method, are swallowed silently, and other throwables are logged.
          if (r.javaClass == RuntimeException::class.java && r.message != null
              && r.message!!.startsWith("Unable to stop")) {
            throw r
          }
        } catch (e: Throwable) {
          Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e)
        }
      }
      21 -> {
        val bizContext: BizContext? = (target as BizTask).bizContext
        // Runs only for a business context that exists and is not finished; the event is recorded
        // before the fallback check.
        if (bizContext != null && !bizContext.finished) {
          BizEvents.recordEvent(bizContext, "biz", "ErrActNotCreated", "")
          if (GlobalConfig.getInstance().fallbackEnabled) {
            // With fallback enabled, the context is marked degraded and the callback receives the
            // default result.
            bizContext.degraded = true
            val result: String = ResultBuilder.defaultResult()
            (payload as BizResultCallback).onResult(result)
          }
        }
      }
      22 -> {
        val block: ConditionVariable = target as ConditionVariable
        try {
          (payload as Runnable).run()
        } finally {
          // Opening the condition variable in finally releases any thread blocked on it even if
          // the runnable throws.
          block.open()
        }
      }
      23 -> {
        val config: OpenConfig = target as OpenConfig
        try {
          val response: HttpResponse = OpenHttpClient.getInstance()
              .request("https://cgi.connect.qq.com/qqconnectopen/openapi/policy_conf", payload as HashMap<*, *>)
          val body: String = response.body()
          TraceLogger.debug("openSDK_LOG.OpenConfig", "update: get config statusCode " + response.statusCode())
          OpenConfig.applyConfig(config, OpenUtils.parseJson(body))
        } catch (e: Exception) {
          TraceLogger.errorWithThrowable("openSDK_LOG.OpenConfig", "get config error ", e)
        }
        // The update state is reset after either a success or a caught exception, so a later
        // update can start.
        config.updateState = 0
      }
      24 -> {
        val tracker: TaskTracker = target as TaskTracker
        try {
          (payload as Runnable).run()
        } finally {
          // The tracker is finished in finally, whether or not the runnable throws.
          tracker.finish()
        }
      }
      25 -> {
        (payload as DownloadJob).listener.onTrialStart(payload as DownloadJob, target as MutableMap<String?, MutableList<String?>?>?)
      }
      26 -> {
        (payload as DownloadJob).listener.onDownloadResume(payload as DownloadJob, target as BreakpointRecord)
      }
      27 -> {
        val task: BackgroundTask = target as BackgroundTask
        // Kinds 27 and 28 both unregister the task after reporting, so the task is released
        // whether it succeeded or failed.
        task.onSuccess(payload)
        task.unregister()
      }
      28 -> {
        val task: BackgroundTask = target as BackgroundTask
        // A failure is only logged; the task's success callback is not called.
        Log.e("ThreadUtils", "onFail: ", payload as Throwable)
        task.unregister()
      }
      else -> {
        // Reached for any kind without a branch above, including values outside 0 to 28.
        val sink: CompletionSink = payload as CompletionSink
        try {
          // The callable's value is stored in the sink. CancellationException is caught first and
          // marks the sink canceled, any other Exception is stored as its error, and Errors
          // propagate out of run().
          sink.setResult((target as Callable<*>).call())
        } catch (e: CancellationException) {
          sink.setCanceled()
        } catch (e: Exception) {
          sink.setError(e)
        }
      }
    }
  }
}
