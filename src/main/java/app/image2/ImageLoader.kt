/*
 * Wraps Glide calls that put images, GIFs and bitmaps into views, plus helpers to save, compress
 * and download images. Most view-loading methods first pass the target's context through
 * isContextAlive and return silently for a null context or a finishing or destroyed Activity. The
 * quiet variants skip that check and instead catch any exception, including those from null
 * arguments, and print it. The extra load and loadImage overloads only forward to these.
 * downloadToDownloads names the file from the URL, reports an existing file at once, and otherwise
 * runs the saver on the IO dispatcher and reports the result through the callbacks.
 */
package app.image2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.media.ImageSaver
import app.ui2.LogHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageLoader {

    @JvmStatic
    fun loadWithPlaceholder(@DrawableRes placeholderRes: Int, imageView: ImageView?, url: String?) {
        if (imageView == null) return
        val context = imageView.context
        if (!isContextAlive(context)) return

        // Glide.with(imageView) ties the request to the view's lifecycle. The placeholder is also
        // the error drawable, so a failed load still shows it.
        Glide.with(imageView)
            .load(url)
            .centerCrop()
            .placeholder(placeholderRes)
            .error(placeholderRes)
            .into(imageView)
    }

    @JvmStatic
    fun load(imageView: ImageView?, url: String?) {
        if (imageView == null) return
        val context = imageView.context
        if (!isContextAlive(context)) return

        Glide.with(imageView)
            .load(url)
            .centerCrop()
            .into(imageView)
    }

    @JvmStatic
    fun loadResourceGif(context: Context?, imageView: ImageView, resource: Int) {
        // The !! below cannot fail, because isContextAlive returns false for null.
        if (!isContextAlive(context)) return
        // DATA keeps the source GIF bytes in the disk cache rather than decoded frames, and frames
        // are decoded as ARGB_8888.
        Glide.with(context!!)
            .asGif()
            .load(resource)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(imageView)
    }

    @JvmStatic
    fun loadGif(context: Context?, imageView: ImageView, url: String?) {
        if (!isContextAlive(context)) return
        Glide.with(context!!)
            .asGif()
            .load(url)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(imageView)
    }

    @JvmStatic
    fun loadGifUrl(imageView: ImageView, url: String) {
        val context = imageView.context
        if (!isContextAlive(context)) return
        // The result goes to a GifLoadCallback built with the URL instead of straight into the
        // view.
        Glide.with(context)
            .asGif()
            .load(url)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(GifLoadCallback(imageView, url))
    }

    @JvmStatic
    fun loadQuietly(context: Context?, imageView: ImageView?, url: String?) {
        try {
            // A null context or view makes the !! throw; the catch turns that, like any other
            // exception from building the request, into a printed stack trace.
            Glide.with(context!!)
                .load(url)
                .into(imageView!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadQuietlyWithPlaceholder(context: Context?, imageView: ImageView?, url: String?, placeholderRes: Int) {
        try {
            Glide.with(context!!)
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadWithFallback(@DrawableRes fallback: Int, imageView: ImageView, url: String) {
        val context = imageView.context
        if (!isContextAlive(context)) return
        // Unlike loadWithPlaceholder there is no centre crop and nothing is shown while loading;
        // fallback appears only when the load fails.
        Glide.with(context)
            .load(url)
            .error(fallback)
            .into(imageView)
    }

    @JvmStatic
    /** Loads [url] into [imageView]; nothing happens once [context] is gone. */
    fun load(context: Context?, imageView: ImageView?, url: String?) = loadQuietly(context, imageView, url)

    /** Loads [url] into [imageView], showing [placeholderRes] until it arrives. */
    @JvmStatic
    fun load(context: Context?, imageView: ImageView?, url: String?, @DrawableRes placeholderRes: Int) =
        loadQuietlyWithPlaceholder(context, imageView, url, placeholderRes)

    /** Loads avatar [url] into [imageView] as a circle, with the default avatar as placeholder. */
    @JvmStatic
    fun loadAvatar(imageView: ImageView, url: String?) =
        com.welvidor.natives.ivp.common.helper.BitmapHelper.loadAvatar(imageView, url)

    /** Same as [load]. */
    @JvmStatic
    fun loadImage(context: Context?, imageView: ImageView?, url: String?) = loadQuietly(context, imageView, url)

    /** Same as [load] with the image view's own context. */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?) = load(imageView, url)

    /** Same as [loadWithPlaceholder]. */
    @JvmStatic
    fun loadImage(@DrawableRes placeholderRes: Int, imageView: ImageView?, url: String?) =
        loadWithPlaceholder(placeholderRes, imageView, url)

    /** Loads the picture of gift [giftSn] into [imageView]. */
    @JvmStatic
    fun loadGift(context: Context?, imageView: ImageView?, giftSn: String) {
        // A gift id that is not a valid integer, such as "12a", makes the method return without
        // loading.
        val id = giftSn.toIntOrNull() ?: return
        loadQuietly(context, imageView, android.support.v4.media.LiveRoomUtils.getGiftPngUrl(id))
    }

    /** Writes [bitmap] as a PNG named [fileName] into the app's external cache directory. */
    fun saveBitmap(context: Context, bitmap: Bitmap?, fileName: String) {
        if (bitmap == null) return
        // With no external cache directory available (null), nothing is written.
        val dir = context.applicationContext.externalCacheDir ?: return
        // use closes the stream even if compress throws. PNG is lossless, so the quality value of
        // 100 has no effect.
        File(dir, fileName).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Only Activity contexts can be judged dead; any other non-null context, an application
     * context included, counts as alive.
     */
    fun isContextAlive(context: Context?): Boolean {
        if (context == null) return false
        if (context is Activity) {
            return !context.isFinishing && !context.isDestroyed
        }
        return true
    }

    /** Loads [url] into a bitmap, blocking the calling (background) thread; null when it fails. */
    fun loadBitmap(context: Context, url: String): Bitmap? = try {
        // submit().get() waits for the load, so a call on the main thread stalls it. Load failures
        // and interruption both end in the catch.
        Glide.with(context).asBitmap().load(url).submit().get()
    } catch (e: Exception) {
        LogHolder.log(e.toString())
        null
    }

    /**
     * Encodes on the IO dispatcher into memory and returns the resulting ByteArray typed as Any,
     * so callers must cast it.
     */
    suspend fun compressBitmap(originalBitmap: Bitmap, compressFormat: Bitmap.CompressFormat, quality: Int): Any {
        return withContext(Dispatchers.IO) {
            val stream = ByteArrayOutputStream()
            originalBitmap.compress(compressFormat, quality, stream)
            stream.toByteArray()
        }
    }

    suspend fun downloadToDownloads(
        context: Context,
        url: String,
        onExists: ((File) -> Unit)? = null,
        onDownloaded: ((File) -> Unit)? = null,
        onFailed: (() -> Unit)? = null
    ) {
        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // File name: MD5 of the URL, followed by "_" and the URL's last path segment when there is one
        val md5 = MessageDigest.getInstance("MD5")
        val digest1 = md5.digest(url.toByteArray(Charsets.UTF_8))
        // Signum 1 reads the digest as positive, and toString(16) drops leading zeros, so the hex
        // part can be shorter than 32 characters.
        val hex = BigInteger(1, digest1).toString(16)
        val baseName = url.split("/").lastOrNull()
        var fileName = ""
        if (!baseName.isNullOrEmpty()) {
            fileName = "_".plus(baseName)
        }
        val targetName = "$hex$fileName"
        val targetFile = File(downloadDir, targetName)
        LogHolder.d(targetFile.path)
        // An existing file with that name goes to onExists without downloading again, whatever its
        // contents.
        if (targetFile.exists()) {
            LogHolder.i(targetFile.path)
            onExists?.invoke(targetFile)
        } else {
            // The ImageSaver runs as the block on the IO dispatcher; a null result is treated as
            // failure.
            val saved: File? = withContext(
                Dispatchers.IO,
                ImageSaver(context, url, targetName, downloadDir!!, true, null) as suspend CoroutineScope.() -> File?
            )
            if (saved == null) {
                onFailed?.invoke()
            } else {
                onDownloaded?.invoke(saved)
            }
        }
    }
}

/** Loads [url] into this view, centre-cropped, with its corners rounded by [radius] px. */
fun ImageView.loadRoundedCornerWithSize(url: String?, radius: Int) {
    // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped image
    // at the view's size.
    Glide.with(this).load(url)
        .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius))
        .into(this)
}
