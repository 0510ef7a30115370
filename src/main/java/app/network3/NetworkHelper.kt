/*
 * Collects networking, media and text helpers in one class that is used as a lazily created
 * singleton. The instance methods read an advertising identifier from a content provider, map room
 * data into EnterRoomData, attach asset file descriptors to media readers and issue suspend
 * requests built from parameter maps. The companion holds stateless helpers for protocol lists,
 * ViewModel providers, JSON request bodies and emoji-span deletion, plus one-time DNS service
 * startup. Every API accessor goes through retrofitHolder, which creates and caches one shared
 * RetrofitFactory under a lock before a service interface is created from its retrofit.
 */
package app.network3

import android.app.Application
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.NetworkInfo
import android.net.Uri
import android.text.Editable
import android.text.Selection
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.bumptech.glide.AppHelpers
import com.welvidor.ivp.core.api.model.NetworkAudienceList
import com.welvidor.natives.ivp.chatroom.entity.CalraVioBean
import com.welvidor.natives.ivp.chatroom.entity.toModel
import com.welvidor.ivp.core.api.model.NetworkRoomData
import com.welvidor.ivp.core.data.mapper.Mapper
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestBean
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.ivp.core.api.model.SimpleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.bean.response.GiftStarBean
import com.welvidor.natives.ivp.common.bean.response.UserMsgBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import app.network.error.RetrofitFactory
import app.router.RouteHelper
import app.ui2.CommonUtils
import app.ui2.LogHolder
import com.welvidor.natives.ivp.common.http.protocol.RequestParams
import app.coroutine.util.ResultLoader
import api.OpenApi
import com.welvidor.ivp.core.api.IMService
import com.welvidor.natives.ivp.common.http.NetManager
import api.WebApi
import api2.ConfigRepository
import appcontext.AppContextProvider
import appstate.AppStateTracker
import dnsexec.BackgroundTask
import okio.Buffer
import callbacks.ActivityCallbacks
import codec.CodecListCompat
import connectivity.NetworkStateListener
import core.DnsSettings
import com.welvidor.natives.ivp.chatroom.data.RoomUserMsgMapper
import network.NetworkConfig
import dnsexec.DnsExecutors
import httpdns.log.HttpDnsLog
import androidx.emoji2.text.EmojiSpan
import androidx.lifecycle.viewmodel.CreationExtras
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import android.view.inputmethod.InputConnection
import com.google.gson.GsonBuilder
import netstate.NetworkStateMonitor
import oaid.OaidProvider
import pool.PoolResetter
import report.DnsReporter
import startup.ContextTask
import tasks.TaskHandler
import tasks.TaskListener
import videoinit.MediaSourceInitializer
import java.io.EOFException
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min

/**
 * Several interface methods give fixed answers: isSupported and isCodecSupported always return
 * false, and onAttach does nothing.
 */
class NetworkHelper : NetworkStateListener, TaskHandler,
    Mapper<NetworkRoomData, EnterRoomData>, OaidProvider,
    PoolResetter, MediaSourceInitializer, CodecListCompat {
    constructor(asyncTimeout: Any?)

    constructor()

    /**
     * Returns null for a null context. Otherwise it queries the provider with no projection or
     * filter and reads the named column from the first row only. It gives null when the query
     * returns no cursor or no rows.
     */
    override fun getOaid(context: Context?): String? {
        if (context == null) return null
        var oaid: String? = null

        val uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid")

        var cursor: Cursor? = null

        cursor = context.contentResolver.query(uri, null, null, null, null)

        if (cursor != null) {
            // A new cursor sits before the first row, so one moveToNext reaches row 0, and any
            // later rows are ignored.
            if (cursor.moveToNext()) {
                oaid = cursor.getString(cursor.getColumnIndex("device_ids_grndid"))
            }
            cursor.close()
        }

        return oaid
    }

    /**
     * The uid argument is sent under "userId" and the userId argument under "carSn", alongside the
     * app code as "fromType". The map goes to ResultLoader.awaitResult with code 1096, and its
     * result is returned unchanged.
     */
    suspend fun requestCarInfo(uid: Int, userId: Int): HttpResult<Any?> {
        val params = hashMapOf<String, Any?>("fromType" to IvpCommonUtils.appCode, "userId" to uid, "carSn" to userId)

        return ResultLoader.awaitResult<Any?>(1096, params)
    }

    companion object {
        @JvmField
        @Volatile
        var instance: NetworkHelper? = null

        /**
         * Uses double-checked locking. The unlocked check serves the common case, and the second
         * check inside the class lock makes two racing first callers create only one instance.
         */
        @JvmStatic
        fun getInstance(): NetworkHelper {
            if (instance == null) {
                synchronized(NetworkHelper::class.java) {
                    if (instance == null) {
                        instance = NetworkHelper()
                    }
                }
            }
            return instance!!
        }

        // Protocol names offered during negotiation; HTTP/1.0 is never advertised.
        @JvmStatic
        fun protocolNames(protocols: List<Protocol>): List<String> {
            // Protocol.toString gives the wire name. For example, [HTTP_1_0, HTTP_2, HTTP_1_1]
            // yields ["h2", "http/1.1"].
            return protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }
        }

        // Each protocol name is written with a one-byte length prefix.
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeLengthPrefixed(protocols: List<Protocol>): ByteArray {
            // For [HTTP_2, HTTP_1_1] the output is 0x02 'h' '2' 0x08 followed by "http/1.1", which
            // is 1+2+1+8 = 12 bytes.
            val result = Buffer()
            for (protocol in protocolNames(protocols)) {
                // The String length counts UTF-16 chars, which equals the byte count here because
                // protocol names are ASCII.
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            // Reading buffer.size bytes drains the buffer, so the array holds exactly what the
            // loop wrote.
            return result.readByteArray(result.size)
        }

        // Bit 2 of flags selects the owner's default factory instead of the given one.
        @JvmStatic
        fun createViewModelProvider(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, flags: Int): ViewModelProvider {
            var providerFactory: ViewModelProvider.Factory? = factory
            // The mask 2 tests the second-lowest bit. With flags 2 or 3 the given factory is
            // replaced; with flags 0 or 1 it is kept. When it is kept, a null factory makes the !!
            // below throw.
            if ((flags and 2) != 0) {
                providerFactory = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelProviderFactory
                } else {
                    ViewModelProvider.NewInstanceFactory()
                }
            }
            // The extras come from the owner whenever it offers defaults, whatever the flags say.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            return ViewModelProvider(owner.viewModelStore, providerFactory!!, extras)
        }

        /**
         * Order matters. The log level is set first, the application context and config are stored
         * on DnsService, and the manager's snapshot is restored. Only then are the worker tasks,
         * settings, network monitor and lifecycle callbacks set up, and the service is marked
         * initialized. Any exception is caught and logged, leaving initialized unset if it happens
         * before that step.
         */
        @JvmStatic
        fun initDns(context: Context, config: NetworkConfig) {
            try {
                // min keeps the lower of the configured and current levels, so repeated calls can
                // lower the level but never raise it.
                HttpDnsLog.minLevel = min(config.logLevel, HttpDnsLog.minLevel)
                HttpDnsLog.debug(
                    "DnsService.addLogNodes(%s) called",
                    java.util.Arrays.toString(null as Array<Any?>?)
                )
                HttpDnsLog.debug("DnsService.init(%s, %s) called, ver:%s", context, config, "4.11.0a")
                // Only the application context is stored, so static holders do not keep an
                // Activity alive.
                val applicationContext = context.applicationContext
                DnsService.appContext = applicationContext
                DnsService.config = config
                val worker = DnsExecutors.worker
                worker.execute(ContextTask(applicationContext, 1))
                val manager = DnsManager.getInstance()
                manager.config = DnsService.config
                // The counter starts again from zero on every initDns call.
                manager.counter = AtomicInteger(0)
                // Runs on the calling thread before DnsTask is queued, so that task sees the
                // restored state.
                manager.applySnapshot(manager.loadSnapshot())
                worker.execute(DnsTask(manager, 0))
                worker.execute(BackgroundTask(3))
                // Double-checked creation of the settings singleton, locking on the DnsManager
                // class.
                if (DnsSettings.instance == null) {
                    synchronized(DnsManager::class.java) {
                        if (DnsSettings.instance == null) {
                            DnsSettings.instance = DnsSettings()
                        }
                    }
                }
                NetworkStateMonitor.register(applicationContext)
                // The application is resolved first from the given context and then from
                // AppContextProvider. If both fail, no lifecycle callbacks are registered.
                if (AppHelpers.application == null) {
                    AppHelpers.application = AppHelpers.applicationOf(applicationContext)
                    if (AppHelpers.application == null) {
                        AppHelpers.application = AppHelpers.applicationOf(AppContextProvider.instance.getContext())
                    }
                }
                val application: Application? = AppHelpers.application
                if (application != null) {
                    // The flag is set before registration, and only when an Application was found.
                    AppStateTracker.callbacksRegistered = true
                    application.registerActivityLifecycleCallbacks(ActivityCallbacks(1))
                }
                worker.execute(BackgroundTask(4))
                DnsReporter.configure(config)
                HttpDnsLog.debug("DnsService.setLookedUpListener(%s) called", null)
                HttpDnsLog.debug(
                    "DnsService.addReporters(%s) called",
                    java.util.Arrays.toString(null as Array<Any?>?)
                )
                // Reached only if every earlier step succeeded. afterInit runs after the flag is
                // set, so it sees the service as initialized.
                DnsService.initialized = true
                DnsService.afterInit()
            } catch (e: Exception) {
                HttpDnsLog.error("DnsService.init failed: %s", e)
            }
            // Sits outside the try, so it is logged whether or not initialization failed.
            HttpDnsLog.info("MSDKDnsResolver.init() called, ver:%s, channel:%s", "4.11.0a", config.channel)
        }

        @JvmStatic
        fun buildRequestBody(map: HashMap<String, Any?>): RequestBody {
            // The map becomes the bean's data, next to a requeststamp taken fresh from
            // RequestParams.a() on each call. Each call builds its own Gson instance.
            val imiRequestBean = ImiRequestBean()
            val builder = GsonBuilder()
            builder.disableHtmlEscaping()
            val mapper = builder.create()

            imiRequestBean.requeststamp = RequestParams.a()
            imiRequestBean.data = map
            val result = mapper.toJson(imiRequestBean).toString()
            return result.toRequestBody(AppHelpers.mediaType("application/json; charset=utf-8"))
        }

        @JvmStatic
        fun buildJsonBody(map: HashMap<String, Any?>): RequestBody {
            val builder = GsonBuilder()
            builder.disableHtmlEscaping()
            val mapper = builder.create()

            val rawJsonMessageBody = mapper.toJson(map).toString()
            return rawJsonMessageBody.toRequestBody(AppHelpers.mediaType("application/json; charset=utf-8"))
        }

        /**
         * Deletes whole EmojiSpans near a collapsed cursor. The cursor is widened by spanBackwards
         * and spanForwards, counted in chars or code points. The range is then grown to the full
         * extent of every EmojiSpan it overlaps and deleted in one batch edit. It returns false
         * and leaves the text untouched for bad arguments, a non-empty selection, broken surrogate
         * pairs or no spans. Example: in "ab" plus one emoji at chars 2..4, with the cursor at 4
         * and 1 code point backwards, chars 2..4 are deleted.
         */
        @JvmStatic
        fun deleteSpansAroundCursor(
            b: InputConnection,
            editable: Editable?,
            spanBackwards: Int,
            spanForwards: Int,
            countCodePoints: Boolean
        ): Boolean {
            // Be sure that the parameters are sane.
            if (editable == null || spanBackwards < 0 || spanForwards < 0) {
                return false
            }

            var selStart = Selection.getSelectionStart(editable)
            var selEnd = Selection.getSelectionEnd(editable)

            // Be sure that this was called with an empty selection between valid
            // positions
            if (selStart == -1 || selEnd == -1 || selStart != selEnd) {
                return false
            }

            // Look before the cursor and find the new start point.
            if (countCodePoints) {
                var trailingSurrogate = false
                var numCodePoints = max(spanBackwards, 0)
                val len = editable.length

                // selStart comes from a valid selection, so this mainly guards against a cursor
                // past the text length.
                if (selStart < 0 || selStart > len || numCodePoints < 0) {
                    selStart = -1
                } else {
                    while (true) {
                        // We reached the end of the code points we want.
                        if (numCodePoints == 0) {
                            break
                        }

                        selStart--

                        // We bottomed out.
                        if (selStart < 0) {
                            // Running out of text just after a low surrogate means an unpaired
                            // half, which fails. Otherwise the start clamps to 0.
                            selStart = if (trailingSurrogate) -1 else 0
                            break
                        }

                        val c = editable[selStart]

                        // When going backward, a valid string must contain
                        // high-surrogate before low-surrogate.
                        if (trailingSurrogate) {
                            if (Character.isHighSurrogate(c)) {
                                // Therefore this is a pair, and counts as a single
                                // codepoint.
                                numCodePoints--
                                trailingSurrogate = false
                            } else {
                                selStart = -1
                                break
                            }
                        } else if (Character.isSurrogate(c)) {
                            if (Character.isHighSurrogate(c)) {
                                // If this is a high-surrogate, we're missing half of
                                // a surrogate pair.
                                selStart = -1
                                break
                            } else {
                                // If this is a low-surrogate, we need to see the high
                                // surrogate before counting a codepoint.
                                trailingSurrogate = true
                            }
                        } else {
                            // Non-surrogate. Easy case.
                            numCodePoints--
                        }
                    }
                }
            } else {
                // Char mode skips surrogate checks. For example, cursor 5 with 10 chars back
                // clamps to 0.
                selStart = max(selStart - spanBackwards, 0)
            }

            // Look ahead of the cursor and find the new end point.
            if (countCodePoints) {
                var trailingSurrogate = false

                var numCodePoints = max(spanForwards, 0)

                val len = editable.length

                if (selEnd < 0 || selEnd > len || numCodePoints < 0) {
                    selEnd = -1
                } else {
                    while (true) {
                        // We reached the end of the code points we want.
                        if (numCodePoints == 0) {
                            break
                        }

                        // We reached the end of the text.
                        if (selEnd >= len) {
                            // Reaching the end with a pending high surrogate fails. Otherwise the
                            // end clamps to the text length.
                            selEnd = if (trailingSurrogate) -1 else len
                            break
                        }

                        val c = editable[selEnd]

                        // When going forward, a valid string must contain
                        // low-surrogate following high-surrogate.
                        if (trailingSurrogate) {
                            if (Character.isLowSurrogate(c)) {
                                // Therefore this is a pair, and counts as a single
                                // codepoint.
                                numCodePoints--
                                selEnd++
                                trailingSurrogate = false
                            } else {
                                selEnd = -1
                                break
                            }
                        } else if (Character.isSurrogate(c)) {
                            if (Character.isLowSurrogate(c)) {
                                // If this is a low-surrogate, we're missing half of
                                // a surrogate pair.
                                selEnd = -1
                                break
                            } else {
                                // No, we're not going to count this as a codepoint
                                // until the low-surrogate is seen.
                                selEnd++
                                trailingSurrogate = true
                            }
                        } else {
                            // Non-surrogate. Easy case.
                            numCodePoints--
                            selEnd++
                        }
                    }
                }
            } else {
                // For example, length 6, cursor 4 and 5 chars forward give min(9, 6) = 6.
                selEnd = min(selEnd + spanForwards, editable.length)
            }

            if (selStart == -1 || selEnd == -1) {
                // Failures to determine the cursor position means we are probably in invalid state.
                return false
            }

            val spans = editable.getSpans(
                selStart, selEnd,
                EmojiSpan::class.java
            )

            if (spans == null || spans.isEmpty()) {
                // There is no BatchEditSpan involved, we will do nothing.
                return false
            }

            // Find out the complete extent of the spans.
            for (i in spans) {
                // Take the earliest spot and latest spot
                selStart = min(editable.getSpanStart(i), selStart)
                // Spans may reach beyond the scanned range. For example, range 3..3 touching a
                // span at 2..4 becomes 2..4, so no half emoji is left behind.
                selEnd = max(editable.getSpanEnd(i), selEnd)
            }

            // Ensure the new selection is sane
            selStart = max(selStart, 0)

            // A span end cannot exceed the length, but the clamp keeps delete within bounds either
            // way.
            selEnd = min(selEnd, editable.length)

            // The batch edit groups the deletion so the editor reports one update for it.
            b.beginBatchEdit()
            editable.delete(selStart, selEnd)
            b.endBatchEdit()
            return true
        }
    }

    override fun onAttach(request: TaskListener) {
    }

    override fun isSupported(): Boolean {
        return false
    }

    /**
     * True for a NetworkInfo or for null; any other value, including other network objects, gives
     * false.
     */
    override fun accepts(value: Any?): Boolean {
        return value is NetworkInfo || value == null
    }

    /**
     * Delegates so that Mapper callers and direct callers share one conversion.
     */
    override fun map(input: NetworkRoomData): EnterRoomData {
        return toEnterRoomData(input)
    }

    /**
     * Null strings become "", and numeric strings go through CommonUtils.toIntOrZero or
     * toLongOrZero. Lists default to empty, except giftStarList, which stays null when giftStar is
     * null. The arguments are positional, so their order must follow EnterRoomData's constructor.
     * The last three flags are: isNewEmcee true only for "1", hostSendPersonNewsFlag true only for
     * 1, and ndsdStatus true when present and not 5 (null gives false, 5 gives false, 0 gives
     * true).
     */
    fun toEnterRoomData(input: NetworkRoomData): EnterRoomData {
        val userMsg = input.userMsg
        // A missing userMsg yields a default UserMsgBean rather than null, and a new mapper is
        // made on each call.
        val userMsgBean = if (userMsg == null) UserMsgBean() else RoomUserMsgMapper().map(userMsg)
        val giftStarList = input.giftStar?.map {
            // Each null field of a gift star becomes "".
            GiftStarBean(it.giftSn ?: "", it.nums ?: "", it.userId ?: "")
        }
        return EnterRoomData(
            input.actTag ?: "",
            CommonUtils.toIntOrZero(input.actiId),
            CommonUtils.toLongOrZero(input.amount),
            input.freeGift ?: "",
            input.hostAvatar ?: "",
            CommonUtils.toIntOrZero(input.hostId),
            CommonUtils.toIntOrZero(input.isAdmin),
            CommonUtils.toIntOrZero(input.isFollow),
            CommonUtils.toIntOrZero(input.isLive),
            input.messageFmsUrl ?: "",
            CommonUtils.toIntOrZero(input.pubChatState),
            input.nickName ?: "",
            input.privNotice ?: "",
            input.pubNotice ?: "",
            CommonUtils.toIntOrZero(input.richLevel),
            input.roomId ?: "",
            CommonUtils.toIntOrZero(input.uid),
            CommonUtils.toIntOrZero(input.deamonType),
            input.specialGifts,
            CommonUtils.toLongOrZero(input.userGodWealth),
            userMsgBean,
            input.userSecretKey ?: "",
            input.defaultRedPackageCommand ?: "",
            input.verifyCode ?: "",
            CommonUtils.toIntOrZero(input.vip),
            CommonUtils.toIntOrZero(input.zLevel),
            input.zNickName ?: "",
            input.broadcastListNew ?: emptyList(),
            giftStarList,
            input.streamNames ?: emptyList(),
            input.sGiftList ?: emptyList(),
            CommonUtils.toIntOrZero(input.isPking),
            input.playUrl ?: "",
            input.mixUrl ?: "",
            CommonUtils.toIntOrZero(input.isRoomLove),
            input.timeLimitedTaskEntry ?: "",
            input.timeLimitedTaskEntryImg,
            input.allExtraSealList,
            input.selfSealInfo,
            input.firstChargeWelfare,
            input.turntableTimes,
            input.roomSystemMsg,
            input.liveDirection,
            input.gameStreamId ?: "",
            input.isNewEmcee == "1",
            input.avatarFrameId,
            input.dalvoTecMp4Path ?: "",
            input.hostSendPersonNewsFlag == 1,
            input.ndsdStatus != null && input.ndsdStatus != 5
        )
    }

    /**
     * Does no releasing of its own; it only calls onStart on the given listener.
     */
    override fun release(request: TaskListener) {
        request.onStart()
    }

    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    /**
     * Valid ids run from 0 to getCodecCount() - 1, matching the platform codec list index.
     */
    override fun getCodecInfo(codecId: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(codecId)
    }

    /**
     * elements must be a MutableList; anything else, null included, makes the cast throw.
     */
    override fun clearList(elements: Any?) {
        (elements as MutableList<*>).clear()
    }

    override fun isSecurePlaybackSupported(
        mimeType: String?,
        supportedTypes: String?,
        capabilities: MediaCodecInfo.CodecCapabilities?
    ): Boolean {
        // Only the exact pair ("secure-playback", "video/avc") returns true, and capabilities is
        // not consulted. ("secure-playback", "video/hevc") gives false.
        return "secure-playback" == mimeType && "video/avc" == supportedTypes
    }

    override fun isCodecSupported(elements: String?, codecs: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor?, source: Any?) {
        // The source must be an AssetFileDescriptor. Offset and length limit reading to the
        // asset's slice of the shared file descriptor.
        val afd = source as AssetFileDescriptor
        extractor!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever?, source: Any?) {
        val afd = source as AssetFileDescriptor
        // Same slice handling as setExtractorSource, applied to a metadata retriever; a null
        // retriever makes the !! throw.
        retriever!!.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
    }

    suspend fun getAudienceList(
        userId: String,
        type: Int,
        page: Int,
        pageSize: Int
    ): NetworkAudienceList? {
        // For user "42", page 1 and size 10 the path ends in "mobile/userlist/42/1/10/" followed
        // by a fresh stamp. type goes to WebApi as a separate argument. This line is outside the
        // try, so a missing env config throws instead of returning null.
        val url = android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.baseUrl + "mobile/userlist/" + userId + "/" + page + "/" +
                pageSize + "/" + RequestParams.a()
        try {
            val api = RetrofitFactory.sharedHelper.webApi
            return api.getAudienceList(url, type)
        } catch (e: Exception) {
            LogHolder.logger.error(e.toString())
        }
        return null
    }

    /**
     * One page (10 entries) of a room's audience as list items; a failed request gives an empty list.
     */
    suspend fun getCalraVioList(roomId: String, page: Int): List<CalraVioBean> =
        getAudienceList(roomId, 0, page, 10)?.data?.map { it.toModel(null) } ?: emptyList()

    /**
     * Each access locks this instance and returns RetrofitFactory.instance, creating and storing
     * it on first access. Later accesses reuse that stored factory.
     */
    val retrofitHolder: RetrofitFactory
        get() = synchronized(this) {
            var factory = RetrofitFactory.instance
            if (factory == null) {
                factory = RetrofitFactory()
                RetrofitFactory.instance = factory
            }
            factory
        }

    /**
     * retrofit is a Lazy, and Retrofit.create builds a new proxy on every property read.
     */
    val webApi: WebApi
        get() = this.retrofitHolder.retrofit.value.create(WebApi::class.java)

    /** The call forms of [webApi]. */
    @JvmName("webApiCall")
    fun webApi(): WebApi = webApi

    /**
     * Same value as webApi; it exists only as another call form.
     */
    fun createWebApi(): WebApi = webApi

    /** The shared [RetrofitFactory], whose retrofit is created on first use. */
    fun getLazyRetrofit(): RetrofitFactory = retrofitHolder

    /**
     * Like webApi, each read creates a fresh ConfigRepository proxy from the shared retrofit.
     */
    val configRepository: ConfigRepository
        get() = this.retrofitHolder.retrofit.value.create(ConfigRepository::class.java)

    /** The call form of [configRepository]. */
    @JvmName("configRepositoryCall")
    fun configRepository(): ConfigRepository = configRepository

    /**
     * Sends the same three keys as requestRoomUserInfo but without fromType, and through
     * ResultLoader with code 2187.
     */
    suspend fun requestUserRoomInfo(
        fromUid: Int,
        toUid: Int,
        roomId: String
    ): HttpResult<Any?> {

        val params = hashMapOf<String, Any?>(
            "userId" to fromUid,
            "toUserId" to toUid,
            "roomId" to roomId
        )

        return ResultLoader.awaitResult<Any?>(2187, params)
    }

    suspend fun requestRoomUserInfo(fromUid: Int, toUid: Int, roomId: String)
            : HttpResult<SimpleResult>
    {
        // linkedMapOf keeps insertion order, so the parameters stay in the order userId, toUserId,
        // roomId, fromType.
        val params = linkedMapOf<String, Any?>().apply {
            put("userId", fromUid)
            put("toUserId", toUid)
            put("roomId", roomId)
            put("fromType", IvpCommonUtils.appCode)
        }

        // The route result for code 2205 is cast to ResponseInfo<SimpleResult> inside
        // requestResult, whose HttpResult is returned.
        return requestResult { RouteHelper.runWithMap(2205, params) as ResponseInfo<SimpleResult> }
    }

    val openApi: OpenApi
        get() = this.retrofitHolder.retrofit.value.create(OpenApi::class.java)

    /** The call form of [openApi]. */
    @JvmName("openApiCall")
    fun getOpenApi(): OpenApi = openApi

    /** Same as [getOpenApi]. */
    fun openApi(): OpenApi = openApi

    /** The IM server's calls ([NetManager.imService]). */
    fun imService(): IMService = NetManager.imService

}
