package com.solvirio.loopinglayout.library

import aescrypto.AesUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.text.TextUtils
import common.DesUtils
import dnsaccount.DnsAccountConfig
import httpdns.log.HttpDnsLog
import dnstask.DnsConfig
import dnstask.RetryTask
import httpdns.DnsManager
import httpdns.DnsService
import httpdns.DnsSettings
import iputil.IpValidator
import java.io.File
import java.net.SocketTimeoutException
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.max
import scheduler.TaskScheduler
import kotlin.math.min
import kotlin.math.abs
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.android.asCoroutineDispatcher
import androidx.media3.common.Player
import androidx.core.os.HandlerCompat
import android.os.Looper

/**
 * Decompiled copies of library internals that the shrinker had merged into AppUtils, moved out of it:
 * Tencent HTTPDNS's config request, lookup-config parsing, retry and host list, OkHttp's cookie date
 * parser, the Tencent Open SDK's share-image scaling checks, androidx.core's DrawableCompat
 * clearColorFilter and zip4j's output-directory check, Media3's player-listener suspension (its
 * `listen`), androidx.core's DrawableCompat.wrap and the looping layout's shortest-route direction
 * decider. The libraries hold their own, and nothing in the app calls these.
 */
object AppUtilsLibraryCopies {
    lateinit var config: DnsAccountConfig
    lateinit var encryptMode: String
    @JvmField
    var hostIndex = 0
    @JvmField
    var retryTask: RetryTask? = null

    @JvmStatic
    fun applyLookupConfig(s: String) {
        if (s.isNotEmpty()) {
            val rsp = when (encryptMode) {
                "Https" -> s
                "AesHttp" -> {
                    AesUtils.decrypt(s, config.key)
                }
                else -> {
                    DesUtils.decrypt(s, config.key)
                }
            }
            HttpDnsLog.info("lookup config rsp: %s, raw: %s", rsp, s)
            var enableLog = false
            var enableDomain = false
            var ttl = 60
            var ips = ""
            rsp.split("|").forEach {
                val item = it.split(":")
                if (item[0].contains("log")) {
                    enableLog = "1" == item[1]
                }

                if (item[0].contains("domain")) {
                    enableDomain = "1" == item[1]
                }

                if (item[0].contains("ip")) {
                    ips = item[1]
                }

                if (item[0].contains("ttl") && item[1].isNotEmpty()) {
                    with(item[1].toInt()) {
                        if (this in 1..1440) {
                            ttl = this
                        }
                    }
                }
            }
            check(DnsService.initialized) { "DnsService is not initialized yet" }
            with(DnsService.settings) {
                this.enableLog = enableLog
                this.enableDomain = enableDomain
            }

            if (ips.isNotEmpty()) {
                val manager = DnsManager.getInstance()
                val validIps = ArrayList<String>()
                for (ip in ips.split(";")) {
                    if (IpValidator.isValidIp(ip)) {
                        validIps.add(ip)
                    }
                }
                if (validIps.isNotEmpty()) {
                    DnsManager.getInstance().setIps(validIps)
                    val editor = DnsService.context.getSharedPreferences("HTTPDNSFile", Context.MODE_PRIVATE).edit()
                    editor.putString("httpdnsIps", TextUtils.join(";", validIps))
                    editor.putString("httpType", (manager.settings as DnsSettings).httpType)
                    editor.putLong("httpdnsIps_timestamp", ttl * 60000L + System.currentTimeMillis())
                    editor.apply()
                }
                scheduleRetry(ttl)
            } else {
                DnsManager.getInstance().resetIps()
            }
        }
    }

    @JvmStatic
    fun parseHttpDateMillis(limit: Int, value: String): Long {
        var second = -1
        var minute = -1
        var hour = -1
        var day = -1
        var month = -1
        var year = -1

        var pos = findNextDateToken(0, limit, value, false)
        val matcher = hv.m_2.n.matcher(value)

        while (pos < limit) {
            val end = findNextDateToken(pos + 1, limit, value, true)
            matcher.region(pos, end)
            if (hour == -1 && matcher.usePattern(hv.m_2.n).matches()) {
                hour = matcher.group(1).toInt()
                minute = matcher.group(2).toInt()
                second = matcher.group(3).toInt()
            } else if (day == -1 && matcher.usePattern(hv.m_2.m).matches()) {
                day = matcher.group(1).toInt()
            } else if (month == -1 && matcher.usePattern(hv.m_2.l_2).matches()) {
                val monthString = matcher.group(1).lowercase(Locale.US)
                month = hv.m_2.l_2.pattern().indexOf(monthString) / 4
            } else if (year == -1 && matcher.usePattern(hv.m_2.k).matches()) {
                year = matcher.group(1).toInt()
            }
            pos = findNextDateToken(end + 1, limit, value, false)
        }
        if (year in 70..99) {
            year += 1900
        }
        if (year in 0..69) {
            year += 2000
        }
        require(year >= 1601)
        require(month != -1)
        require(day in 1..31)
        require(hour in 0..23)
        require(minute in 0..59)
        require(second in 0..59)

        val calendar = GregorianCalendar(iv.e_2.a).apply {
            isLenient = false
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, second)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.timeInMillis
    }

    /**
     * Schedules the next config request after the given number of minutes.
     */
    @JvmStatic
    fun scheduleRetry(delayMinutes: Int) {
        retryTask?.let {
            TaskScheduler.instance.cancel(it)
            retryTask = null
        }
        retryTask = RetryTask(0)

        HttpDnsLog.info("The delayed scheduling task will be executed after %s minutes.", delayMinutes)
        TaskScheduler.instance.schedule(retryTask!!, delayMinutes * 60 * 1000L)
    }

    @JvmStatic
    fun prependDomainToHosts(hosts: Array<String>, config: DnsConfig): Array<String> {
        var list = hosts
        // A single custom domain is prefixed to every host entry
        if (list.isNotEmpty()) {
            val defaultDomain = config.domain
            if (defaultDomain != config.primaryDomain) {
                val defaultDomains = defaultDomain.split(",").dropLastWhile { it.isEmpty() }
                if (defaultDomains.size == 1) {
                    val appendedList = list.map { "$defaultDomain:$it" }
                    list = appendedList.toTypedArray()
                }
            }
        }
        return list
    }

    /**
     * Decodes the image at the given path, downsampled so that its longer side is at most 840 px.
     */
    @JvmStatic
    fun decodeScaledBitmap(filePath: String?): Bitmap? {
        if (!TextUtils.isEmpty(filePath)) {
            var bitmap: Bitmap? = null
            val opts = BitmapFactory.Options()
            opts.inJustDecodeBounds = true
            try {
                BitmapFactory.decodeFile(filePath, opts)
            } catch (e: OutOfMemoryError) {
                sr.a_2.q(
                    "openSDK_LOG.AsynScaleCompressImage",
                    "scaleBitmap exception1:", e
                )
            }

            val outWidth = opts.outWidth
            val outHeight = opts.outHeight
            if (opts.mCancel) {
                return null
            }

            if (outWidth != -1 && outHeight != -1) {
                val max = if (outWidth > outHeight) outWidth else outHeight
                opts.inPreferredConfig = Bitmap.Config.RGB_565
                if (max > 840) {
                    val be: Int
                    val scaled = outWidth.toDouble() * outHeight / 705600
                    val beTemp = Math.ceil(Math.sqrt(scaled)).toInt()
                    be = if (beTemp <= 8) {
                        var n = 1
                        while (n < beTemp) {
                            n = n shl 1
                        }
                        n
                    } else {
                        (beTemp + 7) / 8 * 8
                    }
                    opts.inSampleSize = be
                }
                opts.inJustDecodeBounds = false
                try {
                    bitmap = BitmapFactory.decodeFile(filePath, opts)
                } catch (e: Exception) {
                    sr.a_2.q(
                        "openSDK_LOG.AsynScaleCompressImage",
                        "scaleBitmap exception2:", e
                    )
                } catch (e: OutOfMemoryError) {
                    sr.a_2.q(
                        "openSDK_LOG.AsynScaleCompressImage",
                        "scaleBitmap OutOfMemoryError:", e
                    )
                }

                if (bitmap == null) {
                    sr.a_2.p("openSDK_LOG.AsynScaleCompressImage", "scaleBitmap return null")
                    return null
                }

                val scaledWidth = opts.outWidth
                val scaledHeight = opts.outHeight
                val longSide = if (scaledWidth > scaledHeight) scaledWidth else scaledHeight
                if (longSide > 840) {
                    val matrix = Matrix()
                    val width = bitmap.width
                    val height = bitmap.height
                    val bitmapLongSide = if (width > height) width else height
                    val ratio = 840f / bitmapLongSide
                    matrix.postScale(ratio, ratio)
                    bitmap = Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.width, bitmap.height,
                        matrix, true
                    )
                }
                return bitmap
            }
        }
        return null
    }

    @JvmStatic
    fun needsCompression(filePath: String?): Boolean {
        if (TextUtils.isEmpty(filePath)) {
            return false
        }

        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true

        try {
            BitmapFactory.decodeFile(filePath, opts)
        } catch (e: OutOfMemoryError) {
            sr.a_2.q(
                "openSDK_LOG.AsynScaleCompressImage",
                "isBitMapNeedToCompress exception:", e
            )
        }

        val picWidth = opts.outWidth
        val picHeight = opts.outHeight
        if (opts.mCancel || picWidth == -1 || picHeight == -1) {
            return false
        } else {
            // work out whether to need to shrink
            val longSide = if (picWidth > picHeight) picWidth else picHeight
            val shortSide = if (picWidth >= picHeight) picHeight else picWidth
            sr.a_2.k(
                "openSDK_LOG.AsynScaleCompressImage",
                "longSide=" + longSide + "shortSide=" + shortSide
            )

            opts.inPreferredConfig = Bitmap.Config.RGB_565
            return longSide > 840 || shortSide > 840
        }
    }

    @JvmStatic
    @Throws(bv.a_2::class)
    fun ensureOutputDirectory(
        spec: dv.e_2,
        platformOutputDirOverride: String?,
    ) {
        // Firstly check whether the output directory is not null or empty
        if (!xq.a_2.C(platformOutputDirOverride)) {
            throw bv.a_2("Cannot check output directory structure...one of the parameters was null")
        }

        val finalOutputPath = spec.k

        // Create the parent directory of the final file when the file has a name
        if (xq.a_2.C(finalOutputPath)) {
            val fullFilePath = platformOutputDirOverride + finalOutputPath

            try {
                val outputFile = File(fullFilePath)
                val outputDir = outputFile.parent

                val fileParentDirectory = File(outputDir!!)
                if (!fileParentDirectory.exists()) {
                    fileParentDirectory.mkdirs()
                }
            } catch (ex: Exception) {
                throw bv.a_2(ex)
            }
        }
    }

    @JvmStatic
    fun clearColorFilterRecursive(drawable: Drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            drawable.clearColorFilter()
            return
        }
        drawable.clearColorFilter()
        if (drawable is InsetDrawable) {
            clearColorFilterRecursive(drawable.drawable!!)
            return
        }
        if (drawable is y3.b_2) {
            clearColorFilterRecursive((drawable as y3.c).f)
            return
        }
        if (drawable is DrawableContainer) {
            val drawableContainerState =
                drawable.constantState as DrawableContainer.DrawableContainerState?
            if (drawableContainerState != null) {
                val length = drawableContainerState.childCount
                for (i in 0 until length) {
                    val next = drawableContainerState.getChild(i)
                    if (next != null) {
                        clearColorFilterRecursive(next)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun findNextDateToken(
        start: Int,
        end: Int,
        value: String,
        delimiterOrDigit: Boolean,
    ): Int {
        for (i in start until end) {
            val c = value[i]
            val ch =
                (c.code < 0x20 && c != '\t') || c.code >= 0x7f || c in '0'..'9' || c in 'a'..'z' || c in 'A'..'Z' || c == ':'
            if (ch == !delimiterOrDigit) return i
        }
        return end
    }

    @JvmStatic
    fun requestConfig() {
        val url = when (encryptMode) {
            "Https" -> {
                if (hostIndex > 1) {
                    hostIndex = 0
                }
                "https://" + DnsService.httpsHosts[hostIndex] + "/conf?token=" + config.token
            }
            else -> {

                val queryParam: String = if (encryptMode == "AesHttp") {
                    "aes"
                } else {
                    "des"
                }

                if (hostIndex > 1) {
                    hostIndex = 0
                }
                "http://" + DnsService.httpHosts[hostIndex] + "/conf?id=" + config.appId + "&alg=" + queryParam
            }
        }

        if (url.isNotEmpty()) {
            var retry = 0
            while (retry <= 1) {
                try {
                    applyLookupConfig(fetchText(url))
                    return
                } catch (e: SocketTimeoutException) {
                    retry++
                    HttpDnsLog.info("Timeout occurred, %s retrying... ($retry/2)", url)
                } catch (e: Exception) {
                    e.printStackTrace()
                    break
                }
            }

            // retry from the next host
            ++hostIndex
            scheduleRetry(5)
        }
    }

    @JvmStatic
    suspend fun Player.runOnMainLooper(onEvents: Player.(Player.Events) -> Unit): Nothing {
        if (Looper.myLooper() == applicationLooper) {
            awaitListenerRegistration(onEvents)
        } else {
            withContext(
                HandlerCompat.createAsync(
                    applicationLooper
                ).asCoroutineDispatcher()
            ) {
                awaitListenerRegistration(onEvents)
            }
        }
    }

    @JvmStatic
    suspend fun Player.awaitListenerRegistration(onEvents: Player.(Player.Events) -> Unit): Nothing {
        lateinit var listener: h5.n0_2
        try {
            suspendCancellableCoroutine<Nothing> {
                listener = h5.n0_2(onEvents, it)
                it.invokeOnCancellation { listener.cancel() }
                addListener(listener)
            }
        } finally {
            removeListener(listener)
        }
    }

    /**
     * Returns the drawable itself on API 23+ or when it already supports tinting,
     * otherwise wraps it in a tint-capable wrapper.
     */
    @JvmStatic
    fun wrapDrawable(drawable: Drawable): Drawable {
        if (Build.VERSION.SDK_INT >= 23 || drawable is y3.a_2) {
            return drawable
        }
        val wrapper = y3.c()
        wrapper.d = wrapper.e()
        wrapper.j(drawable)
        y3.c.c()
        return wrapper
    }

    @JvmStatic
    fun computeSnapDirection(
        targetItem: Int,
        layoutManager: LoopingLayoutManager,
        size: Int,
    ): Int {
        val first = layoutManager.d
        if (first == targetItem) return layoutManager.f(-1)
        if (layoutManager.e == targetItem) return layoutManager.f(1)

        // The target is neither the first nor the last visible item.
        val directToStart = abs(targetItem - first)
        val wrappedToStart = size - max(targetItem, first) + min(targetItem, first)
        var isGoingBackwards = targetItem < layoutManager.d

        val last = layoutManager.e
        val directToEnd = abs(targetItem - last)
        val wrappedToEnd = size - max(targetItem, last) + min(targetItem, last)
        val isGoingBackwardsToEnd = targetItem < layoutManager.e

        val chosenDiff = minOf(directToStart, wrappedToStart, directToEnd, wrappedToEnd)

        val isDirect = when (chosenDiff) {
            directToStart, directToEnd -> true
            wrappedToStart, wrappedToEnd -> false
            else -> throw IllegalStateException()
        }
        if (chosenDiff != directToStart && chosenDiff != wrappedToStart) {
            if (chosenDiff != directToEnd && chosenDiff != wrappedToEnd) {
                throw IllegalStateException()
            }
            isGoingBackwards = isGoingBackwardsToEnd
        }

        val direction = if (isGoingBackwards != isDirect) 1 else -1
        return layoutManager.f(direction)
    }
}
