/*
 * Fetches a COS credential for the current user and reports it through optional callbacks.
 * fetchCosCredential launches in viewModelScope, so the request is cancelled when the view model
 * is cleared. Any result other than success goes to handleError before onError is called.
 */
package com.welvidor.natives.ivp.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.handleError
import kotlinx.coroutines.launch

class MediaUploadViewModel : ViewModel() {
    fun fetchCosCredential(
        onSuccess: ((cred: Credential) -> Unit)? = null,
        onError: (() -> Unit)? = null,
    ) {
        viewModelScope.launch {
            // Either callback may be null, and then that outcome is handled without being
            // reported.
            when (val response = requestCosCredential()) {
                is HttpResult.Success -> onSuccess?.invoke(response.data)
                else -> {
                    handleError(response)
                    onError?.invoke()
                }
            }
        }
    }

    private suspend fun requestCosCredential(): HttpResult<Credential> {
        // The request carries the current user's uid from CommonData and a fixed cmd value of 10.
        val map =
            hashMapOf<String, Any>(
                "userId" to CommonData.currentUser.uid,
                "cmd" to 10,
            )
        return dispatchResponse {
            NetManager.mobileService.cosCredential(body = NetManager.createStampedRequestBody(map))
        }
    }
}
