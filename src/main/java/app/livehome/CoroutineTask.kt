package app.livehome

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Environment
import androidx.compose.runtime.MutableState
import app.amount.CustomAmountState
import app.compose.setStateValue
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.size
import app.lazy2.OneShot
import app.home.ListPairHolder
import app.ui2.AppLog
import app.ui2.LogHolder
import app.storage.ShowDialog
import app.util.dispatchAction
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

@Suppress("UnnecessaryVariable")
private suspend fun buildImageDir(dirType: ShowDialog, context: Context, platform: LogHolder): String? {
    val platformName = platform.name.lowercase()
    val dirTypeName = dirType.name.lowercase()
    // Both enum names are lowercased and joined by an underscore, one folder per pair.
    val newImageDir = "/${platformName}_${dirTypeName}/"
    // External app storage is used only while mounted; otherwise internal storage is used, and
    // null from either gives a null result.
    val rootDir: String = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        context.getExternalFilesDir(null)?.path
    } else {
        context.filesDir?.path
    } ?: return null

    val dir = File(rootDir, newImageDir)
    if (!dir.exists()) {
        AppLog.logger.debug(dir.toString())
        dir.mkdirs()
    }
    AppLog.logger.debug("${dirType.name} ${dir.path}")
    return dir.path
}

private suspend fun checkTitleValue(currentPeriodAmount: MutableState<CustomAmountState>, success: MutableState<Boolean>,  customValue: MutableState<String?>) {
    val value = customValue.value
    // A null or empty value leaves both states unchanged.
    if (!value.isNullOrEmpty()) {
        success.setStateValue(true)
        currentPeriodAmount.value = CustomAmountState(value)
    }
}

private suspend fun notifyIfEnabled(viewEffect: MutableState<OneShot<Boolean>?>,  sendEvent: (String) -> Unit,isEnabled:  MutableState<String>) {
    // Sends only when take() yields non-null; a missing effect sends nothing.
    if (viewEffect.value?.take() != null) {
       sendEvent(isEnabled.value)
    }
}

private suspend fun runIfConfirmed(confirmEvent: MutableState<OneShot<Boolean>?>, context: Context, onConfirmed: () -> Unit) {
    val confirmed = confirmEvent.value?.take()
    // Only true runs the action; false and null are ignored.
    if (confirmed == true) {
        dispatchAction(context, onConfirmed)
    }
}

private suspend fun publishLists(holder: ListPairHolder, firstList: ArrayList<Any>, secondList: ArrayList<Any>) {
    holder.firstList.value = firstList
    holder.secondList.value = secondList
}

private fun CoroutineScope.launchBothUndispatched(
    first: suspend CoroutineScope.() -> Unit,
    second: suspend CoroutineScope.() -> Unit
): Job {
    // Both start undispatched in launch order; only the second Job is returned, so cancelling it
    // leaves the first running.
    launch(start = CoroutineStart.UNDISPATCHED, block = first)
    return launch(start = CoroutineStart.UNDISPATCHED, block = second)
}

internal fun pickEmceesByIds(ids: String, emceeList: List<LivePersonalizedBean>, result: ArrayList<LivePersonalizedBean>) {
    // Matches are inserted at index 0, so order is reversed: ids "3,7" give [7, 3]. Unmatched ids
    // and entries with a null nickname are skipped.
    ids.split(",").map { id ->
        emceeList.find { it.nickname != null && it.emceeId.toString() == id.toString() }?.let { bean ->
            result.add(0, bean)
        }
    }
}
