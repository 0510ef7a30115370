package app.border3

import app.network.error.handleResult
import com.welvidor.natives.ivp.common.bean.HttpResult

suspend fun BorderViewModel.fetchBorder() {
    val result = requestBorderList(1, null)
    if (result is HttpResult.Success) {
        val data = result.data
        val chatId = data.currChatId
        val list = data.list
        setBorders(chatId, list)
        // Publishes a copy of selectedDecorations after setBorders, as the next setBorders refills
        // that list in place. Failures go to handleResult instead.
        mutableDecorations.setValue(ArrayList(selectedDecorations))
    } else {
        handleResult(result)
    }
}
