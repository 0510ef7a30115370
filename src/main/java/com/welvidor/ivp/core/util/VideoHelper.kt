/*
 * Reads a video's duration in whole seconds, or its first frame as a Bitmap, from a path using
 * MediaMetadataRetriever. The duration readers accept a caller's retriever for reuse, and they
 * release only a retriever they created themselves. getVideoDuration reports failure as 0, while
 * getVideoDurationWithFallback reports it as -1 and runs the optional fallback.
 */
package com.welvidor.ivp.core.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import timber.log.Timber

object VideoHelper {
    fun getVideoDuration(src: String?, retriever: MediaMetadataRetriever? = null): Int {
        src ?: return 0
        val mediaRetriever = retriever ?: MediaMetadataRetriever()
        try {
            mediaRetriever.setDataSource(src)
            val duration = mediaRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )
            // The metadata value is in milliseconds and integer division truncates, so "2999"
            // yields 2, and a clip shorter than one second yields 0, the same as the failure
            // value.
            duration?.let { return (it.toInt() / 1000) }
        } catch (e: IllegalArgumentException) {
            Timber.d("Illegal src path: $src")
        } finally {
            if (retriever == null) mediaRetriever.release()
        }
        return 0
    }

    fun getVideoDurationWithFallback(
        src: String?,
        retriever: MediaMetadataRetriever? = null,
        fallback: (() -> Unit)? = null,
    ): Int {
        src ?: run {
            fallback?.invoke()
            return -1
        }

        val mediaRetriever = retriever ?: MediaMetadataRetriever()
        try {
            mediaRetriever.setDataSource(src)
            val duration = mediaRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            )
            duration?.let { return (it.toInt() / 1000) }
        } catch (e: IllegalArgumentException) {
            Timber.d("Illegal src path: $src")
            // The fallback runs for a null src or an IllegalArgumentException, but not when the
            // duration key is missing; that case returns -1 without calling it.
            fallback?.invoke()
        } finally {
            if (retriever == null) mediaRetriever.release()
        }
        return -1
    }

    fun extractFrame(videoPath: String): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            return retriever.getFrameAtTime(0)
        } catch (e: Exception) {
            Timber.d(e.message)
        } finally {
            retriever.release()
        }

        return null
    }
}
