/*
 * Loads the rebate list for the current user and room, maps it to UI items with icons, and reports
 * claim results through LiveData. Both requests run in viewModelScope and supply only a success
 * handler to ifSuccessElse. In each result, a result code of 0 counts as success; any other code
 * shows a toast with the server message. A successful claim posts the claimed item's index wrapped
 * in Event.
 */
package com.welvidor.natives.ivp.chatroom.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.api.model.NetworkRebateInfo
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RechargeRebateViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dataSource: NetworkRechargeRebateDataSource,
) : BaseViewModel() {

    /**
     * This is the "roomId" argument from saved state, or an empty string when it is absent.
     */
    val roomId = savedStateHandle.get<String>("roomId").orEmpty()
    /**
     * The user is read once, when the ViewModel is constructed, and its uid is sent with both
     * requests.
     */
    private val user: User = UserDao.getUser()
    /**
     * Icons are picked by each reward's position in the list, so the first three rewards get these
     * three icons in this order.
     */
    private val rewardIcons = intArrayOf(
        R.drawable.ivp_common_roller_23,
        R.drawable.ivp_common_roller_8,
        R.drawable.conch_reward_low,
    )

    private var mutableRebateInfo = MutableLiveData<RechargeRebateInfo>()
    val rebateInfo: MutableLiveData<RechargeRebateInfo> = mutableRebateInfo

    private var mutableCollectEvent = MutableLiveData<Event<Int>>()
    val collectEvent: LiveData<Event<Int>> = mutableCollectEvent

    /**
     * The index is never checked here and is only echoed back in collectEvent, so the UI can tell
     * which item was claimed.
     */
    fun collectRebate(index: Int) {
        viewModelScope.launch {
            dataSource.requestResult(user.uid, roomId).ifSuccessElse(onSuccess = {
                handleCollectResult(index, it)
            })
        }
    }

    fun requestRebateInfo() {
        viewModelScope.launch {
            dataSource.fetchRebateInfo(user.uid, roomId).ifSuccessElse(onSuccess = {
                handleRebateInfoResult(it)
            })
        }
    }

    private fun handleCollectResult(index: Int, success: HttpResult.Success<out SimpleResult>) {
        if (success.data.result == 0) {
            mutableCollectEvent.value = Event(index)
        } else {
            ToastUtil.showShortIfNotEmpty(success.data.adaptedMessage())
        }
    }

    private fun handleRebateInfoResult(success: HttpResult.Success<out NetworkRebateInfo>) {
        val data = success.data
        if (data.result == 0) {
            // An empty list leaves the previous rebateInfo value unchanged and shows no toast.
            if (data.list.isNotEmpty()) {
                // For example, with five rewards, indices 0 to 2 get their own icons and indices 3
                // and 4 both get rewardIcons[0].
                mutableRebateInfo.value = RechargeRebateInfo(
                    data.descTxt.orEmpty(),
                    data.list.mapIndexed { index, reward ->
                        RechargeRebateItem(
                            // Rewards beyond the icon list reuse the first icon
                            if (index < rewardIcons.size) rewardIcons[index] else rewardIcons[0],
                            reward.rNum,
                            reward.vipLevel,
                            reward.status,
                        )
                    },
                )
            }
        } else {
            // This branch shows data.message directly, whereas the claim path uses
            // adaptedMessage().
            ToastUtil.showShortIfNotEmpty(data.message)
        }
    }
}
