/*
 * Wraps Glide so callers can put remote images, GIFs, resources and URIs into ImageViews with a
 * chosen crop, placeholder, fallback or transformation, and can fetch images off the main thread
 * as bitmaps, bytes or files. Most display methods build one Glide request from the given context
 * and start it at once. The nullable context and view are forced with !!, so a null throws unless
 * the method catches exceptions, as the "Safely" variants do. The save path runs fileNameFromUrl,
 * then loadBitmapFromUrl on the IO dispatcher, then writes a JPEG and reports back through
 * callbacks on the main dispatcher.
 */
package com.welvidor.natives.ivp.common.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.concurrent.ExecutionException
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns off lint's CheckResult warning for the whole object, because the results returned by the
 * Glide builder calls, such as the target from into, are dropped throughout.
 */
@SuppressLint("CheckResult")
object BitmapHelper {

    /**
     * Load image with center crop
     */
    @JvmStatic
    fun loadImage(context: Context?, imageView: ImageView?, url: String?) {
        // Glide.with ties the request to the context's lifecycle, and a null context throws here
        // before any loading starts; centerCrop fills the view and trims the overflow.
        val requestBuilder = Glide.with(context!!).load(url).centerCrop()
        requestBuilder.into(imageView!!)
    }

    /**
     * Load an avatar as a circle, showing the default avatar while loading and on failure
     */
    @JvmStatic
    fun loadAvatar(context: Context?, imageView: ImageView?, url: String?) {
        // The same drawable serves as placeholder and error image, so a slow load and a failed
        // load look alike.
        val placeholder = R.drawable.ivp_common_default_avatar_80
        Glide.with(context!!).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(imageView!!)
    }

    /** [loadAvatar] with the image view's own context. */
    @JvmStatic
    fun loadAvatar(imageView: ImageView, url: String?) = loadAvatar(imageView.context, imageView, url)

    /**
     * Load image with center crop, using the view's own context
     */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?) {
        // When imageView is null, the context passed on is null as well, and loadImage throws at
        // its context!!.
        loadImage(imageView?.context, imageView, url)
    }

    /**
     * Load image with placeholder and center crop, using the view's own context
     */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?, placeholder: Int) {
        loadImageWithPlaceholder(imageView?.context, imageView, url, placeholder)
    }

    /**
     * Load image with placeholder and center crop
     */
    @JvmStatic
    fun loadImageWithPlaceholder(
        context: Context?,
        imageView: ImageView?,
        url: String?,
        placeholder: Int
    ) {
        val requestBuilder = Glide.with(context!!).load(url).placeholder(placeholder).error(placeholder).centerCrop()
        requestBuilder.into(imageView!!)
    }

    /**
     * Load a GIF into the view
     */
    @JvmStatic
    fun loadGif(context: Context?, imageView: ImageView?, url: String?) {
        // With asGif the request expects GIF data, so a still-image URL ends in a failed load
        // rather than a static picture.
        Glide.with(context!!).asGif().load(url).into(imageView!!)
    }

    /** [loadGif] with the image view's own context. */
    @JvmStatic
    fun loadGif(imageView: ImageView, url: String?) = loadGif(imageView.context, imageView, url)

    /**
     * Load a GIF, showing [fallback] when the url is null or the load fails
     */
    @JvmStatic
    fun loadGifWithFallback(context: Context?, imageView: ImageView?, url: String?, @DrawableRes fallback: Int) {
        // error covers loads that fail, and fallback covers a null url, for which Glide does not
        // attempt a load.
        Glide.with(context!!).asGif().load(url).error(fallback).fallback(fallback).into(imageView!!)
    }

    /**
     * Load an image, showing [fallback] when the url is null or the load fails
     */
    @JvmStatic
    fun loadImageWithFallback(context: Context?, imageView: ImageView?, url: String?, @DrawableRes fallback: Int) {
        Glide.with(context!!).load(url).error(fallback).fallback(fallback).into(imageView!!)
    }

    /**
     * Load a gift's picture whole, without cropping
     */
    @JvmStatic
    fun loadGiftImage(context: Context?, imageView: ImageView?, url: String?) {
        // fitCenter scales the whole image to fit inside the view and keeps its aspect ratio, so
        // nothing is cut off.
        Glide.with(context!!).load(url).fitCenter().into(imageView!!)
    }

    /**
     * Load GIF image decoded as ARGB_8888
     */
    @JvmStatic
    fun loadArgbImage(context: Context?, imageView: ImageView?, url: String?) {
        // PREFER_ARGB_8888 keeps full colour and alpha, and DiskCacheStrategy.DATA caches the
        // source bytes rather than the decoded frames.
        val requestBuilder = Glide.with(context!!)
            .asGif()
            .load(url)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
        requestBuilder.into(imageView!!)
    }

    /**
     * Load image safely with exception handling
     */
    @JvmStatic
    fun loadImageSafely(context: Context?, imageView: ImageView?, url: String?) {
        // The catch only covers exceptions thrown while the request is built and started, such as
        // the NullPointerException from a null context or view; failures during the asynchronous
        // load never reach it.
        try {
            val requestBuilder = Glide.with(context!!).load(url)
            requestBuilder.into(imageView!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Load image with placeholder safely
     */
    @JvmStatic
    fun loadImageWithPlaceholderSafely(
        context: Context?,
        imageView: ImageView?,
        url: String?,
        placeholder: Int
    ) {
        try {
            val requestBuilder = Glide.with(context!!).load(url).placeholder(placeholder).error(placeholder)
            requestBuilder.into(imageView!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Load image without caching
     */
    @JvmStatic
    fun loadImageNoCache(context: Context?, imageView: ImageView?, url: String?) {
        // Skipping both the disk and memory caches makes every call fetch from the source again.
        try {
            val requestBuilder = Glide.with(context!!)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
            requestBuilder.into(imageView!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Display image from URL
     */
    @JvmStatic
    fun displayImage(view: ImageView, url: String, placeholder: Int) {
        // Nothing is shown while loading; the placeholder id is used only as the error image.
        Glide.with(view.context)
            .load(url)
            .error(placeholder)
            .into(view)
    }

    suspend fun saveImageToDownloads(
        cacheContext: Context,
        url: String,
        fileExists: ((File) -> Unit)? = null,
        success: ((File) -> Unit)? = null,
        failed: (() -> Unit)? = null,
    ) {
        // Writes to the shared public Downloads directory rather than the app's own storage.
        val basePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .absolutePath
        saveImageFromUrlToLocal(cacheContext, url, basePath, fileExists, success, failed)
    }

    suspend fun saveImageToPictures(
        cacheContext: Context,
        url: String,
        fileExists: ((File) -> Unit)? = null,
        success: ((File) -> Unit)? = null,
        failed: (() -> Unit)? = null,
    ) {
        // getExternalFilesDir gives null when external storage is unavailable; the method then
        // returns without calling any callback.
        val basePath =
            cacheContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath ?: return
        saveImageFromUrlToLocal(cacheContext, url, basePath, fileExists, success, failed)
    }

    /**
     * 从网络下载图片，并缓存到本地
     * @param cacheContext 缓存路径的上下文
     * @param url 图片地址
     * @param path 文件所在的目录
     * @param fileExists 文件已存在回调
     * @param success 成功回调
     * @param failed 失败回调
     */
    suspend fun saveImageFromUrlToLocal(
        cacheContext: Context,
        url: String,
        path: String,
        fileExists: ((File) -> Unit)? = null,
        success: ((File) -> Unit)? = null,
        failed: (() -> Unit)? = null
    ) {
        // The name is a hash of the URL, so saving the same URL twice targets the same file.
        val fileName = fileNameFromUrl(url)
        val file = File(path, fileName)
        // fileExists runs on the caller's dispatcher, and the method carries on to load and
        // rewrite the file in either case.
        if (file.exists()) {
            Timber.w("file $fileName already exists")
            fileExists?.invoke(file)
        }

        // Decodes at the image's original size; a null result means the load failed or was
        // interrupted.
        val bitmap = loadBitmapFromUrl(cacheContext, url)
        if (bitmap == null) {
            Timber.d("load bitmap fail")
            withContext(Dispatchers.Main) {
                failed?.invoke()
            }
            return
        }

        // Whatever the source format was, the image is re-encoded as a JPEG at quality 100.
        withContext(Dispatchers.IO) {
            try {
                FileOutputStream(file).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    fos.close()
                }
                // Asks the media scanner to index the new file so gallery apps can list it; no
                // MIME type or completion callback is given.
                MediaScannerConnection.scanFile(
                    cacheContext,
                    arrayOf(file.absolutePath),
                    null,
                    null
                )
                // success and failed both run on the main dispatcher, so callers may touch views
                // in them.
                withContext(Dispatchers.Main) {
                    success?.invoke(file)
                }
            } catch (e: Exception) {
                Timber.d("save image fail")
                withContext(Dispatchers.Main) {
                    failed?.invoke()
                }
            }
        }
    }

    /**
     * Same blocking Glide fetch as loadBitmapFromUrl, but it uses the caller's RequestManager and
     * logs errors at error level; get() blocks, hence the IO dispatcher.
     */
    suspend fun bitmapFromUrl(requestManager: RequestManager, url: String): Bitmap? {
        var bitmap: Bitmap? = null
        withContext(Dispatchers.IO) {
            bitmap = try {
                requestManager.asBitmap()
                    .load(url)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get()
            } catch (e: Exception) {
                Timber.e(e)
                null
            }

        }
        return bitmap
    }

    /**
     * Encodes on the IO dispatcher; by default PNG at quality 100.
     */
    suspend fun bitmapToByteArray(
        bitmap: Bitmap,
        format: CompressFormat = CompressFormat.PNG,
        quality: Int = 100,
    ): ByteArray {
        return withContext(Dispatchers.IO) {
            val baos = ByteArrayOutputStream()
            bitmap.compress(format, quality, baos)
            val res = baos.toByteArray()
            try {
                // Closing a ByteArrayOutputStream has no effect, so the bytes read before it are
                // unaffected.
                baos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return@withContext res
        }
    }

    /** The bitmap encoded in [format] at [quality], on the calling thread. */
    @JvmStatic
    fun compress(bitmap: Bitmap, format: CompressFormat, quality: Int): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(format, quality, it) }.toByteArray()

    /** The bitmap as PNG bytes (bitmapToByteArray's defaults), on the calling thread. */
    @JvmStatic
    fun toByteArray(bitmap: Bitmap): ByteArray = compress(bitmap, CompressFormat.PNG, 100)

    /** The image at [url], loaded on the calling thread (not the main one); null when it fails. */
    @JvmStatic
    fun loadBitmap(context: Context, url: String): Bitmap? = try {
        // submit() without a size asks for the original dimensions, and get() blocks until the
        // decode finishes or throws; Glide rejects this call on the main thread.
        Glide.with(context).asBitmap().load(url).submit().get()
    } catch (e: Exception) {
        Timber.e(e)
        null
    }

    /**
     * Clear memory asynchronously
     */
    fun clearMemoryAsync(context: Context) {
        // Glide clears its memory cache on the main thread only (it throws on another): posted there.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            clearMemory(context)
        }
    }

    /**
     * Clear memory
     */
    @JvmStatic
    fun clearMemory(context: Context) {
        // Glide requires this call on the main thread; from other threads use clearMemoryAsync.
        Glide.get(context).clearMemory()
    }

    /**
     * Display grayscale circular image
     */
    fun displayGrayscaleCircle(context: Context?, imageView: ImageView?, url: String?) {
        // The transformations run in the order given: the image is turned grey first and then cut
        // to a circle.
        val requestBuilder = Glide.with(context!!)
            .load(url)
            .transform(GrayscaleTransformation(), CircleCrop())
        requestBuilder.into(imageView!!)
    }

    fun displayUrl(view: ImageView, url: String) {
        Glide.with(view.context)
            .load(url)
            .centerCrop()
            .into(view)
    }

    fun displayUrlWithPlaceholder(
        view: ImageView,
        url: String,
        @DrawableRes placeholder: Int,
    ) {
        Glide.with(view.context)
            .load(url)
            .centerCrop()
            .placeholder(placeholder)
            .error(placeholder)
            .into(view)
    }

    fun displayResource(context: Context?, imageView: ImageView?, resource: Int) {
        // The resource is decoded as a GIF in ARGB_8888, the same setup as loadArgbImage but for a
        // drawable or raw id instead of a URL.
        val requestBuilder = Glide.with(context!!)
            .asGif()
            .load(resource)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
        requestBuilder.into(imageView!!)
    }

    fun displayGif(imageView: ImageView, url: String) {
        // A CustomTarget is not bound to the view, so the result is set by hand in
        // onResourceReady, and starting a new request for this view does not cancel this one.
        Glide.with(imageView.context)
            .asGif()
            .load(url)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : CustomTarget<GifDrawable>() {
                override fun onResourceReady(
                    resource: GifDrawable,
                    transition: Transition<in GifDrawable>?
                ) {
                    imageView.setImageDrawable(resource)
                }

                // The view keeps whatever drawable was set earlier; only a log line is written
                // here.
                override fun onLoadCleared(placeholder: Drawable?) {
                    Timber.i("onLoadCleared: $placeholder")
                }

                // Retries as a plain load without asGif, so a still image at the same URL can
                // still be shown.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    Timber.i("onLoadFailed: $errorDrawable")
                    // Fall back to a plain load when the GIF cannot be decoded
                    BitmapHelper.displayUrlSafely(imageView, url)
                }
            })
    }

    fun displayGift(context: Context?, imageView: ImageView?, giftFileName: String) {
        // Adds the .png suffix only when it is missing: "rose" becomes "rose.png", while
        // "rose.png" stays as it is.
        var giftUrl = giftFileName
        if (!giftFileName.endsWith(".png")) {
            giftUrl = "$giftFileName.png"
        }
        // The name is appended directly to the directory string from UrlHelper.giftPngDir().
        loadImageSafely(context, imageView, UrlHelper.giftPngDir() + giftUrl)
    }

    fun displayImageById(imageView: ImageView, id: Int) {
        var normal = UrlHelper.giftPngUrl(id)
        loadImageSafely(imageView.context, imageView, normal)
    }

    fun displayUri(view: ImageView, uri: Uri?) {
        try {
            Glide.with(view.context)
                .load(uri)
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun displayUrlSafely(view: ImageView, url: String?) {
        try {
            Glide.with(view.context)
                .load(url)
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun fileNameFromUrl(url: String): String {
        // The MD5 digest is read as a positive BigInteger and printed in hex, so leading zero
        // digits are dropped and the name can be shorter than 32 characters.
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        val name = BigInteger(1, md5).toString(16)
        val urlHostFileName =
            url.split("/").lastOrNull()?.let { if (it.isNotEmpty()) "_${it}" else "" } ?: ""
        return "${name}${urlHostFileName}"
    }

    suspend fun loadBitmapFromUrl(cacheContext: Context, url: String): Bitmap? {
        // Every exception type is logged the same way and leaves bitmap null, so callers only see
        // null for any failure.
        val result = withContext(Dispatchers.IO) {
            var bitmap: Bitmap? = null
            try {
                bitmap = Glide.with(cacheContext)
                    .asBitmap()
                    .load(url)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get()
            } catch (e: InterruptedException) {
                Timber.d("load bitmap error: $e")
            } catch (e: ExecutionException) {
                Timber.d("load bitmap error: $e")
            } catch (e: Exception) {
                Timber.d("load bitmap error: $e")
            }
            bitmap
        }
        return result
    }

    /**
     * 同步方法，需要在IO线程调用
     */
    fun downloadFile(ctx: Context, url: String?): File? {
        var f: File? = null
        try {
            // Returns the source file as Glide stores it in its own disk cache, not at a path the
            // caller picks; on any exception the method prints it and returns null.
            f = Glide.with(ctx)
                .download(url)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return f
    }
}
