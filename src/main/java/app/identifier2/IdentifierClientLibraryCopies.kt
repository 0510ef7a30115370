package app.identifier2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.HandlerThread
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import app.adapter.AdapterCallback
import app.app.identifier.BinderConnection
import app.chat2.ChatScreen
import com.welvidor.natives.ivp.common.util.ImageRequest
import app.coroutine2.AdvertisingIdCoroutine
import app.coroutine2.SuspendCaller
import app.encoder.FileEncoder
import app.gif.GifWriter
import app.glide.bitmap.GifDrawable
import app.glide.bitmap.GifState
import app.ixnonor.ui.ResourceProvider
import app.identifier.GiftFragment
import app.identifier.IvpWebViewModel
import app.identifier.MissionType
import app.job.CollectStateJob
import app.locale.LocaleItem
import app.locale.LocaleResolver
import app.locale.LocaleSet
import app.network.error.ArrowError
import app.network.error.requestAsUiResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.oaid.OaidProvider
import app.rentetro.RenteTroMessage
import app.rank2.TypedRequestCoroutine
import app.rank2.NorsatiaRequestKey
import app.bindings.getCurrentUser
import app.network.error.NorsatiaFailureResult
import app.network.error.NorsatiaResult
import app.network.error.NorsatiaSuccessResult
import com.welvidor.ivp.core.api.model.NetworkRenteTroDisplayList
import com.welvidor.ivp.core.data.model.IvpNickname
import java.io.File
import java.io.IOException
import java.io.PrintStream
import java.nio.ByteBuffer
import java.util.Locale
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Decompiled copies of library and SDK internals that the shrinker had merged into IdentifierClient
 * (vivo's identifier-service client, Huawei's OAID binder call, a locale resolver, Glide's GIF
 * encoder, a java.util.logging printer, a clock and delay holder), with another version's reward
 * list fetch (RenteTroMessageRepo is the one the screens call), moved out of it: nothing in the app
 * calls them, and the types they implement exist nowhere.
 */
class IdentifierClientLibraryCopies : CollectStateJob, AdapterCallback, ChatScreen, SuspendCaller, FileEncoder, LocaleResolver {

    companion object {
        val lock = Any()
        /**
         * Longest time, in milliseconds, that queryIdentifier blocks waiting for the work thread.
         * A wait that reaches it counts as a timeout.
         */
        private const val THRESHOLD = 2000L

        /**
         * After a type 0 query returns in time, storedId takes pendingId. In-time queries of types
         * 0, 1, 2 and 4 clear pendingId.
         */
        var storedId: String? = null
        var pendingId: String? = null

        /**
         * 系统是否支持标识符服务
         */
        var idSupported: Boolean = false

        @Volatile
        var instance: IdentifierClientLibraryCopies? = null

        @Volatile
        var contextHolder: ContextHolder? = null

        var store: SqlStore? = null
        var workHandler: WorkHandler? = null
        var sqlThread: HandlerThread? = null
        var appContext: Context? = null

        @JvmStatic
        fun getInstance(context: Context): IdentifierClientLibraryCopies? {
            // 如果控制层为空，初始化Identifier
            if (instance == null) {
                synchronized(IdentifierClientLibraryCopies::class.java) {
                    // Keeps the application context rather than the caller's, so it can outlive an
                    // Activity.
                    appContext = context.applicationContext
                    instance = IdentifierClientLibraryCopies()
                }
            }

            // 如果ContextHolder为空，初始化
            if (contextHolder == null) {
                synchronized(IdentifierClientLibraryCopies::class.java) {
                    if (contextHolder != null) return instance
                    appContext = context.applicationContext
                    // The thread must be started before its looper is read. Messages from
                    // queryIdentifier are handled on this thread.
                    sqlThread = HandlerThread("SqlWorkThread")
                    sqlThread!!.start()
                    val workLooper: Looper = sqlThread!!.looper
                    workHandler = WorkHandler(workLooper)
                    val holder = ContextHolder()
                    holder.context = appContext
                    contextHolder = holder

                    // Runs each time a ContextHolder is created, and sets idSupported from a
                    // system property.
                    checkSystemSupport()
                }
            }

            return instance
        }

        fun queryIdentifier(type: Int) {
            // wait releases the monitor while blocked, so the work thread can take lock and
            // notify. The caller's thread blocks for up to THRESHOLD ms.
            synchronized(lock) {
                // 投递消息到工作线程
                val msg = workHandler!!.obtainMessage()
                msg.what = 11
                val data = Bundle()
                data.putInt("type", type)
                // Types 1 and 2 carry an explicit null appid entry. Other types send only type.
                if (type == 1 || type == 2) {
                    data.putString("appid", null)
                }
                msg.data = data
                workHandler!!.sendMessage(msg)
                // uptimeMillis is monotonic, so wall-clock changes do not affect the elapsed time.
                val oldTime = SystemClock.uptimeMillis()
                var interrupted = false
                try {
                    (lock as java.lang.Object).wait(THRESHOLD)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    interrupted = true
                    Thread.currentThread().interrupt()
                }
                val newTime = SystemClock.uptimeMillis()
                // Elapsed time under THRESHOLD is read as a reply. For example, a notify at 300 ms
                // passes, since 300 < 2000. An early interrupt is not read as a reply.
                if (!interrupted && (newTime - oldTime) < THRESHOLD) {
                    when (type) {
                        0 -> {
                            // Type 0 is the only type whose value is kept. Other types only clear
                            // pendingId.
                            storedId = pendingId
                            pendingId = null
                        }
                        1 -> if (pendingId != null) {
                            pendingId = null
                        } else {
                            Log.e("VMS_IDLG_SDK_Client", "get vaid failed")
                        }
                        2 -> if (pendingId != null) {
                            pendingId = null
                        } else {
                            Log.e("VMS_IDLG_SDK_Client", "get aaid failed")
                        }
                        // Type 4 clears pendingId without logging. Types not listed leave it as it
                        // is.
                        4 -> pendingId = null
                    }
                } else {
                    Log.d("VMS_IDLG_SDK_Client", "query timeout")
                }
            }
        }

        // Check whether the system supports.
        fun checkSystemSupport() {
            // Starts as "0", so a reflection failure leaves idSupported false.
            var flags = "0"
            try {
                try {
                    // SystemProperties is hidden API and is reached by reflection. Passing the
                    // class as receiver works because get is static.
                    val clazz = Class.forName("android.os.SystemProperties")
                    val getMethod = clazz.getMethod("get", String::class.java, String::class.java)
                    flags = getMethod.invoke(clazz, "persist.sys.identifierid.supported", "unknown") as String
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } catch (t: Throwable) {
            }
            // Only the exact value "1" enables support. "unknown" (property unset) or any other
            // value means unsupported.
            idSupported = "1" == flags
        }
    }

    override fun getOaid(context: Context): String? {
        val con = BinderConnection()
        val intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE")
        intent.setPackage("com.huawei.hwid")
        // A false return means nothing was bound. The connection is still released before returning.
        if (!context.bindService(intent, con, Context.BIND_AUTO_CREATE)) { // Bind to the service.
            context.unbindService(con)
            return null
        }
        try {
            // Exceptions from waiting, transact or readException all yield null. unbindService
            // still runs.
            val service = con.awaitBinder()
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            // Parcels are recycled even when transact or readException throws.
            return try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                // Flags 0 make this a synchronous call. readException rethrows a remote failure
                // before the string is read.
                service.transact(1, data, reply, 0)
                reply.readException()
                reply.readString()
            } finally {
                reply.recycle()
                data.recycle()
            }
        } catch (e: Exception) {
            return null
        } finally {
            context.unbindService(con) // Unbind from the service.
        }
    }

    /**
     * Holds only the default locale as it is at the time of this call.
     */
    override fun getLocales(): LocaleSet = LocaleSet(listOf(LocaleItem(Locale.getDefault())))

    override fun clearResource(value: Any) {}

    override fun parseLocale(language: String): Locale {
        val locale = Locale.forLanguageTag(language)
        // forLanguageTag does not throw on bad input; it yields a locale tagged "und". For
        // example, "en_US" is one invalid subtag.
        if (locale.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag $language is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'."
            )
        }
        return locale
    }

    override fun getEncodeStrategy(options: ImageRequest): Int = 1

    override fun getTimeoutMillis(value: IvpWebViewModel): Long = -1

    override fun createClock(): MissionType = GiftFragment(Long.MIN_VALUE + 1)

    override fun setDelay(value: Long) {}

    override fun logWithThrowable(level: Level, msg: String, thrown: Throwable) {
        val out: PrintStream = System.out
        out.println("[" + level + "] " + msg)
        thrown.printStackTrace(out)
    }

    override fun logMessage(level: Level, msg: String) {
        val out: PrintStream = System.out
        out.println("[" + level + "] " + msg)
    }

    /**
     * Success needs both a transport success and data.result == 0.
     */
    suspend fun fetchRewardList(): NorsatiaResult<List<RenteTroMessage>> {
        val parameters = hashMapOf(
            "userId" to getCurrentUser().uid,
            "cmd" to 23
        )
        val result = requestAsUiResult<NetworkRenteTroDisplayList> {
            TypedRequestCoroutine(
                key = NorsatiaRequestKey(
                    apiId = 11,
                    parameters = parameters
                )
            )
        }
        return when (result) {
            is NorsatiaSuccessResult -> {
                val data = result.data
                if (data.result == 0) {
                    // isAuthorEmcee is true only when isEmcee is exactly 1.
                    NorsatiaSuccessResult(
                        data.list
                            .map { networkModel ->
                                RenteTroMessage(
                                    postId = networkModel.newsId,
                                    rewardAvatarUrl = networkModel.rewardUserAvatar,
                                    rewarderName = IvpNickname(networkModel.rewardUserName),
                                    authorAvatarUrl = networkModel.newsUserAvatar,
                                    authorName = IvpNickname(networkModel.newsUserName),
                                    giftId = networkModel.giftSn,
                                    amount = networkModel.giftNum,
                                    isAuthorEmcee = networkModel.isEmcee == 1
                                )
                            }
                    )
                } else {
                    // The server's result code is not carried into the error.
                    NorsatiaFailureResult(ArrowError())
                }
            }
            is NorsatiaFailureResult -> NorsatiaFailureResult(result.error)
        }
    }

    override fun encodeGif(value: Any, file: File, options: ImageRequest): Boolean {
        // The value must be a ResourceProvider holding a GifDrawable. Any other value throws
        // ClassCastException, which the IOException catch does not handle.
        val drawable = (value as ResourceProvider).get() as GifDrawable
        return try {
            // Writes the already-encoded source bytes without re-encoding. asReadOnlyBuffer gives
            // its own position, so the decoder's buffer is not moved.
            val buffer: ByteBuffer = (drawable.getState().getContent() as GifState).getDecoder().getData().asReadOnlyBuffer()
            GifWriter.writeBuffer(buffer, file)
            true
        } catch (e: IOException) {
            // Only an IOException maps to false.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }
}
