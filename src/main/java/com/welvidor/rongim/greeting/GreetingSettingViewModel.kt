/*
 * Sends a greeting text to the server through a shared request use case and reports the outcome as
 * LiveData. saveGreeting launches in viewModelScope, awaits sendGreeting, then publishes the sent
 * text on success or the server message on a -505 failure; every other result goes to
 * dispatchResponse.
 */
package com.welvidor.rongim.greeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GreetingSettingViewModel @Inject constructor(
    private val useCase: EmptyDataUseCase,
) : ViewModel() {

    private val greetingData = MutableLiveData<String>()
    val greeting: LiveData<String> = greetingData

    private val errorMessageData = MutableLiveData<String>()
    val errorMessage: LiveData<String> = errorMessageData

    fun saveGreeting(content: String) {
        viewModelScope.launch {
            when(val response =  sendGreeting(content)) {
                is HttpResult.Success -> {
                    // Set only after the server accepts the request, so observers never see an
                    // unsaved greeting; viewModelScope runs on the main thread, which setting
                    // .value requires.
                    greetingData.value = content
                }
                is HttpResult.Failure -> when (response.code) {
                    -505 -> {
                        // handle error

                        errorMessageData.value = response.message
                    }
                    else -> dispatchResponse(response)
                }
                else -> dispatchResponse(response)
            }
        }
    }

    /**
     * Builds the request body from the current user id, a fixed cmd of 1 and the text exactly as
     * given.
     */
    private suspend fun sendGreeting(content: String) = useCase.doRequest(
        2470, hashMapOf(
            "userId" to UserDao.getUidOrNegative(),
            "cmd" to 1,
            "content" to content,
        )
    )
}
