/*
 * Asks the server whether the current user may publish a post and exposes the answer as a message
 * string. fetchPublishPostPermission launches requestPublishPostPermission in viewModelScope and
 * writes permissionMessage only inside the ifSuccess block.
 */
package com.welvidor.natives.ivp.post

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.SimpleStatus
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.user.UserDao
import kotlinx.coroutines.launch

class PostPermissionViewModel : ViewModel() {
    private val mutablePermissionMessage = MutableLiveData<String>()
    val permissionMessage: LiveData<String> = mutablePermissionMessage

    fun fetchPublishPostPermission() {
        viewModelScope.launch {
            requestPublishPostPermission().ifSuccess {
                // Status 1 becomes an empty string, so observers can tell allowed from refused by
                // emptiness alone. Any other status, e.g. 0, yields the adapted server text to
                // show the user.
                mutablePermissionMessage.value = if (it.data.status == 1) {
                    ""
                } else {
                    it.data.adaptedMessage()
                }
            }
        }
    }

    private suspend fun requestPublishPostPermission(): HttpResult<SimpleStatus> {
        Timber.k("LogInterceptor 发布动态权限")
        // The body carries cmd 18 and the current user's uid, stamped by createStampedRequestBody
        // and sent through dispatchResponse.
        val params = hashMapOf<String, Any>(
            "cmd" to 18,
            "userId" to UserDao.getUser().uid
        )

        return dispatchResponse {
            NetManager.mobileService.publishPostPermission(body = NetManager.createStampedRequestBody(params))
        }
    }
}
