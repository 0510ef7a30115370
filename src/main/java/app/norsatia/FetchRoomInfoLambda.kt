package app.norsatia

import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import app.network.error.handleResult

internal class FetchRoomInfoLambda(private val viewModel:LotteryViewModel) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope:CoroutineScope): kotlin.Unit {
        val result =
            viewModel.repository.requestImRoom(viewModel.user.uid, "9009-14-dc91ebdf465a8b3f92f836dbe153bce7")
        // Only success updates enterRoomDataState; any other result goes to handleResult and leaves
        // the earlier room data unchanged.
        when (result) {
            is HttpResult.Success -> {
                val networkRoomData = result.data
                viewModel.enterRoomDataState.value =
                    viewModel.networkHelper.toEnterRoomData(networkRoomData)
            }
            else -> handleResult(result)
        }
    }
}
