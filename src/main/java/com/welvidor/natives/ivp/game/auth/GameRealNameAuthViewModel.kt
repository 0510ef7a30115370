/*
 * Submits a real-name check for the current user and reports the outcome through LiveData.
 * submitAuth launches on the injected application scope and calls submitRealNameAuth. When the
 * response status is 1, it shows a success toast and marks the stored user as authenticated;
 * otherwise it shows a failure toast. It then posts true or false to authResult. Request failures
 * are passed to dispatchFailure and post false. The user id sent with every request is read once,
 * when the view model is built.
 */
package com.welvidor.natives.ivp.game.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welvidor.ivp.core.api.model.RealNameAuthResponse
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchFailure
import com.welvidor.natives.ivp.common.http.dispatchRequest
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltViewModel
class GameRealNameAuthViewModel @Inject constructor(
    private val appScope: CoroutineScope,
    private val loggedInUserRepository: LoggedInUserRepository,
) : ViewModel() {

    private val mutableAuthResult = MutableLiveData<Boolean>()
    val authResult = mutableAuthResult as LiveData<Boolean>

    /**
     * Read once at construction, so requests from this instance never see a later change of the
     * logged-in user.
     */
    private val userId = UserDao.getUidOrNegative()

    fun submitAuth(name: String, id: String) {
        // Runs on appScope rather than viewModelScope, so the request and the repository update go
        // on after this view model is cleared.
        appScope.launch {
            when (val result = submitRealNameAuth(name, id)) {
                is HttpResult.Success -> {
                    val success = result.data.status == 1
                    if (success) {
                        ToastUtil.showShortIfNotEmpty("实名认证成功")
                        loggedInUserRepository.updateRealNameAuthenticated()
                    } else {
                        ToastUtil.showShortIfNotEmpty("实名认证未通过")
                    }
                    mutableAuthResult.value = success
                }

                else -> {
                    dispatchFailure(result)

                    mutableAuthResult.value = false
                }
            }
        }
    }

    suspend fun submitRealNameAuth(
        userName: String,
        idCard: String,
    ): HttpResult<RealNameAuthResponse> {
        val map: HashMap<String, Any> = hashMapOf(
            "userId" to userId,
            "idCard" to idCard,
            "userName" to userName,
        )

        return dispatchRequest {
            NetManager.mobileService.realNameAuth(
                requestBody = NetManager.createStampedRequestBody(map)
            )
        }
    }

}
