/*
 * Sends a seal from the current user to a target user in a room and tracks the gold balance. The
 * sender is read from UserDao once at construction, while the target's id, nickname and room come
 * from the SavedStateHandle. sendSeal requests the seal through SealUseCase. On success it posts
 * SealSuccessEvent and writes the returned amount into both BalanceRepository and the balance
 * LiveData, so the two hold the same value.
 */
package com.welvidor.natives.ivp.chatroom.seal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.BalanceRepository
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.event.SealSuccessEvent
import com.welvidor.natives.ivp.common.http.dispatch
import com.welvidor.natives.ivp.common.usecase.SealParams
import com.welvidor.natives.ivp.common.usecase.SealUseCase
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@HiltViewModel
class SealViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val appScope: CoroutineScope,
    private val balanceRepository: BalanceRepository,
    private val sealUseCase: SealUseCase,
) : ViewModel() {

    private val user: User = UserDao.getUser()
    /**
     * Throws if userId is absent. The value is read as Number and converted, so any numeric type
     * stored under the key works.
     */
    val userId: Int =
        requireNotNull(savedStateHandle.get<Number>("userId")).toInt()
    val nickname: String = savedStateHandle["nickname"] ?: ""
    val roomId: String = savedStateHandle["roomId"] ?: ""

    /**
     * Starts from the repository's gold and changes only after a successful sendSeal returns an
     * amount.
     */
    private var mutableBalance = MutableLiveData(balanceRepository.getGold())
    val balance: LiveData<Long> = mutableBalance

    fun sendSeal(sealId: Int) {
        // Runs in the injected scope rather than viewModelScope, so the request's lifetime follows
        // that scope and not this ViewModel's.
        appScope.launch {
            val result = sealUseCase.requestSeal(
                SealParams(sealId, user.uid, user.nickName, userId, nickname, roomId),
            )
            if (result is HttpResult.Success) {
                EventBus.getDefault().post(SealSuccessEvent(sealId))
                // If the response has no data or no amount, the event is still posted but the
                // balance stays as it was.
                result.data?.amount?.toLong()?.let { amount ->
                    balanceRepository.setGold(amount)
                    mutableBalance.value = amount
                }
            } else if (result is HttpResult.Failure && result.code == 10431) {
                // Failure code 10431 gets its own charge tip toast instead of the generic handling
                // in dispatch.
                ToastUtil.showShortResource(R.string.imi_const_tip_charge)
            } else {
                // Any other result, including every other failure, is passed to dispatch.
                dispatch(result)
            }
        }
    }
}
