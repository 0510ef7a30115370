/*
 * Sends request 7 with the chat id and type 2. On success it publishes that chat id through the
 * view model's borderList, and it posts ReplaceBorderEvent on the default EventBus unless the view
 * model was opened in all-border mode. Any other result goes to handleResult.
 */
package app.border3

import app.ai.GreetingRequestAction
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.mainpage.messageborder.ReplaceBorderEvent
import org.greenrobot.eventbus.EventBus

/**
 * Coroutine: applies a message border via async API call.
 */
class ApplyBorderCoroutine(
    private val chatId: Int,
    private val viewModel: BorderViewModel,
) {
    suspend fun run() {
        val params = HashMap<String, Any?>()
        params["chatId"] = chatId
        params["type"] = 2
        val result = requestResult(
            GreetingRequestAction(
                7, params, null
            )
        )
        if (result is HttpResult.Success) {
            // Assigning value directly means run must resume on the main thread, since
            // LiveData.setValue throws elsewhere.
            viewModel.mutableBorderList.value = chatId
            if (!viewModel.allBorder) {
                EventBus.getDefault().post(ReplaceBorderEvent(chatId))
            }
        } else {
            handleResult(result)
        }
    }
}
