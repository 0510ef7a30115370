/*
 * Obtains a Zego RTC token and caches it in GiftConfig.label. requestZegoToken reuses a non-empty
 * cached value at once. Otherwise it requests a token for the user's uid inside viewModelScope and
 * reports through onSuccess or onFailure.
 */
package chatroom.zegoevent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import app.chatroom.GiftConfig
import app.ui2.LogHolder
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoTokenUseCase
import com.welvidor.natives.ivp.common.bean.HttpResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ZegoTokenViewModel @Inject constructor(
    val livePlayerConfig: GiftConfig,
    val liveRepository: ZegoTokenUseCase,
) : ViewModel() {

    /**
     * Read once at construction, so requests use the uid of the user at that time.
     */
    val user: User = CommonUtils.getUser()

    fun requestZegoToken(onFailure: () -> Unit, onSuccess: (String) -> Unit) {
        var rtcToken: String? = null
        if (livePlayerConfig.label.isNullOrEmpty()) {
            viewModelScope.launch {
                // Runs in viewModelScope, so the callbacks run on the main dispatcher, and none
                // runs after the ViewModel is cleared.
                when (val result = liveRepository.requestZegoToken(user.uid)) {
                    is HttpResult.Success -> {
                        val zegoTokenValue = result.data.zegoToken ?: ""
                        // A null or empty token counts as failure, like any non-Success result.
                        if (zegoTokenValue.isNotEmpty()) {
                            rtcToken = zegoTokenValue
                            LogHolder.logInfo { "request rtcToken success" }
                            rtcToken?.let(onSuccess)
                            // Cached only after onSuccess returns, so later calls skip the
                            // request.
                            livePlayerConfig.label = rtcToken
                        } else {
                            onFailure()
                        }
                    }

                    else -> {
                        onFailure()
                    }
                }
            }
        } else {
            rtcToken = livePlayerConfig.label
            LogHolder.logInfo { "use cached rtcToken" }
            // On this path onSuccess runs synchronously, before requestZegoToken returns.
            rtcToken?.let(onSuccess)
        }
    }
}
