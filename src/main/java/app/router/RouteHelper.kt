/*
 * Provides ARouter-based routing and service lookup together with several unrelated callback
 * implementations. createPostcard turns a path into a Postcard after an optional
 * PathReplaceService rewrite. findService resolves a provider from the route index, and
 * navigateRoute runs pretreatment, route completion, lost-route handling and then either the
 * interceptor chain or direct navigation. Most entry points call getInstance first, so they throw
 * until the initialized flag is true. The instance side builds StaticLayouts through a reflective
 * constructor cached in companion fields, runs a staged suspending fetch, and maps service
 * interfaces to implementations.
 */
package app.router

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import app.coroutine2.DeviceIdLoader
import app.coroutine2.RetrofitCallback
import app.coroutine2.SuspendCaller
import app.coroutine2.TaggedDelegate
import app.startup.InterceptorRegistry
import app.ui2.LogHolder
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.service.DegradeService
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.facade.template.IProvider
import contract.ProvidedService
import com.alibaba.android.arouter.exception.HandlerException
import okio.Buffer as Buffer2
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.Path as OkioPath
import okio.Path.Companion.toPath
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.ProcessLogger
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import providers.ServiceImpl
import app.coroutine.util.MapRequestCoroutine as MapRequest
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import services.NullService
import services.RouterServiceProvider
import services.ServiceResult
import app.ui.SuspendRequestFunction
import keys.KeyUpdater
import textlayout.TextLayoutFactory
import textlayout.TextLayoutParams

/**
 * 路由与服务查找的入口，同时承担文本布局、请求配置等若干回调实现。
 */
class RouteHelper: RouterServiceProvider,
    Glide.RequestOptionsFactory,
    SuspendCaller,
    KeyUpdater<Any?>,
    NestedScrollView.OnScrollChangeListener,
    TextLayoutFactory {
    /**
     * State here is process-wide and shared by every RouteHelper, because there is only one
     * companion.
     */
    companion object {
        /**
         * Volatile so that the double-checked locking in getInstance sees a fully published
         * instance.
         */
        @Volatile
        @JvmField
        var instance: RouteHelper? = null
        /**
         * getInstance throws HandlerException while this is false, so routing and service lookup
         * are unusable until it is set.
         */
        @Volatile
        @JvmField
        var initialized = false
        @JvmField
        var cacheHolder: ProcessLogger? = null
        /**
         * Set to true before the reflective lookup runs, so a failed lookup is not repeated on
         * later calls.
         */
        @JvmField
        var constructorLoaded = false
        /**
         * Null means buildStaticLayout uses the public fallback constructor; it is also cleared
         * when a reflective call fails.
         */
        @JvmField
        var layoutConstructor: Constructor<*>? = null

        /**
         * Makes view the only child of container. A null view just empties the container, and a
         * view that is already the sole child returns early with no relayout.
         */
        @JvmStatic
        fun replaceChildView(container: ViewGroup, view: View?, autoSize: Boolean) {
            if (view == null) {
                container.removeAllViews()
                return
            }
            if (container.childCount == 1 && container.getChildAt(0) == view) {
                return
            }
            // The old parent must release the view first, because addView refuses a view that
            // still has a parent.
            val viewParent: android.view.ViewParent? = view.parent
            if (viewParent is ViewGroup) {
                viewParent.removeView(view)
            }
            // 未设置布局参数时默认包裹内容并居中
            if (view.layoutParams == null) {
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.gravity = Gravity.CENTER
                view.layoutParams = layoutParams
            }
            // Copies the view's width and height, for example WRAP_CONTENT or a pixel size, onto
            // the container. This requires container to already have layout params.
            if (autoSize) {
                val layoutParams = container.layoutParams
                layoutParams.height = view.layoutParams.height
                layoutParams.width = view.layoutParams.width
                container.layoutParams = layoutParams
            }
            container.removeAllViews()
            container.addView(view)
        }

        /**
         * Build postcard by where jump.
         *
         * @param path navigate path
         * @return postcard
         */
        @JvmStatic
        fun createPostcard(path: String?): Postcard {
            ARouter.getInstance()
            // A null or empty path fails immediately with HandlerException.
            return if (path.isNullOrEmpty()) {
                throw HandlerException("ARouter::Parameter is invalid!")
            } else {
                getInstance()
                // An optional PathReplaceService may rewrite the path before the group is
                // extracted.
                val pService: PathReplaceService? = findService(PathReplaceService::class.java) as PathReplaceService?
                var newPath: String? = path
                if (null != pService) {
                    newPath = pService.forString(path)
                }
                // The group is the text between the first two slashes. "/main/home" gives indexOf
                // 5 and group "main". "/main" gives indexOf -1, so substring throws, the error is
                // logged, and the path is rejected. "//x" gives an empty group, whose
                // HandlerException is caught the same way.
                if (!newPath.isNullOrEmpty() && newPath!!.startsWith("/")) {
                    var group: String? = null
                    try {
                        group = newPath.substring(1, newPath.indexOf("/", 1))
                        if (group.isNullOrEmpty()) {
                            throw HandlerException("ARouter::Extract the default group failed! There's nothing between 2 '/'!")
                        }
                    } catch (ex: Exception) {
                        ARouter.logger.warning("ARouter::", "Failed to extract default group! " + ex.message)
                        group = null
                    }
                    if (!newPath.isNullOrEmpty() && !group.isNullOrEmpty()) {
                        Postcard(newPath, group)
                    } else {
                        throw HandlerException("ARouter::Parameter is invalid!")
                    }
                } else {
                    // A path that does not start with "/", including a rewrite to an empty string,
                    // is rejected here.
                    throw HandlerException("ARouter::Extract the default group failed, the path must be start with '/' and contain more than 2 '/'!")
                }
            }
        }

        /**
         * 以给定编号和参数执行请求。
         */
        @JvmStatic
        suspend fun runWithMap(serveNo: Int, params: HashMap<String, Any?>): Any? {
             return MapRequest(serveNo, params, 1).invoke()
        }

        /**
         * 把字符串写入缓冲区后转换为路径。
         */
        @JvmStatic
        fun String.encodeString(): OkioPath {
            val separatorBytes: ByteString = OkioPath.DIRECTORY_SEPARATOR.encodeUtf8()
            val buffer = Buffer2()
            buffer.writeUtf8(this)
            // The string passes through the buffer unchanged and is parsed with normalize false,
            // so segments such as ".." are kept as written.
            return buffer.readUtf8().toPath(false)
        }

        @JvmStatic
        fun File.fileToSource(): OkioPath {
            val separator = OkioPath.DIRECTORY_SEPARATOR
            // Uses File.toString, so a relative File yields a relative path.
            return toString().encodeString()
        }


        /**
         * Return the router instance
         */
        @JvmStatic
        fun getInstance(): RouteHelper {
            // Throws until initialized is true; after that, the first caller creates the single
            // instance under the class lock.
            if (!initialized) {
                //需要在项目启动前调用初始化方法
                throw HandlerException("ARouter::Init::Invoke init(context) first!")
            }

            if (null == instance) {
                synchronized(RouteHelper::class.java) {
                    if (null == instance) {
                        instance = RouteHelper()
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun findService(clazz: Class<*>): IProvider? {
            ARouter.getInstance()
            try {
                val name: kotlin.String = clazz.name
                // The unchecked cast assumes the registry maps names to RouteMeta. Lookup tries
                // the fully qualified class name first and falls back to the simple name.
                @Suppress("UNCHECKED_CAST") val m = InterceptorRegistry.groupIndex as Map<String, RouteMeta>
                var postcard: Postcard? = null
                m[name]?.apply {
                    postcard = Postcard(path, group)
                }
                if (null == postcard) {
                    m[clazz.simpleName]?.apply {
                        postcard = Postcard(path, group)
                    }
                }
                // completion fills in the provider. A NoRouteFoundException is logged and gives null.
                return postcard?.run{
                    // The application context is attached before completion so that the resolved
                    // provider can be initialized with it.
                    context = ArouterCore.context
                    LogisticsCenter.completion(this)
                    provider
                }
            } catch (ex: NoRouteFoundException) {
                ARouter.logger.warning("ARouter::", ex.message)
            }
            return null
        }

        /**
         * 请求已经配置好的路由
         */
        @JvmStatic
        fun navigateRoute(context: Context?, postcard: Postcard, requestCode: Int, callback: NavigationCallback?): Any? {
            // getInstance is called only for its initialization check; its return value is not
            // used.
            val core = ArouterCore.getInstance()
            getInstance()
            val pretreatmentService: PretreatmentService? = findService(PretreatmentService::class.java) as PretreatmentService?
            return if (null != pretreatmentService && !pretreatmentService.onPretreatment(context, postcard)) {
                null
            } else {
                // Without a caller context, the application context is used.
                postcard.context = context ?: ArouterCore.context
                var result: Any?
                try {
                    LogisticsCenter.completion(postcard)
                } catch (ex: NoRouteFoundException) {
                    ARouter.logger.warning("ARouter::", ex.message)
                    // An explicit callback takes precedence; only when none is given is a
                    // DegradeService asked to handle the lost route. Either way, null is returned.
                    if (null != callback) {
                        callback.onLost(postcard)
                    } else {
                        getInstance()
                        val degradeService: DegradeService? = findService(DegradeService::class.java) as DegradeService?
                        if (null != degradeService) {
                            degradeService.onLost(context, postcard)
                        }
                    }
                    return null
                }
                if (null != callback) {
                    callback.onFound(postcard)
                }
                // Non-green-channel postcards go through the interceptor service with a
                // MissionAdapter carrying the request code and callback, so the result here is
                // null. Green-channel postcards navigate directly and return core.navigate's
                // result.
                if (!postcard.isGreenChannel) {
                    ArouterCore.interceptorService.doInterceptions(postcard, MissionAdapter(core, requestCode, callback, postcard))
                    result = null
                } else {
                    result = core.navigate(postcard, requestCode, callback)
                }
                result
            }
        }

        /**
         * 以 userId 及 "userId@android" 形式的 idName 发起请求。
         */
        @JvmStatic
        suspend fun postUserSession(userId: Int): Any? {
            // For userId 42 this sends userId 42 and idName "42@android" under service number 28.
            val params = HashMap<String, Any?>()
            params["userId"] = userId
            params["idName"] = "$userId@android"
            return SuspendRequestFunction(28, params, null).invoke()
        }
    }

    /**
     * The injected form of runWithMap: the same request, read as an HttpResult.
     */
    @JvmName("runWithMapResult")
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> runWithMap(serveNo: Int, params: Map<String, Any?>): HttpResult<T> =
        requestResult { Companion.runWithMap(serveNo, HashMap(params)) as ResponseInfo<T> }

    /**
     * Scroll changes are ignored.
     */
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    }

    /**
     * Each call returns a new RequestOptions with default settings.
     */
    override fun build(): RequestOptions {
        return RequestOptions()
    }

    /**
     * Prefers the 13-argument StaticLayout constructor, which also takes a text direction and
     * maxLines, found once by reflection. If that is unavailable or a call fails, it falls back to
     * the public 11-argument constructor, which drops both.
     */
    override fun buildStaticLayout(params: TextLayoutParams): StaticLayout {
        var layout: StaticLayout? = null
        val constructor: Constructor<*>?
        // 只在首次调用时通过反射查找带 TextDirectionHeuristic 与 maxLines 的构造方法
        if (constructorLoaded) {
            constructor = layoutConstructor
        } else {
            constructorLoaded = true
            layoutConstructor = try {
                StaticLayout::class.java.getConstructor(
                    CharSequence::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    TextPaint::class.java,
                    Int::class.javaPrimitiveType,
                    Layout.Alignment::class.java,
                    TextDirectionHeuristic::class.java,
                    Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    TextUtils.TruncateAt::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                Log.e("StaticLayoutFactory", "unable to collect necessary constructor.")
                null
            }
            constructor = layoutConstructor
        }
        if (constructor != null) {
            layout = try {
                // The text is laid out from index 0 to params.end, with spacing multiplier 1.0 and
                // extra spacing 0.0.
                constructor.newInstance(
                    params.text,
                    0,
                    params.end,
                    params.paint,
                    params.width,
                    params.alignment,
                    params.textDirection,
                    1.0f, 0.0f,
                    params.includePadding,
                    params.ellipsize,
                    params.ellipsizedWidth,
                    params.maxLines
                ) as StaticLayout
            } catch (e: IllegalAccessException) {
                // Clearing the cache makes every later call skip reflection and go straight to the
                // fallback.
                layoutConstructor = null
                Log.e("StaticLayoutFactory", "unable to call constructor")
                null
            } catch (e: InstantiationException) {
                layoutConstructor = null
                Log.e("StaticLayoutFactory", "unable to call constructor")
                null
            } catch (e: InvocationTargetException) {
                layoutConstructor = null
                Log.e("StaticLayoutFactory", "unable to call constructor")
                null
            }
        }
        // A null layout, whether from no constructor or from a failed call, uses the public
        // constructor with the same spacing values.
        return layout ?: StaticLayout(
            params.text,
            0,
            params.end,
            params.paint,
            params.width,
            params.alignment,
            1f,
            0f,
            params.includePadding,
            params.ellipsize,
            params.ellipsizedWidth
        )
    }

    /**
     * Always false, so the caller never requests a fallback layout.
     */
    override fun shouldUseFallback(layout: StaticLayout?): Boolean {
        return false
    }

    /**
     * Nothing is written to the digest.
     */
    override fun updateDigest(bytes: ByteArray, source: Any?, digest: MessageDigest) {
    }

    /**
     * Runs DeviceIdLoader stages 1 and 2 on the IO dispatcher. Each must return true, otherwise an
     * error is logged and null is returned; a non-Boolean result would fail the cast.
     */
    override suspend fun fetch(context: android.content.Context): Any? {
        val holder = context.applicationContext
        if (!(withContext(Dispatchers.IO) { DeviceIdLoader(1, holder).invokeSuspend() } as Boolean)) {
            LogHolder.logger.logError()
            return null
        }
        if (!(withContext(Dispatchers.IO) { DeviceIdLoader(2, holder).invokeSuspend() } as Boolean)) {
            LogHolder.logger.logError()
            return null
        }
        try {
            // The coroutine stays suspended until the continuation handed to RetrofitCallback is
            // resumed with a String; cancellation of the caller also ends the wait.
            return suspendCancellableCoroutine<String> { continuation ->
                val callback = RetrofitCallback(continuation)
                val delegate = TaggedDelegate(0, false)
                delegate.target = callback
                delegate.initSdk(holder)
            }
        } finally {
            // Stage 3 runs under NonCancellable in finally, so it also runs when the wait is
            // cancelled or fails.
            withContext(NonCancellable + Dispatchers.IO) { DeviceIdLoader(3, holder).invokeSuspend() }
        }
    }

    override fun createService(context: Context?, interfaceClass: Class<*>): ServiceResult {
        // A null context throws IllegalArgumentException with "context can not be null".
        requireNotNull(context) { "context".plus(" can not be null") }
        // Only ProvidedService gets a real ServiceImpl; every other interface gets a NullService.
        if (ProvidedService::class.java == interfaceClass) return ServiceImpl(context)
        else return NullService()
    }
}
