/*
 * Keeps one shared SharedPreferences file opened by getInstance, maps NetworkRoomData into
 * RoomLiveInfo, turns the active network's subtype into a code from 1 to 16, and sends two room
 * commands through RouteHelper.runWithMap. The same object fills several framework roles with
 * fixed behaviour: nested scrolling consumes no fling velocity, the bitmap pool never reuses a
 * bitmap, the subtitle factory supports no format, and media sources are set from a
 * ParcelFileDescriptor. getSharedPreferences depends on getInstance having stored prefs or
 * appContext first. getOaid asks lb.VivoIdentifierClient for an OAID.
 */
package app.auth

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Path
import android.net.ConnectivityManager
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.NetworkInfo
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import androidx.media3.common.Format
import androidx.media3.extractor.text.SubtitleParser
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import app.router.RouteHelper
import connectivity.NetworkStateListener
import oaid.OaidProvider
import videoinit.MediaSourceInitializer
import com.welvidor.ivp.core.api.model.NetworkRoomData
import com.welvidor.ivp.core.data.mapper.Mapper
import com.welvidor.natives.ivp.chatroom.data.RoomLiveInfo
import java.io.IOException

class RoomDataStore() :
    NestedScrollConnection,
    SubtitleParser.Factory,
    BitmapPool,
    Mapper<NetworkRoomData, RoomLiveInfo>,
    NetworkStateListener,
    MediaSourceInitializer,
    OaidProvider {
        /**
         * The route is not kept; this builds the same object as the no-argument constructor.
         */
        constructor(route: RouteHelper) : this()

        companion object {
            @Volatile
            var instance: RoomDataStore? = null

            // Opened from the first context given to getInstance; prefsEditor is a single editor
            // created from it and shared by all callers.
            @JvmField
            var prefs: SharedPreferences? = null

            @JvmField
            var prefsEditor: SharedPreferences.Editor? = null
            // The context passed to the first getInstance call, kept as given;
            // getSharedPreferences reopens cl_jm_file from it when prefs is null.
            var appContext: Context? = null
            var cachedStore: RoomDataStore? = null
            var fallbackStore: RoomDataStore? = null

            // Only the first call's context is used; prefs and prefsEditor are set inside the same
            // lock that creates the instance.
            @JvmStatic
            fun getInstance(context: Context): RoomDataStore {
                if (instance == null) {
                    synchronized(RoomDataStore::class.java) {
                        if (instance == null) {
                            appContext = context
                            instance = RoomDataStore()
                            prefs = context.getSharedPreferences("cl_jm_file", 0)
                            prefsEditor = prefs?.edit()
                        }
                    }
                }
                return instance!!
            }

            // For a network of type 0 the result is the first position in the table whose value
            // equals the reported subtype; type 1 always gives 1; 16 covers no network, other
            // types, unmatched subtypes and any exception. Example: type 0 with subtype 13 returns
            // 10, while subtype 7 matches no entry and returns 16.
            fun getNetworkSubtype(context: Context?): Int {
                try {
                    val appContext = context?.applicationContext
                    // Read on each call.
                    val info =
                        (appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
                            ?.activeNetworkInfo
                    if (info != null && info.type == 0) {
                        val subtype = info.subtype
                        // The loop only visits 1 to 16, so the throwing else branch is never
                        // reached.
                        for (type in 1..16) {
                            // Subtype value that NetworkInfo reports for this network type code.
                            val typeSubtype =
                                when (type) {
                                    1 -> 0
                                    2 -> 1
                                    3 -> 2
                                    4 -> 4
                                    5 -> 5
                                    6 -> 6
                                    7 -> 12
                                    8 -> 8
                                    9 -> 3
                                    10 -> 13
                                    11 -> 11
                                    12 -> 9
                                    13 -> 10
                                    14 -> 15
                                    15 -> 20
                                    16 -> -1
                                    else -> throw NullPointerException()
                                }
                            if (typeSubtype == subtype) {
                                return type
                            }
                        }
                    } else if (info != null && info.type == 1) {
                        return 1
                    }
                } catch (e: Exception) {
                }
                return 16
            }

            // Returns a new open Path holding one straight segment from (x1, y1) to (x2, y2).
            fun createLinePath(
                x1: Float,
                y1: Float,
                x2: Float,
                y2: Float,
            ): Path =
                Path().apply {
                    moveTo(x1, y1)
                    lineTo(x2, y2)
                }

            // Falls back to reopening cl_jm_file from appContext when prefs is unset; with neither
            // set, the !! throws NullPointerException.
            @JvmStatic
            fun getSharedPreferences(): SharedPreferences = prefs ?: appContext!!.getSharedPreferences("cl_jm_file", 0)

            // Flags equal to 1 become true and any other value false, and liveDirection 0 means
            // landscape. Null URLs become empty strings, and micGameUserId becomes 0 when null or
            // not an integer, so "42" gives 42 and "abc" gives 0.
            fun toRoomLiveInfo(input: NetworkRoomData): RoomLiveInfo {
                val isLive = input.isLive == 1
                val isPking = input.isPking == 1
                val playUrl = input.playUrl ?: ""
                val mixUrl = input.mixUrl ?: ""
                val landscape = input.liveDirection == 0
                val micGameUrl = input.micGameUrl ?: ""
                val micGameUserId = input.micGameUserId?.toIntOrNull() ?: 0
                return RoomLiveInfo(
                    isLive = isLive,
                    isPk = isPking,
                    playUrl = playUrl,
                    mixUrl = mixUrl,
                    landscape = landscape,
                    interactiveGameUrl = micGameUrl,
                    interactiveGameUserId = micGameUserId,
                )
            }
        }

        /**
         * Both fling callbacks report zero consumed velocity, leaving all of it to the other
         * nested-scroll participants.
         */
        override suspend fun onPreFling(l: Velocity): Velocity = Velocity.Zero

        override suspend fun onPostFling(
            l: Velocity,
            l1: Velocity,
        ): Velocity = Velocity.Zero

        /**
         * Sends route code 2464 with cmd 5 and type 1 when isExit is true, otherwise 0; the result
         * is whatever RouteHelper.runWithMap returns.
         */
        suspend fun sendRoomCommand(
            userId: Int,
            roomId: String,
            isExit: Boolean,
        ): Any? =
            RouteHelper.runWithMap(
                2464,
                hashMapOf<String, Any?>(
                    Pair("cmd", 5),
                    Pair("userId", userId),
                    Pair("roomId", roomId),
                    Pair(
                        "type",
                        if (isExit) 1 else 0,
                    ),
                ),
            )

        /**
         * Sends route code 2469 with cmd 16; the flag goes out as 1 for true and 2 for false, and
         * canUserId is sent under the zUserId key.
         */
        suspend fun sendUserFlag(
            userId: Int,
            userFlag: Boolean,
            canUserId: Int,
        ): Any? =
            RouteHelper.runWithMap(
                2469,
                hashMapOf<String, Any?>(
                    Pair("userId", userId),
                    Pair(
                        "cmd",
                        16,
                    ),
                    Pair("flag", if (userFlag) 1 else 2),
                    Pair("zUserId", canUserId),
                ),
            )

        override fun map(input: NetworkRoomData): RoomLiveInfo = toRoomLiveInfo(input)

        /**
         * Every lookup allocates a new bitmap, and getDirty does the same, so no bitmap is ever
         * taken from the pool.
         */
        override fun get(
            i1: Int,
            i2: Int,
            config: Bitmap.Config,
        ): Bitmap = Bitmap.createBitmap(i1, i2, config)

        /**
         * Returned bitmaps are recycled at once, so a caller must not touch a bitmap after putting
         * it here.
         */
        override fun put(bitmap: Bitmap) {
            bitmap.recycle()
        }

        fun C(
            parallelism: Int,
            minimumRunnable: Long,
            keepAliveTime: Long,
        ): Long {
            return 0
        }

        override fun trimMemory(level: Int) {
        }

        /**
         * True for any String and also for null, because the check is against the nullable type.
         */
        override fun accepts(value: Any?): Boolean = value is String?

        override fun getDirty(
            i1: Int,
            i2: Int,
            config: Bitmap.Config,
        ): Bitmap = Bitmap.createBitmap(i1, i2, config)

        /**
         * A maximum size of 0, together with the empty trim and clear methods, means the pool
         * holds nothing.
         */
        override fun getMaxSize(): Long = 0

        override fun setSizeMultiplier(sizeMultiplier: Float) = Unit

        fun v(
            blockUnits: Int,
            blockSize: Long,
        ): Long = 0

        override fun clearMemory() {}

        /**
         * Throws IllegalStateException for every format, matching supportsFormat returning false;
         * callers need to check supportsFormat first.
         */
        override fun create(format: Format): SubtitleParser =
            error("This SubtitleParser.Factory doesn't support any formats.")

        override fun supportsFormat(format: Format): Boolean = false

        fun e() {}

        fun h(
            id: Int,
            data: Any?,
        ) {
        }

        /**
         * Both source setters need a non-null target and an fd that is a ParcelFileDescriptor;
         * otherwise they throw NullPointerException or ClassCastException before any data source
         * is set.
         */
        @Throws(IOException::class)
        override fun setExtractorSource(
            extractor: MediaExtractor?,
            fd: Any?,
        ) = extractor!!.setDataSource((fd as ParcelFileDescriptor).fileDescriptor)

        override fun getCueReplacementBehavior(format: Format): Int = 1

        override fun setRetrieverSource(
            retriever: MediaMetadataRetriever?,
            fd: Any?,
        ) = retriever!!.setDataSource((fd as ParcelFileDescriptor).fileDescriptor)

        fun d(value: androidx.fragment.app.Fragment) = Unit

        /**
         * Reports the client's current supported flag without initialising the client first.
         */
        override fun isSupported(): Boolean = lb.VivoIdentifierClient.supported

        /**
         * Returns null without a context or when the client reports unsupported after init, and
         * otherwise the client's oaid if it already holds one. When none is held it calls
         * queryId(0), makes sure an observer is registered, and returns the client's oaid again,
         * which can still be null.
         */
        override fun getOaid(context: Context?): String? {
            context ?: return null
            lb.VivoIdentifierClient.init(context)
            if (!lb.VivoIdentifierClient.supported) {
                return null
            }
            lb.VivoIdentifierClient.init(context)
            if (!lb.VivoIdentifierClient.supported) {
                return null
            }
            val oaid = lb.VivoIdentifierClient.oaid
            if (oaid != null) return oaid
            lb.VivoIdentifierClient.queryId(0)
            // The observer is registered only while lb.VivoIdentifierClient.observer is null, so repeated calls don't stack
            // observers.
            if (lb.VivoIdentifierClient.observer == null) {
                val appContext = lb.VivoIdentifierClient.context
                val owner = lb.VivoIdentifierClient.instance
                val observer = lb.VivoIdentifierObserver(null)
                observer.client = owner
                observer.idType = 0
                lb.VivoIdentifierClient.observer = observer

                appContext.contentResolver.registerContentObserver(
                    Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                    true,
                    lb.VivoIdentifierClient.observer,
                )
            }
            return lb.VivoIdentifierClient.oaid
        }
    }
