/*
 * Loads the current user's blacklist from the server and stores it locally. fetchBlackList runs in
 * viewModelScope, so the work is cancelled when the ViewModel is cleared. It awaits
 * requestBlackList and writes to BlacklistDao on the IO dispatcher.
 */
package com.welvidor.natives.ivp.relationship

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkBlackList
import com.welvidor.ivp.core.data.dao.BlacklistDao
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class RelationshipViewModel @Inject constructor(
    private val blackListDao: BlacklistDao,
) : ViewModel() {

    fun fetchBlackList() {
        viewModelScope.launch {
            val blackList = requestBlackList()
            // Any result other than Success is dropped, so a failed fetch keeps the list already
            // stored.
            if (blackList is HttpResult.Success) {
                withContext(Dispatchers.IO) {
                    blackListDao.replaceAll(blackList.data.list)
                }
            }
        }
    }

    private suspend fun requestBlackList(): HttpResult<NetworkBlackList> {
        // Uses the uid from UserDao and the same cmd as BlacklistUseCase, but with flag 0 instead
        // of 1 or 2.
        val map = hashMapOf<String, Any>(
            "userId" to UserDao.getUser().uid,
            "cmd" to 16,
            "flag" to 0,
        )
        Timber.log(message = "LogInterceptor 黑名单列表")
        return dispatchResponse {
            NetManager.getMobileService().blackList(body = NetManager.createStampedRequestBody(map))
        }
    }

}
