/*
 * On success, stores the session call's Zego token in livePlayerConfig, with null becoming an
 * empty string. A failure keeps the previous token.
 */
package mainpage

import com.welvidor.natives.ivp.mainpage.MainViewModel
import com.welvidor.ivp.core.api.model.NetworkZegoToken
import com.welvidor.natives.ivp.common.bean.HttpResult

internal suspend fun MainViewModel.fetchZegoToken(userId: Int) {
    val res = sessionStore.postUserSession(userId)
    if (res is HttpResult.Success) {
        livePlayerConfig.zegoToken = res.data.zegoToken ?: ""
    }
}
