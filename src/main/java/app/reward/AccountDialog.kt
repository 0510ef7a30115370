package app.reward

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.config.BalanceRepository
import app.config.CurrencySyncer
import app.gift.Event
import app.gift.Success
import app.gift2.WalletViewModel
import app.network.error.handleResult
import app.network.error.requestResult
import app.ui2.CommonUtils
import app.ui2.ToastUtils
import com.welvidor.ivp.core.api.model.NetworkRenteTro
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.natives.ivp.post.Post
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** RewardFragment's view model: the reward gifts, and rewarding the "post" of the arguments with one. */
@HiltViewModel
class AccountDialog @Inject constructor(
    savedStateHandle: SavedStateHandle,
    prefs: SharedPreferences,
    repository: CurrencySyncer,
    private val balanceRepository: BalanceRepository,
) : WalletViewModel(prefs, repository, balanceRepository) {

    private val post: Post = requireNotNull(savedStateHandle["post"])

    private val rewardChannel = Channel<Event>(Channel.CONFLATED)
    val rewardEvent: Flow<Event> = rewardChannel.receiveAsFlow()

    /** true: the balance is too low for the reward, so the dialog offers a recharge. */
    private val promptChannel = Channel<Boolean>(Channel.CONFLATED)
    val promptEvent: Flow<Boolean> = promptChannel.receiveAsFlow()

    override suspend fun createPayload(): Serializable {
        val gifts = RewardGiftRepository().loadGifts(android.support.v4.media.LiveRoomUtils.isConchType(currentCurrency()))
        loading.value = false
        return gifts
    }

    /** Rewards the post with one [gift] (cmd 12); result 1 is done, 2 is a balance too low. */
    override fun deliverGift(gift: SocialGiftItem) {
        val user = CommonUtils.getUser()
        val params = hashMapOf<String, Any?>(
            "userId" to user.uid, "cmd" to 12, "giftSn" to gift.giftId, "giftNum" to 1, "newsId" to post.id,
        )
        viewModelScope.launch {
            val result = requestResult { NetManager.mobileService.rewardPost(body = NetManager.createStampedRequestBody(params)) }
            if (result !is HttpResult.Success) return@launch result.handleResult()
            result.data.message?.takeIf { it.isNotEmpty() }?.let { ToastUtils.showToastText(it) }
            when (result.data.result) {
                1 -> {
                    balanceRepository.updateBalance(result.data.amount, null)
                    // The post's reward row for this user, as the post list shows it.
                    val row = NetworkRenteTro(
                        user.uid, user.nickName, user.avatarUrl, gift.price, 1, gift.name, gift.giftId,
                        user.richLevel, user.vip,
                    )
                    rewardChannel.send(Success(gift, row))
                }
                2 -> promptChannel.send(true)
                else -> {}
            }
        }
    }
}
