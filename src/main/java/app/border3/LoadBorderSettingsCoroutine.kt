/*
 * Requests the current border list and the versioned border settings at the same time inside
 * coroutineScope, so a failure in either cancels the other and the function returns only after
 * both finish. The list response goes to setBorders, and the settings response decides whether the
 * local border table and files are rebuilt from the server or reused. Either path ends by updating
 * the available borders, showing decorations and passing the borders with a non-zero chatId to
 * SuspendLambdaTask. A failed settings request skips all of this.
 */
package app.border3

import app.border.SuspendLambdaTask
import app.search.SuspendTask
import com.welvidor.natives.ivp.mainpage.messageborder.getMessageBorderDir
import app.ui2.LogHolder
import com.welvidor.ivp.core.api.model.MessageBorderResponse
import com.welvidor.ivp.core.data.MessageBorder
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun BorderViewModel.loadBorderSettings() {
    // Falls back to "0" when no version was stored, so a first run sends "0" as the cached
    // version.
    val cachedVersion = preferences.getString("v_border", "0")
    coroutineScope {
        val listDeferred = async { borderListSuspendFunction(0) }
        val settingsDeferred = async { requestBorderList(0, cachedVersion) }
        // A failed list request only skips setBorders; the settings path below still runs.
        val listResult = listDeferred.await() as HttpResult<MessageBorderResponse>
        val settingsResult = settingsDeferred.await() as HttpResult<MessageBorderResponse>
        if (listResult is HttpResult.Success) {
            val resp = listResult.data
            setBorders(resp.currChatId, resp.list)
        }
        if (settingsResult is HttpResult.Success) {
            val data = settingsResult.data
            val newVersion = data.version
            // A new version or a non-empty list replaces the local cache; otherwise the stored borders are used
            if (cachedVersion != newVersion || data.list.isNotEmpty()) {
                val editor = preferences.edit()
                editor.putString("v_border", newVersion)
                editor.apply()
                // Clears the border directory before the new list is written, so files from the
                // previous set are not kept.
                IvpCommonUtils.deleteFilesInDirectory(getMessageBorderDir())
                val list = data.list
                // The new list is stored in the border table (SuspendTask case 16, insertAll).
                withContext(
                    Dispatchers.IO,
                    SuspendTask(this@loadBorderSettings, list, null, 16) as suspend CoroutineScope.() -> Unit,
                )
                val decorations = data.list
                LogHolder.logger.d(decorations.toString())
                setAvailableBorders(decorations)
                showDecorations()
                // Example: borders with chatIds 0, 5 and 7 leave only those with 5 and 7.
                val nonZero = decorations.filter { it.chatId != 0 }
                withContext(Dispatchers.IO, SuspendLambdaTask(nonZero, this@loadBorderSettings, null, 16))
            } else {
                val raw = withContext(Dispatchers.IO) {
                    borderListSuspendFunction(1)
                } as List<MessageBorder>
                LogHolder.logger.d(raw.toString())
                setAvailableBorders(raw)
                showDecorations()
                val nonZero = raw.filter { it.chatId != 0 }
                withContext(Dispatchers.IO, SuspendLambdaTask(nonZero, this@loadBorderSettings, null, 16))
            }
        }
    }
}
