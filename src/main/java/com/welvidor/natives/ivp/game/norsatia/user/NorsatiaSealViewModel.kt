/*
 * Sends a seal request from the signed-in user, read from UserDao, to the target user whose id and
 * nickname come from the fragment arguments. Each requestSeal call runs in its own coroutine in
 * viewModelScope, and the only failure handled here, code 10431, shows a toast.
 */
package com.welvidor.natives.ivp.game.norsatia.user

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.http.onFailureAndDispatch
import com.welvidor.natives.ivp.common.usecase.SealParams
import com.welvidor.natives.ivp.common.usecase.SealUseCase
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NorsatiaSealViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sealUseCase: SealUseCase,
) : ViewModel() {

    /**
     * requireNotNull makes construction throw IllegalArgumentException when userId or nickname is
     * missing.
     */
    private val userId = requireNotNull(savedStateHandle.get<Int>("userId"))
    private val nickname = requireNotNull(savedStateHandle.get<String>("nickname"))
    /**
     * Fetched once at construction and used as the sender in every request.
     */
    private val user: User = UserDao.getUser()

    fun getNickname(): String {
        return nickname
    }

    fun requestSeal(sealId: Int) {
        // viewModelScope cancels the call if the view model is cleared; repeated calls are not
        // merged, so each one sends its own request.
        viewModelScope.launch {
            sealUseCase.requestSeal(
                SealParams(
                    sealId = sealId,
                    userId = user.uid,
                    nickname = user.nickName,
                    targetId = userId,
                    targetNickname = nickname,
                    roomId = "SEAL_KEY_PLACEHOLDER",
                ),
            ).onFailureAndDispatch { error ->
                // 10431 余额不足
                if (error.code == 10431) {
                    // Failures with other codes get no handling in this block.
                    ToastUtil.showShortResource(R.string.imi_const_tip_charge)
                }
            }
        }
    }
}
