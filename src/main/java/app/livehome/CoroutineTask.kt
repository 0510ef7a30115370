/*
 * Standalone helpers that share no state: image compression through the Compressor library,
 * one-shot gated event sending, paired undispatched launches, and id-based host selection, which
 * LiveRecommendViewModel runs on a background dispatcher.
 */
package app.livehome

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import androidx.compose.runtime.MutableState
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.size
import app.lazy2.OneShot
import com.welvidor.natives.ivp.common.bean.mainpage.LivePersonalizedBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/**
 * Copies [imageFile] into the cache and re-encodes the copy until it fits the constraints; by
 * default at most 5 MB, lowering the quality by 10 per pass for at most ten passes.
 */
private suspend fun compressImage(
    context: Context,
    imageFile: File,
    compressionPatch: Compression.() -> Unit = { size(5242880L) }
): File = Compressor.compress(context, imageFile, compressionPatch = compressionPatch)

private suspend fun notifyIfEnabled(viewEffect: MutableState<OneShot<Boolean>?>,  sendEvent: (String) -> Unit,isEnabled:  MutableState<String>) {
    // Sends isEnabled's current value only when viewEffect holds a OneShot whose take() gives
    // non-null; a null state sends nothing.
    if (viewEffect.value?.take() != null) {
       sendEvent(isEnabled.value)
    }
}

private fun CoroutineScope.launchBothUndispatched(
    first: suspend CoroutineScope.() -> Unit,
    second: suspend CoroutineScope.() -> Unit
): Job {
    // Both blocks run on the caller's thread until their first suspension, first before second;
    // only the second Job is returned, so cancelling it leaves first running.
    launch(start = CoroutineStart.UNDISPATCHED, block = first)
    return launch(start = CoroutineStart.UNDISPATCHED, block = second)
}

internal fun pickEmceesByIds(ids: String, emceeList: List<LivePersonalizedBean>, result: ArrayList<LivePersonalizedBean>) {
    // Each id adds, at index 0, the first bean with a non-null nickname whose emceeId string
    // equals it, so ids "3,7" give [7, 3]; unmatched ids add nothing, repeated ids add twice, and
    // existing contents stay.
    ids.split(",").map { id ->
        emceeList.find { it.nickname != null && it.emceeId.toString() == id.toString() }?.let { bean ->
            result.add(0, bean)
        }
    }
}
