/*
 * Drives a room's roller (prize wheel) screen. It loads the wheel layout and the list of draw-time
 * tasks, performs draws, claims draw times and refreshes the wheel. Each public method starts its
 * own coroutine in viewModelScope and calls NetManager.webService with the user's uid and secret
 * key, plus roomId for every call except the initial-info one. Each response is converted with
 * toRollerResult, and the outcome is pushed into LiveData: rollerInfo holds the wheel, timeInfo
 * and hasPendingTask hold the tasks, prize holds a draw result, and drawEvent and timeEvent carry
 * one-off errors. Exceptions thrown by the request itself go to showNetError.
 */
package com.welvidor.natives.ivp.game.roller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetRollerDrawResult
import com.welvidor.ivp.core.api.model.NetRollerInitialInfo
import com.welvidor.ivp.core.api.model.NetRollerTimeInfo
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.http.NetManager
import app.network.error.showNetworkError as showNetError
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import com.welvidor.natives.ivp.game.roller.model.RollerInfo
import com.welvidor.natives.ivp.game.roller.model.RollerPrize
import com.welvidor.natives.ivp.game.roller.model.toRollerInfo
import com.welvidor.natives.ivp.game.roller.model.toRollerPrize
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RollerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * requireNotNull throws if the saved state has no "roomId" entry, so the ViewModel cannot be
     * created without one.
     */
    val roomId = requireNotNull(savedStateHandle.get<String>("roomId"))
    /**
     * The user is read once, at construction, so uid and userSecretKey keep those values for the
     * life of this ViewModel.
     */
    private val user: User = UserDao.getUser()
    private val uid = user.uid
    private val userSecretKey = user.userSecretKey

    private val _rollerInfo = MutableLiveData<RollerInfo>()
    val rollerInfo: LiveData<RollerInfo> = _rollerInfo

    private val _timeEvent = MutableLiveData<RollerTimeEvent>()
    internal val timeEvent: LiveData<RollerTimeEvent> = _timeEvent

    private val _drawEvent = MutableLiveData<RollerDrawEvent>()
    val drawEvent: LiveData<RollerDrawEvent> = _drawEvent

    private val _timeInfo = MutableLiveData<NetRollerTimeInfo>()
    val timeInfo: LiveData<NetRollerTimeInfo> = _timeInfo

    /**
     * Recomputed on every timeInfo change: true when at least one task has status 1. For statuses
     * [0, 1] it is true, and for an empty list it is false.
     */
    val hasPendingTask: LiveData<Boolean> = timeInfo.map { timeInfo ->
        timeInfo.list.any { it.status == 1 }
    }

    private val _prize = MutableLiveData<RollerPrize>()
    val prize: LiveData<RollerPrize> = _prize

    /**
     * Sends two independent requests in separate coroutines, so their results can arrive in either
     * order.
     */
    fun loadRollerData() {
        queryInitialInfo()
        queryRollerCount()
    }

    private fun applyInitialInfo(data: NetRollerInitialInfo) {
        // A prize list shorter than 14 entries is treated as a bad result. For example, with 13
        // prizes the code emits ResultError and rollerInfo keeps its previous value.
        if (data.prize.size < 14) { // Check to see if information is valid.
            _drawEvent.value = RollerDrawEvent.ResultError
        } else {
            _rollerInfo.value = data.toRollerInfo()
        }
    }

    fun queryInitialInfo() {
        viewModelScope.launch {
            val result = runCatching {
                NetManager.webService.getRollerInitialInfoByUser(
                    url = buildUrl("user/loadInitData"),
                    uid = uid.toString(),
                    userSecretKey = userSecretKey,
                )
            }

            // Only the request throwing leads to showNetError. A response that fails
            // toRollerResult leads to ResultError instead.
            result.onSuccess { response ->
                response.toRollerResult().onSuccess {
                    val data = it.data as NetRollerInitialInfo
                    applyInitialInfo(data)
                }.onFailure {
                    _drawEvent.value = RollerDrawEvent.ResultError
                }
            }.onFailure {
                showNetError()
            }
        }
    }

    fun queryRollerCount() {
        viewModelScope.launch {
            val result = runCatching {
                NetManager.webService.getRollerTimeInfo(
                    url = buildUrl("prize/gettime"),
                    uid = uid.toString(),
                    roomId = roomId,
                    userSecretKey = userSecretKey,
                )
            }

            result.onSuccess { response ->
                response.toRollerResult().onSuccess {
                    val timeInfo = it.data as NetRollerTimeInfo
                    // Drops tasks with status 2, and tasks with awardType 2 whose nextValue is
                    // above the user level minus one. At level 5 the limit is 4, so nextValue 5 is
                    // dropped and nextValue 4 is kept.
                    val list = timeInfo.list.filterNot {
                        it.status == 2 || (it.awardType == 2 && it.nextValue > (UserLevelUtils.getUserLevel() - 1))
                    }
                    // copy keeps every other field of the response and replaces only the list with
                    // the filtered one.
                    _timeInfo.value = timeInfo.copy(list = list)
                }.onFailure {
                    showNetError()
                }
            }.onFailure {
                showNetError()
            }
        }
    }

    fun requestDraw() {
        viewModelScope.launch {
            val result = runCatching {
                NetManager.webService.getRollerDraw(
                    url = buildUrl("prize/lottery"),
                    uid = uid.toString(),
                    roomId = roomId,
                    userSecretKey = userSecretKey,
                )
            }

            result.onSuccess { response ->
                response.toRollerResult().onSuccess {
                    // After the prize is published, the task list is fetched again so that counts
                    // reflect the draw.
                    _prize.value = (it.data as NetRollerDrawResult).toRollerPrize()
                    queryRollerCount()
                }.onFailure { errorResult ->
                    if (errorResult.result == -7) {
                        when (response.position) {
                            -1 -> {
                                _drawEvent.value = RollerDrawEvent.ErrorMessage(
                                    UiText.StringResource(R.string.imi_roller_empty_prompt)
                                )
                            }
                            -2 -> {
                                _drawEvent.value = RollerDrawEvent.ErrorMessage(
                                    UiText.StringResource(R.string.imi_roller_getprize_prompt)
                                )
                            }
                        }
                    } else if (response.result == -9) {
                        _drawEvent.value = RollerDrawEvent.ErrorMessage(
                            UiText.StringResource(R.string.imi_roller_need_refresh)
                        )
                    }
                }
            }.onFailure {
                showNetError()
            }
        }
    }

    fun requestGetRollerTime(rollerPrizeId: Int, lotteryIndex: Int) {
        viewModelScope.launch {
            val result = runCatching {
                NetManager.webService.getRollerAward(
                    url = buildUrl("prize/getonetime"),
                    uid = uid.toString(),
                    roomId = roomId,
                    userSecretKey = userSecretKey,
                    rollerPrizeId = rollerPrizeId,
                    lotteryIndex = lotteryIndex,
                )
            }

            result.onSuccess { response ->
                response.toRollerResult().onSuccess {
                    // Stores the returned task info as is, without the status and level filter.
                    // The queryRollerCount call below then replaces it with a filtered list.
                    _timeInfo.value = it.data as NetRollerTimeInfo
                }.onFailure {
                    // A result of -1000 asks the screen to bind a mobile number, and any other
                    // failure code shows a toast.
                    if (it.result == -1000) {
                        _timeEvent.value = RollerTimeEvent.BindMobile
                    } else {
                        ToastUtil.showShortResource(R.string.imi_roller_get_failed)
                    }
                }
                // Runs after both a successful and a failed claim, as long as the request itself
                // did not throw.
                queryRollerCount()
            }.onFailure {
                showNetError()
            }
        }
    }

    /**
     * Fetches a refreshed wheel from "user/refresh" and applies it through the same 14-prize check
     * as the initial load.
     */
    fun resetRoller() {
        viewModelScope.launch {
            val result = runCatching {
                NetManager.webService.getRollerInitialInfo(
                    url = buildUrl("user/refresh"),
                    uid = uid.toString(),
                    roomId = roomId,
                    userSecretKey = userSecretKey,
                )
            }

            result.onSuccess { response ->
                response.toRollerResult().onSuccess {
                    val data = it.data as NetRollerInitialInfo
                    applyInitialInfo(data)
                }.onFailure {
                    // -8 emits Insufficient, and other failure codes produce no event.
                    if (it.result == -8) {
                        _drawEvent.value = RollerDrawEvent.Insufficient
                    }
                }
            }.onFailure {
                showNetError()
            }
        }
    }
}
