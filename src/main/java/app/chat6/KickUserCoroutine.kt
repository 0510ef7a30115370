/*
 * Sends `norsatiaRepository.requestUserRoomInfo` with `uid`, the target uid and a fixed string
 * key. On success it shows the kick toast and posts a new `OneShot(true)` to `shutUpData`; any
 * other result goes to `handleResult`.
 */
package app.chat6

import app.lazy2.OneShot
import app.network.error.handleResult
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R

internal suspend fun UserManageViewModel.kickUser(
    targetUid: Int
) {
    when (val result =
        norsatiaRepository.requestUserRoomInfo(
            uid,
            targetUid,
            "KICK_REQUEST_KEY_PLACEHOLDER"
        )) {
        is HttpResult.Success -> {
            ToastUtils.showToastResource(R.string.imi_chatroom_kick_success)
            shutUpData.value = OneShot(true)
        }

        else -> result.handleResult()
    }
}
