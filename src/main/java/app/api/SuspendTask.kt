/*
 * Holds standalone helpers for the app's screens. They sync badge and car records when the server
 * version differs from the stored one, and filter picked content URIs into LocalMedia entries
 * backed by copies in the app cache. They also start two coroutines, move an ExoPlayer between
 * views through the view tag, and stream a URL into a cache file that is dropped on cancellation.
 * The rest consume one-shot flags and check input to drive verification UI state.
 */
package app.api

import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.HttpResponseCache
import android.provider.OpenableColumns
import android.view.View
import android.webkit.MimeTypeMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.config.UserCache
import app.lazy2.OneShot
import app.ui2.LogHolder
import app.ui2.ToastUtils
import com.welvidor.ivp.core.api.model.PublishMediaType
import com.solvirio.loopinglayout.library.SvgaCacheFolder
import com.luck.picture.lib.entity.LocalMedia
import com.welvidor.natives.ivp.chatroom.entity.BadgeAndCarResponse
import com.welvidor.natives.ivp.common.util.AppInfo
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

fun syncBadgeAndCarVersions(
    serverBadge: String,
    serverCar: String,
    storeLocal: BadgeSyncManager,
    response: BadgeAndCarResponse
) {
    // A version mismatch records the new version even when the list is empty. For example, local
    // "3" and server "4" with no badges stores "4" without inserting, so the next call with "4"
    // does nothing.
    if (serverBadge != storeLocal.badgeVersion) {
        val list = response.badgeInfoList
        if (list.isNotEmpty()) {
            storeLocal.badgeDao.insertAll(list)
        }
        storeLocal.prefs.edit { putString("badge_version", serverBadge) }
    }
    if (serverCar != storeLocal.carVersion) {
        // Any car version change clears both cached mp4 and svga directories before the new list
        // is inserted.
        IvpCommonUtils.deleteFilesInDirectory(UserCache.mp4CarPath)
        IvpCommonUtils.deleteFilesInDirectory(UserCache.svgaCarPath)
        val list = response.carInfoList
        if (list.isNotEmpty()) {
            storeLocal.car1Dao.insertAll(list)
        }
        storeLocal.prefs.edit { putString("car_version", serverCar) }
    }
}



fun pickMedia(
    candidates: Iterable<Uri>,
    ctx: FragmentActivity,
    mediaType: PublishMediaType,
    onError: (String) -> Unit,
): List<LocalMedia> =
    candidates.mapNotNull { uri ->
        val mime = ctx.contentResolver.getType(uri)
        // IMAGE allows only images and VIDEO only video, while AUDIO passes both checks, so it
        // accepts images and mp4 alike.
        val allowsImage = mediaType != PublishMediaType.VIDEO
        val allowsVideo = mediaType != PublishMediaType.IMAGE

        // An image must claim an image MIME type and also decode to positive bounds, whereas video
        // is accepted on the exact "video/mp4" type alone.
        val isImage = isImageMime(mime) && isDecodableImage(ctx, uri)
        val isMp4 = mime == "video/mp4"
        if ((isImage && allowsImage) || (isMp4 && allowsVideo)) {
            val sizeLimit = 104857600L
            var fileSize = -1L
            if (isMp4) {
                fileSize = videoSizeOf(ctx, uri)
                // This accepts sizes from 0 through 104857600 inclusive: 104857600 passes and
                // 104857601 fails. An unknown size of -1 is also rejected with the size message.
                if (!(0L <= fileSize && fileSize < sizeLimit + 1)) {
                    onError("视频大小不能超过 100MB")
                    return@mapNotNull null
                }
            }
            // A failed copy drops the item without calling onError.
            val absPath = copyUriToCache(ctx, uri, mime) ?: return@mapNotNull null
            LocalMedia().apply {
                path = absPath
                realPath = absPath
                mimeType = mime
                // Only videos carry a measured size, because fileSize stays -1 for images.
                if (fileSize >= 0) size = fileSize
            }
        } else {
            // The message follows the requested mediaType, not the rejected file, so AUDIO shares
            // the video message.
            onError(
                when (mediaType) {
                    PublishMediaType.IMAGE -> "该图片无法读取，请选择其他图片"
                    PublishMediaType.VIDEO, PublishMediaType.AUDIO -> "该视频格式不支持，请选择 MP4 视频"
                }
            )
            null
        }
    }

private fun isImageMime(mime: String?) = mime != null && mime.startsWith("image/")

private fun isDecodableImage(ctx: android.content.Context, uri: Uri): Boolean {
    return try {
        // inJustDecodeBounds reads only the dimensions, so outWidth and outHeight stay
        // non-positive when the stream is not a decodable image.
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        ctx.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts) }
        opts.outWidth > 0 && opts.outHeight > 0
    } catch (e: Exception) {
        LogHolder.logFatal(uri)
        false
    }
}

private fun videoSizeOf(ctx: android.content.Context, uri: Uri): Long {
    return try {
        // This yields -1 when the query returns null, has no row, or the size column is null.
        ctx.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)
            ?.use { c ->
                if (c.moveToFirst() && !c.isNull(0)) c.getLong(0) else -1L
            } ?: -1L
    } catch (e: Exception) {
        LogHolder.logFatal(uri)
        -1L
    }
}

private fun copyUriToCache(ctx: android.content.Context, uri: Uri, mime: String?): String? {
    return try {
        var ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)
        if (ext == null) {
            // When MimeTypeMap knows no extension, images fall back to jpg and everything else to
            // mp4.
            ext = if (isImageMime(mime)) "jpg" else "mp4"
        }
        val cacheDir = File(ctx.cacheDir, "photo_picker").apply { mkdirs() }
        // The timestamp plus the URI hash gives each pick its own file under photo_picker.
        val cacheFile = File(cacheDir, "${System.currentTimeMillis()}_${uri.hashCode()}.$ext")
        // A null stream makes the whole function return null.
        val input = ctx.contentResolver.openInputStream(uri) ?: return null
        input.use { ins ->
            cacheFile.outputStream().use { out -> ins.copyTo(out) }
        }
        cacheFile.absolutePath
    } catch (e: Exception) {
        LogHolder.logFatal(uri)
        null
    }
}

fun launchTwoFlows(
    scope: CoroutineScope,
    first: suspend CoroutineScope.() -> Unit,
    second: suspend CoroutineScope.() -> Unit
) {
    // UNDISPATCHED runs each block on the caller's thread until it first suspends, so first
    // reaches its first suspension before second starts.
    scope.launch(start = CoroutineStart.UNDISPATCHED, block = first)
    scope.launch(start = CoroutineStart.UNDISPATCHED, block = second)
}

fun toggleTagOnView(
    nextTag: ExoPlayer,
    anchor: View,
    attach: (Player, View) -> Unit,
    detach: (Player, View) -> Unit
) {
    // The tag stores the player last attached to this view. A different previous player is
    // detached, but the tag changes only when the new player passes the same command check.
    val existing = anchor.tag as? Player
    if (existing != null && existing != nextTag && existing.isCommandAvailable(27)) {
        detach(existing, anchor)
    }
    if (nextTag.isCommandAvailable(27)) {
        attach(nextTag, anchor)
        anchor.tag = nextTag
    }
}

fun downloadFile(
    scope: CoroutineScope,
    target: URL,
    onComplete: (FileInputStream) -> Unit,
    onAbort: (Throwable) -> Unit
) {
    // The cache file is keyed by the URL string, so the same URL always maps to the same file.
    val cacheFile = SvgaCacheFolder.cacheFile(SvgaCacheFolder.cacheKey(target.toString()))
    try {
        HttpResponseCache.getInstalled()
        val link = target.openConnection() as? HttpURLConnection ?: return
        link.connectTimeout = 30000
        link.readTimeout = 30000
        link.requestMethod = "GET"
        link.setRequestProperty("Connection", "close")
        link.connect()

        // FileOutputStream truncates an existing file, so the download overwrites any earlier
        // content.
        if (!cacheFile.exists()) cacheFile.createNewFile()
        FileOutputStream(cacheFile).use { fos ->
            link.inputStream.use { ins ->
                val buf = ByteArray(4096)
                // stops copying as soon as the scope is no longer active
                while (scope.isActive) {
                    val len = ins.read(buf, 0, buf.size)
                    if (len == -1) break
                    fos.write(buf, 0, len)
                }
            }
        }
        // Inactive scope after the loop means a partial file. It is deleted and onAbort receives a
        // CancellationException. On success the caller gets an open stream and must close it.
        if (scope.isActive) {
            onComplete(FileInputStream(cacheFile))
            return
        }
        cacheFile.delete()
        onAbort(CancellationException("download cancel"))
    } catch (ex: Exception) {
        // Any failure deletes the partial cache file before reporting the exception.
        cacheFile.delete()
        ex.printStackTrace()
        onAbort(ex)
    }
}

fun checkOneShotAndLoad(oneShot: MutableState<OneShot<Boolean>?>,
                        loaded: MutableState<Boolean>, setOpen: () -> Unit, timer: MutableIntState) {
    // take() consumes the value even when it is false.
    oneShot.value?.take()?.let { ready ->
        if (ready) {
            loaded.value = true
            setOpen()
            // A ready result also resets the timer to 30.
            timer.intValue = 30
        }
    }
}

fun verifyCodeSent(sendOnce: OneShot<Boolean>?, switchToType: () -> Unit, changeBtnText: () -> Unit, otpVerificationAnswer: MutableState<Boolean>) {
    (sendOnce?.take())?.let {
        // Any non-null result from take(), true or false, shows the toast and switches state.
        ToastUtils.showToastText("验证码已发送至您的手机")
        switchToType()
        changeBtnText()
        otpVerificationAnswer.value = true
    }
}

fun validatePhone(
    input: String,
    phone: String?,
    toastRenewOnce: MutableState<String>,
    checkPhone: () -> Unit
) {
    // Input that is not exactly six characters clears the remembered value, so the same input can
    // toast again later.
    if (input.length != 6) {
        toastRenewOnce.value = ""
        return
    }
    // The anchored pattern requires the phone to be exactly 11 digits.
    if (phone != null && Pattern.compile("^[0-9]{11}\$").matcher(phone).find()) {
        checkPhone.invoke()
        return
    }
    // The toast fires once per distinct input. Entering "123456" twice with an invalid phone shows
    // it only once.
    if(toastRenewOnce.value != input){
        toastRenewOnce.value = input
        ToastUtils.showToastResource(R.string.imi_need_correct_num)
    }
}
