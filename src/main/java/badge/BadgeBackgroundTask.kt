/*
 * Loads badge pages, redeems roller prizes and caches downloaded bitmaps, mostly as suspend
 * extensions on view models. Badge ids are resolved on Dispatchers.IO and published through
 * badgesMutable. Roller responses become either sharedMutable data, a BindMobile event or a toast,
 * and roller info is reloaded afterwards. downloadBitmap decodes an image from a URL and writes it
 * as a PNG under SvgaCacheFolder.
 */
package badge

import android.graphics.Bitmap
import com.opensource.svgaplayer.bitmap.SVGABitmapUrlDecoder
import com.solvirio.loopinglayout.library.SvgaCacheFolder
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.error.RetrofitFactory
import app.network.error.showNetworkError
import com.welvidor.natives.ivp.game.roller.RollerTimeEvent
import app.roller.Failure
import app.roller.RollerViewModel
import app.roller.Success
import app.roller.toRollerResult
import com.welvidor.ivp.core.api.model.NetRollerTimeInfo
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import app.ui2.ToastUtils
import java.io.File
import java.net.URL
import java.net.URLDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun BadgeListViewModel.loadBadgeList(idList: String, start: Int, size: Int) {
    val badics = withContext(Dispatchers.IO) {
        loadBadgeIds(idList, start, size)
    }

    // An empty page leaves badgesMutable untouched, so observers get no update when no badge was
    // found.
    if (badics.isNotEmpty()) {
        badgesMutable.value = badics
    }
}

suspend fun RollerViewModel.redeemPrize(rpid: Int, count: Int) {
    kotlin.runCatching {
        RetrofitFactory.sharedHelper.createWebApi()
            .drawRoller(
                UrlHelper.gameRollerBaseUrl() + "prize/getonetime",
                uid.toString(),
                roomId,
                userSecretKey,
                rpid,
                count
            )
    }.onSuccess {
        it.toRollerResult().let { result ->
            if (result is Success) sharedMutable.value = result.data as NetRollerTimeInfo
            // A Failure whose result is -1000 raises the BindMobile event instead of the toast;
            // any other Failure code shows the toast.
            if (result is Failure) {
                if (result.result == -1000) statusMutable.value = RollerTimeEvent.BindMobile
                else ToastUtils.showToastResource(R.string.imi_roller_get_failed)
            }
        }
        // Runs after every response that arrives, whatever its result, but not when the request
        // throws.
        loadRollerInfo()
    }.onFailure {
        // Any exception from building or sending the request ends here, and loadRollerInfo is
        // skipped.
        showNetworkError()
    }
}

/**
 * suspendCoroutine does not switch threads, so the decode and file writes run on the caller's
 * dispatcher. Exceptions from file creation or writing are not caught here and reach the caller.
 */
suspend fun downloadBitmap(url: String, width: Int, height: Int, localPath: String): Bitmap? =
    suspendCoroutine { continuation ->
        val encodeUrl = try {
            // The url is decoded once. If the decode fails, the raw url is used.
            URLDecoder.decode(url, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
            url
        }
        val realUrl = try {
            URL(encodeUrl)
        } catch (e: Exception) {
            e.printStackTrace()
            // A malformed URL ends with null and writes nothing.
            continuation.resume(null)
            return@suspendCoroutine
        }
        // A null bitmap skips caching entirely and resumes with null.
        val bitmap = SVGABitmapUrlDecoder.decode(realUrl, width, height)
        bitmap?.let {
            if (SvgaCacheFolder.path != "/") {
                val fileDir = File(SvgaCacheFolder.path)
                if (!fileDir.exists()) fileDir.mkdirs()
            }

            // localPath is appended to the folder path with no separator added.
            val localFile = File(SvgaCacheFolder.path + localPath)
            if (!localFile.exists()) localFile.createNewFile()

            // An existing file is overwritten with the full-quality PNG.
            localFile.outputStream().use { output ->
                it.compress(Bitmap.CompressFormat.PNG, 100, output)
            }
        }
        continuation.resume(bitmap)
    }

