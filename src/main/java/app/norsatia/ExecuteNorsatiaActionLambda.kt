/*
 * Requests room user info for itemId and the current user, and on success with result code 1 posts
 * the given text to toastLiveData as a FireBoxItem.
 */
package app.norsatia

import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import app.network.error.handleResult

internal class ExecuteNorsatiaActionLambda(private val viewModel:LotteryViewModel,private val itemId:Int,private val text:String) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope:CoroutineScope): kotlin.Unit {
        // The uid is read when invoke runs, not when the lambda is built.
        val userId = viewModel.user.uid
        val result = viewModel.roomHelper.requestRoomUserInfo(
            itemId,
            userId,
            "9009-14-dc91ebdf465a8b3f92f836dbe153bce7"
        )
        // Failed requests go to handleResult and post no toast event.
        when (result) {
            is HttpResult.Success -> {
                val sth = result.data
                val code = sth.result
                // Any other code, such as 0, posts no toast and is not passed to handleResult
                // either.
                if (code == 1) {
                    viewModel.toastLiveData.value = FireBoxItem(text)
                }
            }
            else -> {
                handleResult(result)
            }
        }
    }
}
