/*
 * Sends a shield or unshield flag for viewModel.userId on behalf of the logged-in user. When the
 * server accepts it, the change is mirrored locally: the blacklist DAO gains or loses the user,
 * profileInfoState gets the new shieldIM value, and an ImShieldEvent is posted on the default
 * EventBus. A non-zero result only shows a failure toast, and any non-success HTTP result goes to
 * handleResult.
 */
package profile

import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.data.BlockUser
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R
import app.network.error.handleResult
import org.greenrobot.eventbus.EventBus
import rongcloud.ImShieldEvent
import app.ui2.ToastUtils

class BlacklistToggleCoroutine(
    private val viewModel: ProfileViewModel,
    private val shield: Boolean
) {
    suspend fun run() {
        val dao = viewModel.blacklistDao
        val targetId = viewModel.userId
        requestResult {
            viewModel.profileRepository.sendUserFlag(viewModel.loggedInUserPrefs.uid, shield, targetId) as ResponseInfo<SimpleResult>
        }.let { result ->
            when (result) {
                is HttpResult.Success -> {
                    val data = result.data
                    // A result of 0 is the only accepted value, and the DAO, state and event are
                    // touched only on this branch.
                    if (data.result == 0) {
                        if (shield) {
                            ToastUtils.showToastResource(com.welvidor.rongim.R.string.shield_success_toast)
                            // The blocked-user row is built from the current profile, so nothing
                            // is inserted when profileInfo has no value.
                            viewModel.profileInfo.value?.let { info ->
                                dao.insert(
                                    BlockUser(
                                        targetId,
                                        info.nickname,
                                        info.avatar,
                                        info.avatarId
                                    )
                                )
                            }
                        } else {
                            ToastUtils.showToastResource(com.welvidor.rongim.R.string.unshielded_success_toast)
                            dao.delete(targetId)
                        }

                        viewModel.profileInfoState.value = viewModel.profileInfo.value?.copy(shieldIM = shield)
                        EventBus.getDefault().post(ImShieldEvent(shield, viewModel.userId))
                    } else {
                        ToastUtils.showToastResource(R.string.imi_im_defriend_fail)
                    }
                }
                else -> result.handleResult()
            }
        }
    }
}
