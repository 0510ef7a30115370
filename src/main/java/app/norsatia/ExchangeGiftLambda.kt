/*
 * Sends one exchange request through the view model for a single gift, passing its giftId and
 * nums.
 */
package app.norsatia

import com.welvidor.natives.ivp.chatroom.entity.message.WinMsgBean
import kotlinx.coroutines.CoroutineScope

internal class ExchangeGiftLambda(private val viewModel:LotteryViewModel,private val gift:WinMsgBean.GiftsBean) : suspend (CoroutineScope) -> kotlin.Unit {

    override suspend fun invoke(scope:CoroutineScope): kotlin.Unit {
        viewModel.sendRoomRequest(gift.giftId, gift.nums)
    }
}
