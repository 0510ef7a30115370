/*
 * Implements one object that serves several callback interfaces: an extractor output that drops
 * every track, a logger whose calls go to android.util.Log or LogHolder, a suspend caller that
 * fetches an advertising id, and a trace logger. It also holds a blocking device-data report,
 * network requests that build a parameter map and post it through RetrofitFactory, and static
 * ByteString, lookup and screen-launch helpers. Shared state lives in the companion object.
 * logEnabled and stackTraceEnabled are shared by every instance, so showLog or showStackTrace on
 * one instance changes logging for all of them. reportClient must be assigned before reportData
 * runs.
 */
package logging

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.widget.ValueHolder
import app.chat5.TaggedWrapper
import app.coroutine2.AdvertisingIdFetcher
import app.coroutine2.SuspendCaller
import app.network.error.RetrofitFactory
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.ivp.core.api.model.NetworkSignInInfo
import com.welvidor.ivp.core.api.model.NetworkPostList
import app.network3.NetworkHelper
import app.report.ApdidResult
import app.ui2.LogHolder
import cn.com.chinatelecom.account.api.TraceLogger
import com.alibaba.android.arouter.facade.template.ILogger
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.welvidor.natives.ivp.mainpage.car.CarListActivity
import androidx.media3.extractor.DiscardingTrackOutput
import androidx.media3.extractor.ExtractorOutput
import androidx.media3.extractor.SeekMap
import androidx.media3.extractor.TrackOutput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import report.DataReportTask
import task.DispatchTask

/**
 * level picks the debug and info path: 8 sends them to Log, gated by logEnabled, and any other
 * value forwards them to LogHolder.d whether or not logging is enabled; warning and both error
 * overloads ignore level.
 */
class ProcessLogger(val level: Int) : ExtractorOutput, SuspendCaller, ILogger, TraceLogger {

    // The second argument is ignored.
    constructor(level: Int, extra: Any?) : this(level)

    /**
     * Reports the device data and waits up to five minutes for the report result.
     *
     * @return the parsed result, or null when no result arrived
     */
    fun reportData(esStmt: ValueHolder): ApdidResult? {

        // The request takes its fields from the holder's single-letter slots by unchecked casts,
        // so a slot holding another type fails here with a ClassCastException.
        val request = DataReportRequest().apply {
            os = esStmt.b as String?
            rpcVersion = esStmt.g as String?
            bizType = "1"
            // The four ids go into bizData as a nested map, while the device map itself is passed
            // as a separate field.
            bizData = hashMapOf<String, String?>().also {
                it["apdid"] = esStmt.a as String?
                it["apdidToken"] = esStmt.c as String?
                it["umidToken"] = esStmt.d as String?
                it["dynamicKey"] = esStmt.e as String?
            }
            deviceData = esStmt.f as Map<String, String>?
        }

        // Reading the lateinit reportClient before it is assigned throws
        // UninitializedPropertyAccessException.
        val client = reportClient
        if (client.service != null) {
            // Clearing the shared slot first keeps the loop below from accepting a result left by
            // an earlier call.
            TaggedWrapper.lastReport = null
            Thread(DispatchTask(15, client, request)).start()
            // 300000 ms minus 50 per pass gives about 6000 sleeps, roughly five minutes, before
            // giving up; the caller's thread blocks for that whole time.
            var now = 5000 * 60 // 5min
            while (TaggedWrapper.lastReport == null && now >= 0) {
                Thread.sleep(50)
                now -= 50
            }
        }

        // When service is null the wait is skipped and lastReport is not cleared, so the value
        // read here is whatever an earlier report left.
        val lastReport: DataReportResult? = TaggedWrapper.lastReport
        val result = ApdidResult().apply {
            success = false
            resultCode = ""
            apseDegrade = ""
        }
        if (lastReport == null) {
            return null
        }
        result.apply {
            success = lastReport.success
            resultCode = lastReport.resultCode
            // With no resultData, only success and resultCode are copied, and every other field
            // keeps its default.
            lastReport.resultData?.let { data ->
                apdid = data["apdid"]
                apdidToken = data["apdidToken"]
                dynamicKey = data["dynamicKey"]
                timeInterval = data["timeInterval"]
                webrtcUrl = data["webrtcUrl"]
                remark = ""
                val drmSwitch = data["drmSwitch"]
                // Position 0 feeds the audio switch and position 2 the video switch, for example
                // "1,0" gives audio "1" and video "0"; a one- or two-character value sets only
                // audio.
                if (!TextUtils.isEmpty(drmSwitch)) {
                    if (drmSwitch!!.length > 0) {
                        drmSwitchAudio = drmSwitch[0].toString()
                    }
                    if (drmSwitch.length >= 3) {
                        drmSwitchVideo = drmSwitch[2].toString()
                    }
                }
                // containsKey is checked so that apseDegrade keeps its default of "" when the key
                // is absent, rather than being set to null.
                if (data.containsKey("apse_degrade")) {
                    apseDegrade = data["apse_degrade"]
                }
            }
        }
        return result
    }

    /**
     * A new DiscardingTrackOutput is returned for every call, so sample data written to any track
     * is dropped.
     */
    override fun track(index: Int, kind: Int): TrackOutput {
        return DiscardingTrackOutput()
    }

    override fun seekMap(value: SeekMap) {}

    /**
     * Only level 8 uses Log here, and only while logEnabled is true; every other level forwards to
     * LogHolder even when logging is off.
     */
    override fun debug(tag: String?, message: String?) {
        when (level) {
            8 -> if (logEnabled) {
                // Index 3 is meant to be the caller of this method, but which frame it really is
                // depends on the frames the runtime puts above it, so wrapping this call in
                // another method shifts the reported location.
                val stackTraceElement = Thread.currentThread().stackTrace[3]
                Log.d(
                    if (TextUtils.isEmpty(tag)) "ARouter::" else tag,
                    buildString {
                        append(message)
                        // formatStackTrace adds nothing unless stackTraceEnabled is set, so by
                        // default only the message is logged.
                        append(formatStackTrace(stackTraceElement))
                    }
                )
            }
            else -> LogHolder.d("ProcessShanYanLogger", "debug s", tag, "s1", message)
        }
    }

    /**
     * Unlike debug and info, this ignores level and depends only on logEnabled.
     */
    override fun error(tag: String?, message: String?) {
        if (logEnabled) {
            val stackTraceElement = Thread.currentThread().stackTrace[3]
            Log.e(
                if (TextUtils.isEmpty(tag)) "ARouter::" else tag,
                buildString {
                    append(message)
                    append(formatStackTrace(stackTraceElement))
                }
            )
        }
    }

    override suspend fun fetch(context: Context?): Any? {
        // context!! throws NullPointerException for a null context before any work is moved to the
        // IO dispatcher.
        return withContext(Dispatchers.IO) { AdvertisingIdFetcher(context!!).invokeSuspend() }
    }

    override fun getDefaultTag(): String {
        return "ARouter::"
    }

    fun isEnabled(): Boolean {
        return true
    }

    override fun monitor(message: String?) {

    }

    override fun info(tag: String?, message: String?) {
        when (level) {
            8 -> if (logEnabled) {
                val stackTraceElement = Thread.currentThread().stackTrace[3]
                Log.i(
                    if (TextUtils.isEmpty(tag)) "ARouter::" else tag,
                    buildString {
                        append(message)
                        append(formatStackTrace(stackTraceElement))
                    }
                )
            }
            else -> LogHolder.d("ProcessShanYanLogger", "info s", tag, "s1", message)
        }
    }

    override fun isMonitorMode(): Boolean {
        return false
    }

    // 64 is PackageManager.GET_SIGNATURES.
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    override fun endTracks() {}

    fun shutdown() {}

    override fun showLog(flag: Boolean) {
        // The flag is stored in the companion object, so it turns logging on or off for every
        // instance.
        logEnabled = flag
    }

    override fun showStackTrace(showTrace: Boolean) {
        stackTraceEnabled = showTrace
    }

    override fun warning(tag: String?, message: String?) {
        if (logEnabled) {
            val stackTraceElement = Thread.currentThread().stackTrace[3]
            Log.w(
                if (TextUtils.isEmpty(tag)) "ARouter::" else tag,
                buildString {
                    append(message)
                    append(formatStackTrace(stackTraceElement))
                }
            )
        }
    }

    /**
     * The throwable overload passes the exception to Log.e, which prints its stack trace, and it
     * does not add formatStackTrace.
     */
    override fun error(tag: String?, message: String?, throwable: Throwable?) {
        if (logEnabled) {
            Log.e(if (TextUtils.isEmpty(tag)) "ARouter::" else tag, message, throwable)
        }
    }

    override fun warn(tag: String?, message: String?, throwable: Throwable?) {
        // This always forwards to LogHolder, ignoring both level and logEnabled.
        LogHolder.d("ProcessShanYanLogger", "warn s", tag, "s1", message, "throwable", throwable)
    }

    /**
     * Same request as getUserList except for the cmd value, 25 here; both send pageSize 20 to
     * endpoint 2469.
     */
    suspend fun getUserPage(userId: Int, pageNo: Int): HttpResult<NetworkPostList> {
        LogHolder.logger.log()
        val map = hashMapOf<String, Any?>(
            "userId" to userId,
            "cmd" to 25,
            "pageNo" to pageNo,
            "pageSize" to 20
        )
        return requestResult { RetrofitFactory.sharedHelper.openApi.getPostList(2469, NetworkHelper.buildRequestBody(map)) }
    }

    suspend fun getUserList(userId: Int, pageNo: Int): HttpResult<NetworkPostList> {
        LogHolder.logger.log()
        val map = hashMapOf<String, Any?>(
            "userId" to userId,
            "cmd" to 26,
            "pageNo" to pageNo,
            "pageSize" to 20
        )
        return requestResult { RetrofitFactory.sharedHelper.openApi.getPostList(2469, NetworkHelper.buildRequestBody(map)) }
    }

    suspend fun sendUserRequest(userId: Int): ResponseInfo<NetworkSignInInfo> {
        val map = hashMapOf<String, Any?>(
            "cmd" to 1,
            "userId" to userId
        )
        // Called directly, without requestResult, so the raw ResponseInfo is returned.
        return RetrofitFactory.sharedHelper.openApi.getSignInInfo(2493, NetworkHelper.buildRequestBody(map))
    }

    companion object {

        @JvmField
        var instance: ProcessLogger? = null

        @JvmField
        var logEnabled = false

        @JvmField
        var stackTraceEnabled = false

        @JvmField
        var fallbackLogger: ProcessLogger? = null

        @JvmField
        var cachedLogger: ProcessLogger? = null

        lateinit var reportClient: DataReportTask

        /**
         * Binary search over the newline-separated entries of [byteString] for the entry
         * equal to [labels] joined with dots, starting at label [integer].
         */
        @JvmStatic
        fun toByteString(byteString: ByteString, labels: Array<ByteString>, integer: Int): String? {
            // lo and hi are byte offsets into the list, not entry indexes; each pass backs mid up
            // to the start of its line.
            var hi = byteString.size
            var lo = 0
            while (lo < hi) {
                var mid = (lo + hi) / 2
                // Stepping back to the previous '\n' byte (10), or to -1 at the start, means the
                // list holds entries separated by newlines.
                while (mid > -1 && byteString.get(mid).toInt() != 10) {
                    mid--
                }
                val lineStart = mid + 1
                var n = 1
                var lineEnd = 0
                // The scan starts one byte past lineStart and runs to the next '\n', so every
                // entry, the last one included, must end with a newline, or get throws.
                while (true) {
                    lineEnd = lineStart + n
                    if (byteString.get(lineEnd).toInt() == 10) {
                        break
                    }
                    n++
                }
                val lineLength = lineEnd - lineStart

                var labelIndex = integer
                var expectDot = false
                var labelByteIndex = 0
                var lineByteIndex = 0
                var compareResult = 0
                // This compares the target, labels from index integer joined by '.', against the
                // line one unsigned byte at a time, so entries must be sorted in unsigned byte
                // order.
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = 46
                        expectDot = false
                    } else {
                        labelByte = labels[labelIndex][labelByteIndex].toInt() and 0xFF
                    }
                    val lineByte = byteString.get(lineStart + lineByteIndex).toInt() and 0xFF
                    compareResult = labelByte - lineByte
                    if (compareResult != 0) {
                        break
                    }
                    lineByteIndex++
                    labelByteIndex++
                    if (lineByteIndex == lineLength) {
                        break
                    }
                    if (labels[labelIndex].size != labelByteIndex) {
                        continue
                    }
                    if (labelIndex == labels.size - 1) {
                        break
                    }
                    labelIndex++
                    expectDot = true
                    // -1 because the dot pass still increments labelByteIndex, which brings it to
                    // 0 for the first byte of the next label.
                    labelByteIndex = -1
                }
                // A positive difference means the target sorts after this line, so the search
                // moves past its newline; a negative one falls through to hi = mid.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        lo = lineEnd + 1
                        continue
                    }
                    // When all compared bytes match, the longer side sorts later. Example: labels
                    // ["b","c"] against the line "b.c" match all three bytes, both remainders are
                    // 0, and "b.c" is returned.
                    val lineRemaining = lineLength - lineByteIndex
                    var labelRemaining = labels[labelIndex].size - labelByteIndex
                    labelIndex++
                    while (labelIndex < labels.size) {
                        labelRemaining += labels[labelIndex].size
                        labelIndex++
                    }
                    if (labelRemaining >= lineRemaining) {
                        if (labelRemaining <= lineRemaining) {
                            return byteString.substring(lineStart, lineLength + lineStart).string(Charsets.UTF_8)
                        }
                        lo = lineEnd + 1
                        continue
                    }
                }
                // mid sits on the newline just before this line, so the line is removed from the
                // range.
                hi = mid
            }
            return null
        }

        @JvmStatic
        fun buildRoomParams(userId: Int, toUserId: Int, roomId: String?): HashMap<String, Any?> {
            return hashMapOf<String, Any?>(
                "userId" to userId,
                "toUserId" to toUserId,
                "roomId" to roomId
            )
        }

        @JvmStatic
        fun getInstance(): ProcessLogger? {
            // The instance is created lazily with level 0, so its debug and info calls go to
            // LogHolder rather than Log.
            if (instance == null) {
                synchronized(ProcessLogger::class.java) {
                    if (instance == null) {
                        instance = ProcessLogger(0)
                    }
                }
            }
            return instance
        }

        @JvmStatic
        suspend fun queryUserStatus(
            userId: Int,
            friendId: Int?,
            timestamp: Long,
        ): HttpResult<NetworkPostList> {
            LogHolder.logger.log()
            // flag is 0 when friendId is null, 1 when it equals userId and 2 otherwise; only flag
            // 2 sends zUserId.
            val status = when {
                friendId == null -> 0
                userId == friendId -> 1
                else -> 2
            }
            val map = hashMapOf<String, Any?>(
                "userId" to userId,
                "cmd" to 1,
                "flag" to status,
                "lastTime" to timestamp,
                "pageSize" to 10
            )
            if (status == 2) {
                // status 2 is reached only when friendId is non-null, which is the case that
                // allows the !!.
                map["zUserId"] = friendId!!
            }
            return requestResult { RetrofitFactory.sharedHelper.openApi.getPostList(2469, NetworkHelper.buildRequestBody(map)) }
        }

        @JvmStatic
        fun startCarList(
            context: Context,
            userId: Int? = null,
            nickname: String? = null,
            carModels: ArrayList<out Parcelable>? = null
        ) {
            // car_list_type is always 1; userId and nickname are added only when non-null, and an
            // empty carModels list is left out like a null one.
            Intent(context, CarListActivity::class.java).apply {
                putExtra("car_list_type", 1)
                userId?.let { putExtra("userId", it) }
                nickname?.let { putExtra("nickname", it) }
                if (carModels != null && carModels.isNotEmpty()) {
                    putParcelableArrayListExtra("car_models", carModels)
                }
            }.let {
                context.startActivity(it)
            }
        }

        @JvmStatic
        fun hexToBytes(source: String): ByteString {
            // An odd length is rejected with IllegalArgumentException before decoding, and
            // decodeHex also throws on characters that are not hex digits.
            require((source.length % 2 == 0)) { "Unexpected hex string: $source" }

            return source.decodeHex()
        }

        @JvmStatic
        fun formatStackTrace(stackTraceElement: StackTraceElement): String {
            // Returns "" when disabled, so the log callers can append it without checking the
            // flag.
            return if (stackTraceEnabled) {
                buildString {
                    append("[ThreadId=")
                    append(Thread.currentThread().id)
                    append(" & ThreadName=")
                    append(Thread.currentThread().name)
                    append(" & FileName=")
                    append(stackTraceElement.fileName)
                    append(" & ClassName=")
                    append(stackTraceElement.className)
                    append(" & MethodName=")
                    append(stackTraceElement.methodName)
                    append(" & LineNumber=")
                    append(stackTraceElement.lineNumber)
                    append(" ] ")
                }
            } else {
                ""
            }
        }

        @JvmStatic
        fun bytesToByteString(bytes: ByteArray): ByteString {
            // toByteString copies, so later writes to bytes do not reach the result.
            return bytes.toByteString(0, bytes.size)
        }

        @JvmStatic
        fun stringToByteString(text: String): ByteString {
            // Encodes as UTF-8, so non-ASCII characters take more than one byte each.
            return text.encodeUtf8()
        }
    }

}
