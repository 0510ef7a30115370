/*
 * Sends a seal from the logged-in user to a target user in a room and keeps a LiveData balance in
 * step with the balance store. The target id, nickname and room come from saved state, and the
 * sender comes from NetworkState. sendSeal runs requestSeal on appScope and branches on the
 * HttpResult. On success it posts SealSuccessEvent before writing the returned amount to the
 * repository and the LiveData. Code 10431 shows a charge tip, and every other failure goes to
 * handleError.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog

import account.NetworkState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import asset.UserAsset
import com.welvidor.ivp.core.api.model.NetworkSeal
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.event.SealSuccessEvent
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.ApiClient
import com.welvidor.natives.ivp.common.http.executeRequest
import com.welvidor.natives.ivp.common.http.handleError
import org.greenrobot.eventbus.EventBus
import request.RequestParams
import com.welvidor.ivp.core.util.ToastUtil
import javax.inject.Inject

@HiltViewModel
class SealViewModel @Inject internal constructor(
    savedStateHandle: SavedStateHandle,
    private val appScope: CoroutineScope,
    private val balanceRepository: UserAsset,
) : ViewModel() {

    /**
     * The sender is read once at construction, so later account changes are not seen by this
     * instance.
     */
    private val user: User = NetworkState.getUser()

    /**
     * userId is required and throws if absent, while nickname and roomId fall back to empty
     * strings.
     */
    val userId: Int = requireNotNull(savedStateHandle.get<Int>("userId"))
    val nickname: String = savedStateHandle.get<String>("nickname").orEmpty()
    val roomId: String = savedStateHandle.get<String>("roomId").orEmpty()

    /**
     * The starting value is read once from the repository and afterwards changes only through
     * sendSeal.
     */
    private var mutableBalance = MutableLiveData(balanceRepository.getBalance())
    val balance: LiveData<Long> = mutableBalance

    fun sendSeal(sealId: Int) {
        appScope.launch {
            when (val result = requestSeal(sealId)) {
                is HttpResult.Success -> {
                    // 先发送通知,然后再处理数据
                    EventBus.getDefault()
                        .post(
                            SealSuccessEvent(sealId),
                        )
                    // If data or amount is null, neither the repository nor the LiveData changes,
                    // and the repository is written before the LiveData.
                    result.data?.amount?.toInt()?.let {
                        balanceRepository.updateBalance(it.toLong())
                        mutableBalance.value = it.toLong()
                    }
                }

                is HttpResult.Failure -> {
                    // This code gets a dedicated charge tip instead of the generic error handling.
                    if (result.code == 10431) {
                        ToastUtil.showRes(R.string.imi_const_tip_charge)
                    } else {
                        handleError(result)
                    }
                }

                else -> handleError(result)
            }
        }
    }

    private suspend fun requestSeal(sealId: Int): HttpResult<NetworkSeal> {
        // The builder takes the sender's uid and nickname, then the target's id and nickname, the
        // seal id and the room.
        val map = RequestParams.sealParams(
            user.uid,
            user.nickName,
            userId,
            nickname,
            sealId,
            roomId,
        )
        return executeRequest {
            ApiClient.mobileService()
                .seal(
                    body = ApiClient.toWrappedBody(map),
                )
        }
    }
}
