package app.livehome

import android.content.Context
import android.os.Environment
import androidx.compose.runtime.MutableState
import app.amount.CustomAmountState
import app.compose.setStateValue
import app.home.ListPairHolder
import app.lazy2.OneShot
import app.storage.ShowDialog
import app.ui2.AppLog
import app.ui2.LogHolder
import app.util.dispatchAction
import java.io.File

// Another version's private coroutine bodies, moved out of CoroutineTask.kt: nothing calls them
// (they were private there and unreferenced), and the types they take exist nowhere.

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
