/*
 * Sends `userRepository.requestCarInfo` with the view model's `uid` and the target uid. On success
 * it shows a toast and posts a new `OneShot(true)` to `shutUpData`; any other result goes to
 * `handleResult`.
 */
package app.chat6

import app.lazy2.OneShot
import app.network.error.handleResult
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R

internal suspend fun UserManageViewModel.followUser(
    targetUid: Int
) {
    when (val result =
            userRepository.requestCarInfo(
                uid,
                targetUid
            )) {
        is HttpResult.Success -> {
            ToastUtils.showToastResource(R.string.imi_toast_attention_following_seccess)
            shutUpData.value = OneShot(true)
        }

        else -> result.handleResult()
    }
}
