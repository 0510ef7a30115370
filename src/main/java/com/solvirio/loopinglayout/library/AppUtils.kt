/*
 * Gathers stateless helpers used across the app into one singleton: binding ranking rows into
 * views, reading and setting a drawable's layout direction, formatting strings and numbers,
 * writing and clearing cache files, checking device and system properties, fetching text over
 * HTTP, and a few Compose helpers. The only shared state is `cacheRoot` and the four
 * reflection-cache fields. The layout-direction helpers look up their reflected method once and
 * then reuse it. `getSystemProperty` feeds the ROM and version checks, and `getCacheRoot` is the
 * base path for both cache-file builders.
 */
package com.solvirio.loopinglayout.library

import ui.compose.ActionSheet
import actionsheet.ReportActions
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.core.os.HandlerCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.Player
import app.ui2.LogHolder
import android.util.Base64
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welvidor.natives.ivp.common.bean.mainpage.RankTabBean
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import httpdns.log.HttpDnsLog
import app.image2.ImageLoader
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KClass
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object AppUtils {
    /**
     * These named constants are all zero, so they can be swapped for one another without changing
     * behaviour.
     */
    const val INITIAL_VALUE = 0
    const val DEFAULT_VALUE = 0
    const val EMPTY_VALUE = 0
    const val NO_VALUE = 0
    const val BASE_VALUE = 0
    const val START_VALUE = 0
    const val RESET_VALUE = 0
    /**
     * The value "/" is the unset marker: `getCacheRoot` skips creating directories while it holds
     * this value, so callers must assign a real root before file caching does anything.
     */
    @JvmField
    var cacheRoot = "/"
    const val ZERO_VALUE = 0
    /**
     * Caches the reflected hidden setter for API levels below M. Null means either not yet looked
     * up or unavailable; the matching fetched flag tells the two apart.
     */
    @JvmField
    var setLayoutDirectionMethod: Method? = null
    @JvmField
    var setLayoutDirectionMethodFetched = false
    /**
     * Works like the setter cache above, but for the reflected getter used by
     * `getLayoutDirection`.
     */
    @JvmField
    var getLayoutDirectionMethod: Method? = null
    @JvmField
    var getLayoutDirectionMethodFetched = false

    /**
     * Returns true for both a null reference and a zero-length array, so callers need only one
     * check.
     */
    @JvmStatic
    fun isEmptyArray(os: Array<*>?): Boolean {
        return os == null || os.isEmpty()
    }

    /**
     * For type 5 the text view is shown with a fixed prefix, the gift name, the gift count and a
     * fixed suffix joined with no spaces. Every other type hides the view with GONE, so it takes
     * no layout space.
     */
    @JvmStatic
    fun TextView.bindRankGiftText(type: Int, item: RankTabBean) {

        if (type == 5) {
            visibility = View.VISIBLE
            val text = "送出" + item.giftName + item.giftNum + "个"
            this.text = text
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Type 5 shows the gift picture resolved from `giftSn`, with a bundled placeholder shown while
     * it loads. Every other type loads the row's own `imgUrl` with no placeholder.
     */
    @JvmStatic
    fun ImageView.bindRankGiftImage(type: Int, item: RankTabBean) {

        if (type == 5) {
            ImageLoader.loadWithPlaceholder(
                com.welvidor.natives.emotion.R.drawable.ivp_rank_gift_default,
                this,
                android.support.v4.media.LiveRoomUtils.getGiftPngUrlByName(item.giftSn)
            )

        } else {
            ImageLoader.load(this, item.imgUrl)
        }
    }

    /**
     * Returns true only when the direction was actually applied. On API levels below M it calls
     * the hidden platform method through reflection.
     */
    @JvmStatic
    fun setLayoutDirection(drawable: Drawable, layoutDirection: Int): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return android.support.v4.media.PlatformCompat.setLayoutDirection(drawable, layoutDirection)
        }
        // The lookup runs at most once per process. The flag is set even when the lookup fails, so
        // a missing method is not searched for again on every call.
        if (!setLayoutDirectionMethodFetched) {
            try {
                setLayoutDirectionMethod = Drawable::class.java
                    .getDeclaredMethod("setLayoutDirection", Int::class.javaPrimitiveType)
                    .also { it.isAccessible = true }
            } catch (e: NoSuchMethodException) {
                Log.i("DrawableCompat", "Failed to retrieve setLayoutDirection(int) method", e)
            }
            setLayoutDirectionMethodFetched = true
        }
        val method = setLayoutDirectionMethod
        if (method != null) {
            try {
                method.invoke(drawable, layoutDirection)
                return true
            } catch (e: Exception) {
                Log.i("DrawableCompat", "Failed to invoke setLayoutDirection(int) via reflection", e)
                // Clearing the cached method after a failed call makes every later call skip
                // reflection and return false. The fetched flag stays true, so no new lookup
                // happens either.
                setLayoutDirectionMethod = null
                return false
            }
        }
        return false
    }

    /**
     * Types 1 and 5 show the user's rich-level icon and type 2 shows the host-level resource. Any
     * other type leaves the current image untouched, which matters when views are recycled.
     */
    @JvmStatic
    fun ImageView.bindRankLevelImage(type: Int, item: RankTabBean) {

        if (type == 1 || type == 5) {
            android.support.v4.media.session.AppHelpers.setRichLevelIcon(this, item.userId, item.richLevel)
        } else if (type == 2) {
            setImageResource(IvpCommonUtils.getHostLevelIconRes(item.level))
        }
    }

    /**
     * `view` may be null, in which case only the image is toggled. Hiding clears any running
     * animation but does not remove the background drawable set on the show path.
     */
    @JvmStatic
    fun setColorfulAnimVisible(view: TextView?, imageView: ImageView, visible: Boolean) {
        if (visible) {
            view?.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
            // Adds an attach-state listener on each call with `visible` true, so repeated calls
            // add more listeners.
            imageView.setBackgroundResource(com.welvidor.natives.ivp.resource.R.drawable.live_colorful_anim)
            imageView.addOnAttachStateChangeListener(com.google.android.material.internal.ViewAttachListener(1))
        } else {
            view?.visibility = View.GONE
            imageView.clearAnimation()
            imageView.visibility = View.GONE
        }
    }

    /**
     * Counts 0 to 60 map to bundled drawables, and several counts share the same drawable. Counts
     * above 60 are loaded from the network. A negative count matches no branch and leaves the view
     * unchanged.
     */
    @JvmStatic
    fun showRollerImage(view: ImageView, count: Int) {
        when (count) {
            0 -> view.setImageResource(R.drawable.ivp_common_roller_0)
            1 -> view.setImageResource(R.drawable.ivp_common_roller_1)
            2 -> view.setImageResource(R.drawable.ivp_common_roller_2)
            3 -> view.setImageResource(R.drawable.ivp_common_roller_3)
            4 -> view.setImageResource(R.drawable.ivp_common_roller_4)
            5 -> view.setImageResource(R.drawable.ivp_common_roller_5)
            6 -> view.setImageResource(R.drawable.ivp_common_roller_6)
            7 -> view.setImageResource(R.drawable.ivp_common_roller_7)
            8 -> view.setImageResource(R.drawable.ivp_common_roller_8)
            9 -> view.setImageResource(R.drawable.ivp_common_roller_9)
            10 -> view.setImageResource(R.drawable.ivp_common_roller_10)
            11 -> view.setImageResource(R.drawable.ivp_common_roller_11)
            12 -> view.setImageResource(R.drawable.ivp_common_roller_12)
            13 -> view.setImageResource(R.drawable.ivp_common_roller_13)
            14 -> view.setImageResource(R.drawable.ivp_common_roller_14)
            15 -> view.setImageResource(R.drawable.ivp_common_roller_3)
            16 -> view.setImageResource(R.drawable.ivp_common_roller_8)
            17 -> view.setImageResource(R.drawable.ivp_common_roller_8)
            18 -> view.setImageResource(R.drawable.ivp_common_roller_18)
            19 -> view.setImageResource(R.drawable.ivp_common_roller_19)
            20 -> view.setImageResource(R.drawable.ivp_common_roller_20)
            21 -> view.setImageResource(R.drawable.ivp_common_roller_21)
            22 -> view.setImageResource(R.drawable.ivp_common_roller_22)
            23 -> view.setImageResource(R.drawable.ivp_common_roller_23)
            24 -> view.setImageResource(R.drawable.ivp_common_roller_24)
            25 -> view.setImageResource(R.drawable.ivp_common_roller_25)
            26 -> view.setImageResource(R.drawable.ivp_common_roller_26)
            27 -> view.setImageResource(R.drawable.ivp_common_roller_27)
            28 -> view.setImageResource(R.drawable.ivp_common_roller_27)
            29 -> view.setImageResource(R.drawable.ivp_common_roller_29)
            30 -> view.setImageResource(R.drawable.ivp_common_roller_30)
            31 -> view.setImageResource(R.drawable.ivp_common_roller_31)
            32 -> view.setImageResource(R.drawable.ivp_common_roller_32)
            33 -> view.setImageResource(R.drawable.ivp_common_roller_33)
            34 -> view.setImageResource(R.drawable.ivp_common_roller_34)
            35 -> view.setImageResource(R.drawable.ivp_common_roller_35)
            36 -> view.setImageResource(R.drawable.ivp_common_roller_36)
            37 -> view.setImageResource(R.drawable.ivp_common_roller_37)
            38 -> view.setImageResource(R.drawable.ivp_common_roller_38)
            39 -> view.setImageResource(R.drawable.ivp_common_roller_39)
            40 -> view.setImageResource(R.drawable.ivp_common_roller_40)
            41 -> view.setImageResource(R.drawable.ivp_common_roller_41)
            42 -> view.setImageResource(R.drawable.ivp_common_roller_42)
            43 -> view.setImageResource(R.drawable.ivp_common_roller_43)
            44 -> view.setImageResource(R.drawable.ivp_common_roller_44)
            45 -> view.setImageResource(R.drawable.ivp_common_roller_45)
            46 -> view.setImageResource(R.drawable.ivp_common_roller_46)
            47 -> view.setImageResource(R.drawable.ivp_common_roller_47)
            48 -> view.setImageResource(R.drawable.ivp_common_roller_48)
            49 -> view.setImageResource(R.drawable.ivp_common_roller_49)
            50 -> view.setImageResource(R.drawable.ivp_common_roller_50)
            51 -> view.setImageResource(R.drawable.ivp_common_roller_51)
            52 -> view.setImageResource(R.drawable.ivp_common_roller_52)
            53 -> view.setImageResource(R.drawable.ivp_common_roller_53)
            54 -> view.setImageResource(R.drawable.ivp_common_roller_54)
            55 -> view.setImageResource(R.drawable.ivp_common_roller_55)
            56 -> view.setImageResource(R.drawable.ivp_common_roller_56)
            57 -> view.setImageResource(R.drawable.ivp_common_roller_57)
            58 -> view.setImageResource(R.drawable.ivp_common_roller_57)
            59 -> view.setImageResource(R.drawable.ivp_common_roller_57)
            60 -> view.setImageResource(R.drawable.ivp_common_roller_57)
            else -> if (count > 60) {
                // Clears the old image first so it does not stay visible while the remote picture
                // loads.
                view.setImageDrawable(null)
                val context = view.context
                // The URL ends in the count itself; for example, count 75 gives
                // `.../lucky_new_2018/75.png` under the environment's static URL. The `!!` throws
                // outside the try block if no environment config is set.
                val rollerIconUrl =
                    "${android.support.v4.media.LiveRoomUtils.getCurrentEnvConfig()!!.staticUrl}images/game_mobile/lucky_new_2018/$count.png"
                try {
                    // Both the disk cache and the memory cache are bypassed, so each call
                    // downloads the picture again. Glide errors that are thrown right away, for
                    // example from a destroyed context, are caught and printed.
                    Glide.with(context).load(rollerIconUrl).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true).into(view)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @JvmStatic
    fun tintDrawable(d: Drawable, color: Int) {
        d.setTint(color)
    }

    /**
     * Reads the current user from `UserDao` on each call. The result is true only when `level` is
     * at least 7 and the user matches the inner condition.
     */
    @JvmStatic
    fun isEligibleForPromotion(level: Int): Boolean {
        val u = UserDao.getUser()

        LogHolder.logger.debug()
        // Example: regDays 30, vip 0 and richLevel 10 pass through the `richLevel <= 12` branch,
        // so level 8 returns true and level 6 returns false. With richLevel 20, regDays 3 and vip
        // 1, the first branch applies instead.
        if ((u.regDays < 7 && u.vip < 3) || u.richLevel <= 12) {
            return level >= 7
        } else {
            return false
        }

    }

    /**
     * Null or empty input gives "[]". Null elements are written as "null", so a list of "a" and
     * null gives "[a, null]".
     */
    @JvmStatic
    fun collectionToString(collection: Collection<*>?): String {

        val sb = StringBuilder()
        sb.append("[")

        collection?.let {
            if (it.isNotEmpty()) {
                it.onEach { one ->
                    sb.append(one ?: "null")
                    sb.append(", ")
                }
                // Removes the last ", " added by the loop; this runs only when at least one
                // element was appended.
                sb.setLength(sb.length - 2)
            }
        }

        return sb.append("]").toString()

    }

    /**
     * Joins items with "," and no spaces, so ["a", "b"] gives "a,b". A null or empty array gives
     * "", and null elements are written as "null".
     */
    @JvmStatic
    fun joinWithComma(array: Array<String?>?): String {
        val delimiter = ","
        if (isEmptyArray(array) || TextUtils.isEmpty(delimiter)) {
            return ""
        }

        val builder = StringBuilder()
        for (item in array!!) {
            builder.append(item).append(delimiter)
        }
        if (builder.isNotEmpty()) {
            // Removes the trailing delimiter added after the last item.
            builder.setLength(builder.length - 1)
        }
        return builder.toString()
    }

    /**
     * Gets a ViewModel of the given class from the owner's store. The store returns the same
     * instance on later calls for the same class.
     */
    @JvmStatic
    @Composable
    fun <VM : ViewModel> obtainViewModel(
        modelClass: KClass<VM>,
        owner: ViewModelStoreOwner,
        extras: CreationExtras,
    ): VM {

        // The `extras` argument is passed on only when the owner supplies a default factory. For
        // other owners it is ignored and the provider is built from the owner alone.
        val provider = when (owner) {
            is HasDefaultViewModelProviderFactory -> ViewModelProvider.create(
                owner.viewModelStore,
                owner.defaultViewModelProviderFactory,
                extras
            )
            else -> ViewModelProvider.create(owner)
        }
        return provider[modelClass]
    }

    /**
     * Scales the input down by 10,000. Exact multiples print as whole numbers, for example 50000
     * gives "5".
     */
    @JvmStatic
    fun formatScaledValue(valueE6: Int): String {
        return if (valueE6 % 10000 == 0) {
            "${valueE6 / 10000}"
        } else {
            // Other values always show two decimals, for example 15000 gives "1.50" and 12345
            // gives "1.23".
            DecimalFormat("0.00").format(valueE6 / 10000.0)
        }
    }

    /**
     * Shows an action sheet containing the report and block actions. `onDismiss` goes to the sheet
     * itself, so dismissing the sheet and running an action are separate callbacks.
     */
    @JvmStatic
    @Composable
    fun ShowReportDialog(
        isBlacked: Boolean,
        onReport: () -> Unit,
        onToggleBlock: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        ActionSheet(onDismiss = onDismiss) {
            ReportActions(onReport, isBlacked, onToggleBlock)
        }
    }

    /**
     * Returns null when the Base64 text or the decode throws; the finally block closes the stream
     * in every case.
     */
    @JvmStatic
    fun decodeBase64Drawable(context: Context, base64Image: String): BitmapDrawable? {
        var inputStream: ByteArrayInputStream? = null
        try {
            inputStream = ByteArrayInputStream(Base64.decode(base64Image, Base64.DEFAULT))
            val options = BitmapFactory.Options()
            // Treats the picture as drawn for 480 dpi and scales it to the screen's density. For
            // example, a 480-pixel-wide image decodes 240 pixels wide on a 240 dpi screen.
            options.inDensity = 480
            options.inTargetDensity = context.resources.displayMetrics.densityDpi
            val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            return BitmapDrawable(context.resources, bitmap)
        } catch (t: Throwable) {
            return null
        } finally {
            try {
                inputStream?.close()
            } catch (t: Throwable) {
            }
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 80 and returns the full path, or null on an I/O error.
     * Any existing file with the same name is deleted first.
     */
    @JvmStatic
    fun saveBitmapAsJpeg(
        bitmap: Bitmap,
        dirPath: String,
        fileName: String,
    ): String? {
        // First we create the directory where we will save the picture
        val directory = File(dirPath)
        if (!directory.exists()) {
            directory.mkdirs()
        }

        // The path is plain concatenation, so `dirPath` must end with a separator: "/a/b/" with
        // "c.jpg" gives "/a/b/c.jpg".
        val picPath = StringBuffer(dirPath).append(fileName).toString()
        val file = File(picPath)
        if (file.exists()) {
            file.delete()
        }
        try {
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.flush()
            fos.close()
            // The bitmap is recycled only after a successful write. After a non-null return the
            // caller must not draw or reuse it.
            bitmap.recycle()
            return picPath
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Waits for a secondary-button press in which every pointer has just gone down.
     */
    @JvmStatic
    suspend fun AwaitPointerEventScope.awaitFirstSecondaryDown(): PointerInputChange {
        // Loops over every pointer event and returns only once the condition holds, so a cancelled
        // scope is the only way out without a result.
        while (true) {
            val event = awaitPointerEvent()
            // Requires each change to be unconsumed and newly pressed. Events where a pointer was
            // already down or already handled elsewhere are skipped, and the first change is
            // returned.
            if (event.buttons.isSecondaryPressed &&
                event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }
            ) {
                return event.changes[0]
            }
        }
    }

    /**
     * `java.io.File` drops the trailing separator, so this builds the same path as `getCacheFile`.
     * Both call `getCacheRoot`, which may create the root directory.
     */
    @JvmStatic
    fun getCacheDirFile(cacheKey: String): File {
        return File(getCacheRoot() + cacheKey + "/")
    }

    @JvmStatic
    fun getCacheFile(cacheKey: String): File {
        return File(getCacheRoot() + cacheKey)
    }

    /**
     * Returns the UTF-8 MD5 digest as 32 lowercase hex characters.
     */
    @JvmStatic
    fun md5(str: String): String {
        val md5 = MessageDigest.getInstance("MD5")
        md5.update(str.toByteArray(Charset.forName("UTF-8")))
        val byteArray = md5.digest()
        var md5StrBuff = ""
        for (i in byteArray.indices) {
            // Each signed byte prints as two unsigned hex digits, for example -1 prints as "ff"
            // and 10 prints as "0a".
            md5StrBuff += String.format("%02x", byteArray[i])
        }
        return md5StrBuff
    }

    /**
     * Checks the raw manufacturer string for either substring, and the match is case-sensitive.
     */
    @JvmStatic
    fun isQihooDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER
        return manufacturer.contains("QiKU") || manufacturer.contains("360")
    }

    /**
     * Returns false when the display-id property is missing or empty. Otherwise it looks for the
     * marker in either the original or the lowercased form.
     */
    @JvmStatic
    fun isFlymeRom(): Boolean {
        val rom = getSystemProperty("ro.build.display.id")
        if (!TextUtils.isEmpty(rom)) {
            return rom!!.contains("flyme") || rom.lowercase(Locale.getDefault()).contains("flyme")
        }
        return false
    }

    /**
     * Matches only the all-uppercase or all-lowercase spelling in the manufacturer string.
     */
    @JvmStatic
    fun isOppoDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER
        return manufacturer.contains("OPPO") || manufacturer.contains("oppo")
    }

    /**
     * Recursively clears all files and directories from the specified directory.
     */
    @JvmStatic
    fun clearDirectoryRecursive(rootPath: String) {
        // Empties each subdirectory before deleting it, because `File.delete` fails on a non-empty
        // directory. The root directory itself is kept. Any exception stops the rest of the walk
        // with no report.
        try {
            val dir = File(rootPath)
            if (dir.exists()) {
                dir.listFiles()?.let {
                    for (file in it) {
                        if (file.exists()) {
                            if (file.isDirectory) {
                                clearDirectoryRecursive(file.absolutePath)
                            }
                            file.delete()
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            // cleanup is best effort
        }

    }

    /**
     * A null argument does nothing. Only an `IOException` from `close` is caught and logged; other
     * exceptions still reach the caller.
     */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        closeable?.let {
            HttpDnsLog.info("Close %s", closeable)
            try {
                closeable.close()
            } catch (e: IOException) {
                HttpDnsLog.error("exception: %s", e)
            }
        }
    }

    /**
     * An empty URL returns "" without any network access. Bad URLs and network errors throw
     * `IOException` to the caller.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun fetchText(fullUrl: String): String {
        if (fullUrl.isEmpty()) {
            return ""
        }

        val sb = StringBuilder()
        var conn: HttpURLConnection? = null

        try {
            val url = URL(fullUrl)
            // Both branches give an `HttpURLConnection`; the HTTPS cast only checks that the
            // scheme matched the connection type.
            conn = if (url.protocol.equals("https", ignoreCase = true)) {
                url.openConnection() as HttpsURLConnection
            } else {
                url.openConnection() as HttpURLConnection
            }

            conn.requestMethod = "GET"
            // The connect and read limits are two seconds each, so a slow server fails quickly
            // with a timeout exception.
            conn.connectTimeout = 2 * 1000
            conn.readTimeout = 2 * 1000
            conn.connect()

            val reader = BufferedReader(InputStreamReader(conn.inputStream, "UTF-8"))
            var str = reader.readLine()
            while (str != null) {
                // Lines are joined with no separator, so line breaks in the response body are
                // lost.
                sb.append(str)
                str = reader.readLine()
            }

            reader.close()
        } finally {
            // Runs on both success and failure, so the connection is released even when reading
            // throws.
            conn?.disconnect()
        }

        return sb.toString()
    }

    /**
     * Kotlin `==` checks for null before calling `equals`, so two nulls give true and a single
     * null gives false. `objectsEqual` below behaves the same way.
     */
    @JvmStatic
    fun equalsNullSafe(firstA: Any?, secondPartB: Any?): Boolean {

        return firstA == secondPartB
    }

    @JvmStatic
    fun objectsEqual(first: Any?, second: Any?): Boolean {

        return first == second
    }

    /**
     * Returns `cacheRoot` unchanged and, unless it is "/", first creates the directory if it does
     * not exist yet.
     */
    @JvmStatic
    fun getCacheRoot(): String {
        if (cacheRoot != "/") {
            val file = File(cacheRoot)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return cacheRoot
    }

    /**
     * Reads the version from the part after the first "_", so "X_4.1" gives 4.1. A value with no
     * "_" is parsed whole, because indexOf -1 plus 1 is 0.
     */
    @JvmStatic
    fun getEmuiVersion(): Double {
        try {
            val version = getSystemProperty("ro.build.version.emui")!!
            return version.substring(version.indexOf("_") + 1).toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            // A missing property, which fails at `!!`, or a value that is not a number falls back
            // to 4.0.
            return 4.0
        }
    }

    /**
     * Returns 0, which is the left-to-right value, when the reflected getter cannot be found or
     * invoked. The lookup and failure caching work the same way as in `setLayoutDirection`.
     */
    @JvmStatic
    fun getLayoutDirection(drawable: Drawable): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return android.support.v4.media.PlatformCompat.getLayoutDirection(drawable)
        }
        if (!getLayoutDirectionMethodFetched) {
            try {
                getLayoutDirectionMethod = Drawable::class.java
                    .getDeclaredMethod("getLayoutDirection")
                    .also { it.isAccessible = true }
            } catch (e: NoSuchMethodException) {
                Log.i("DrawableCompat", "Failed to retrieve getLayoutDirection() method", e)
            }
            getLayoutDirectionMethodFetched = true
        }
        val method = getLayoutDirectionMethod
        if (method != null) {
            try {
                return method.invoke(drawable) as Int
            } catch (e: Exception) {
                Log.i("DrawableCompat", "Failed to invoke getLayoutDirection() via reflection", e)
                getLayoutDirectionMethod = null
                return 0
            }
        }
        return 0
    }

    /**
     * Runs the `getprop` shell command and returns only the first line of its output, or null if
     * anything fails.
     */
    @JvmStatic
    fun getSystemProperty(propName: String): String? {
        var inputStream: BufferedReader? = null
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec("getprop $propName")
            inputStream =
                BufferedReader(InputStreamReader(process.inputStream), 1024)
            // Typing the result as non-null String makes a null `readLine`, from output with no
            // lines, throw. That exception is caught below, so the method returns null.
            val line: String = inputStream.readLine()
            inputStream.close()
            return line
        } catch (e: Exception) {
            Log.e("RomUtils--->", "Unable to read sysprop $propName", e)
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    Log.e("RomUtils--->", "Exception while closing InputStream", e)
                }
            }
            // Destroys the child process on every path so that no `getprop` process is left
            // running.
            process?.destroy()
        }
        return null
    }
}
