/*
 * Sends a nickname change through the use case while toggling the shared loading flag. On success
 * it writes the new name to the logged-in user repository and to UserDao, records the change time,
 * then emits a true Event on modifyResult. A failed result goes to dispatchResponse and leaves
 * every stored copy unchanged.
 */
package com.welvidor.natives.ivp.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class EditNicknameViewModel @Inject constructor(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val modifyUserInfoUseCase: ModifyUserInfoUseCase,
) : BaseViewModel() {

    private val mutableModifyResult = MutableLiveData<Event<Boolean>>()
    val modifyResult: LiveData<Event<Boolean>> = mutableModifyResult

    fun modifyNickname(nickname: String) {
        loading.value = true
        viewModelScope.launch {
            val result = modifyUserInfoUseCase.modifyNickname(nickname)
            // Loading is cleared before the branch, so it ends on both the success and the failure
            // path.
            loading.value = false

            if (result !is HttpResult.Success) {
                dispatchResponse(result)
                return@launch
            }

            // Local copies are updated only after the server has accepted the change, and before
            // the event fires.
            loggedInUserRepository.updateNickname(nickname)
            UserDao.setNickName(nickname)
            modifyUserInfoUseCase.saveModifyNicknameTime()
            mutableModifyResult.value = Event(true)
        }
    }
}
