/*
 * Refreshes lottery state in one of two ways chosen by variant. Variant 0 reports a pending
 * purchase through currencySyncer; any other value fetches the lottery result and routes it to
 * LiveData.
 */
package app.norsatia

import kotlinx.coroutines.CoroutineScope
import result.WulinFailureResult
import result.WulinSuccessResult

internal class RefreshNorsatiaStateLambda(private val viewModel:LotteryViewModel,private val variant:Int) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope:CoroutineScope): kotlin.Unit {
        val mode = variant
        when (mode) {
            0->{viewModel.currencySyncer.reportPendingPurchase()
            }
            else->{
                val userId = viewModel.user.uid
                // The key is null when no room data has arrived yet, and it is passed on as null.
                val secretKey = viewModel.enterRoomData.value?.userSecretKey
                val results = viewModel.multiHolder.fetchLotteryResult(userId, secretKey)
                // On success the winner info is posted, and on failure its value goes to
                // toastLiveData; a result of neither type changes nothing.
                if (results is WulinSuccessResult) {
                    viewModel.winnerInfoLiveData.value = results.value
                }
                if (results is WulinFailureResult) {
                    viewModel.toastLiveData.value = results.value
                }
            }
        }
    }
}
