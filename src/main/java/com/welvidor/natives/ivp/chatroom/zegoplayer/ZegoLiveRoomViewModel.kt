/*
 * Supplies a Zego token to the live room, either from the copy held in LivePlayerConfig or by
 * requesting one for the user's uid through ZegoTokenUseCase and mapping the reply with
 * ZegoTokenMapper. A new non-empty token is written back to LivePlayerConfig, so later calls reuse
 * it until clearToken drops it.
 */
package com.welvidor.natives.ivp.chatroom.zegoplayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.chatroom.LivePlayerConfig
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ZegoLiveRoomViewModel @Inject constructor(
    private val livePlayerConfig: LivePlayerConfig,
    private val zegoTokenUseCase: ZegoTokenUseCase,
) : ViewModel() {
    /**
     * Read once when the view model is built, so every token request uses this user's uid.
     */
    private val user = UserDao.getUser()

    fun clearToken() {
        livePlayerConfig.clearToken()
    }

    fun loadZegoToken(
        onSuccess: (token: String) -> Unit,
        onError: () -> Unit,
    ) {
        val cachedToken = livePlayerConfig.token
        // A null or empty cached value falls through to a network request.
        if (!cachedToken.isNullOrEmpty()) {
            livePlayerConfig.token?.let {
                Timber.i("use cached zego token")
                onSuccess.invoke(it)
                return
            }
        }
        viewModelScope.launch {
            val tokenResponse = zegoTokenUseCase.requestZegoToken(user.uid)
            if (tokenResponse is HttpResult.Success) {
                val tokenValue =
                    ZegoTokenMapper().map(
                        tokenResponse.data,
                    ).token
                // The mapper turns a missing token into an empty string, so this check treats both
                // cases as an error.
                if (tokenValue.isEmpty()) {
                    onError.invoke()
                } else {
                    Timber.i("new zego token")
                    onSuccess.invoke(tokenValue)
                    livePlayerConfig.updateToken(tokenValue)
                }
            } else {
                onError.invoke()
            }
        }
    }
}
