/*
 * Sends a follow request for another user and, only when it succeeds, shows a short toast and runs
 * the caller's callback. The request runs in the view model's coroutine scope, so it is cancelled
 * when the view model is cleared.
 */
package com.welvidor.natives.ivp.chatroom.rank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.usecase.FollowUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DalsaVoViewModel @Inject constructor(
    private val followUseCase: FollowUseCase,
) : ViewModel() {

    /**
     * Read once when the view model is created, so every follow call sends this same value.
     */
    private val userId = UserDao.getUidOrNegative()

    /**
     * onSuccess is reached only through the ifSuccess branch, on viewModelScope's main dispatcher,
     * so it can touch the UI directly.
     */
    fun follow(targetUserId: Int, onSuccess: () -> Unit) {
        viewModelScope.launch {
            followUseCase.follow(userId, targetUid = targetUserId)
                .ifSuccess {
                    showFollowSuccess(onSuccess, it)
                }
        }
    }

    private fun showFollowSuccess(
        onSuccess: () -> Unit,
        it: HttpResult.Success<*>,
    ) {
        // The toast is shown before the callback runs.
        ToastUtil.showShortIfNotEmpty("关注成功")
        onSuccess.invoke()
    }
}
