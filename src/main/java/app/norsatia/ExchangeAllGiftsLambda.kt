/*
 * Exchanges each gift in the list concurrently, but only when the stored exchangeMode flag is set
 * and the current VIP level is at least 8. Once every exchange has finished, it refreshes the view
 * model's status.
 */
package app.norsatia

import com.welvidor.natives.ivp.chatroom.entity.message.WinMsgBean
import app.config.UserCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.ui2.SharedPrefs
import app.ui2.CommonUtils

internal class ExchangeAllGiftsLambda(private val gifts:kotlin.collections.List<WinMsgBean.GiftsBean>,private val viewModel:LotteryViewModel) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope:CoroutineScope): kotlin.Unit {
        val beans = gifts
        val user = UserCache.defaultPath
        val sharedPreferences = SharedPrefs.prefs("fruit")
        val mode = sharedPreferences.getBoolean("exchangeMode")
        // If either condition fails, no request is sent and refreshStatus is not called.
        if (mode && CommonUtils.getCurrentVip() >= 8) {
            val jobs = beans.map { bean->
                scope.async(block = ExchangeGiftLambda(viewModel, bean))
            }
            // With an empty list this returns at once and refreshStatus still runs; if any
            // exchange throws, awaitAll fails and refreshStatus is skipped.
            jobs.awaitAll()
            viewModel.refreshStatus()
        }
    }
}
