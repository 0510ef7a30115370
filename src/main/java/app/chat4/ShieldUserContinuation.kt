/*
 * Toggles whether the conversation's target user is shielded, always choosing the opposite of the
 * current blacklist state. The flag is sent to the server first. Local state changes only on an
 * HTTP success whose result code is 0. In that case it updates the blacklist DAO and shows a
 * toast. It then swaps the shield or unshield system notice at the top of a copied message list,
 * posts that list, and broadcasts an ImShieldEvent on EventBus.
 */
package app.chat4

import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.data.BlockUser
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R
import rongcloud.ImShieldEvent
import kotlinx.coroutines.CoroutineScope
import app.network.error.handleResult
import app.ui2.ToastUtils

internal class ShieldUserContinuation(private val viewModel: PrivateChatViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val blacklistDao = viewModel.blacklistDao
        val isBlocked = viewModel.isInBlacklist()
        // A blocked user is unshielded and an unblocked one is shielded.
        val isShield = !isBlocked
        val targetId = viewModel.targetUser.id.toInt()
        val result = viewModel.userInfoRepository.sendUserFlag(
            uid = viewModel.getUserPrefs().uid,
            open = isShield,
            fid = targetId,
        )
        when (result) {
            is HttpResult.Success -> {
                val data = result.data
                // A nonzero result code means the server refused, so only a failure toast is shown
                // and no local state changes.
                if (data.result != 0) {
                    ToastUtils.showToastResource(R.string.imi_im_defriend_fail)
                    return
                }
                if (isShield) {
                    ToastUtils.showToastResource(com.welvidor.rongim.R.string.shield_success_toast)
                    blacklistDao.insert(
                        BlockUser(
                            userId = targetId,
                            nickname = viewModel.targetUser.nickname,
                            avatar = viewModel.targetUser.avatar,
                            avatarId = viewModel.targetUser.avatarId,
                        )
                    )
                } else {
                    ToastUtils.showToastResource(com.welvidor.rongim.R.string.unshielded_success_toast)
                    blacklistDao.delete(targetId)
                }
                val localSystemMessage = viewModel.localSystemMessage
                val messageUiModels = viewModel.messageList
                // Edits go to this copy; the list it is copied from is not modified.
                val targetList = ArrayList(messageUiModels)
                // Drop the opposite system notice before inserting the new one
                val targetProcessMessageIndex = if (isShield) {
                    messageUiModels.indexOfFirst {
                        return@indexOfFirst localSystemMessage.isUnshieldedMessage(it)
                    }
                } else {
                    messageUiModels.indexOfFirst {
                        return@indexOfFirst localSystemMessage.isShieldMessage(it)
                    }
                }
                if (targetProcessMessageIndex != -1) {
                    targetList.removeAt(targetProcessMessageIndex)
                }
                val message = if (isShield)
                    localSystemMessage.shieldSystemMessage()
                else
                    localSystemMessage.unshieldedSystemMessage()
                val shieldUnshieldedSystemMessage = viewModel.buildMessage(
                    message,
                    MessagePrefix.SYSTEM,
                    0,
                )
                // The current first item's sentTime becomes previousSentTime for the new notice,
                // or 0 when the list is empty.
                val shieldHeader = targetList.firstOrNull()
                val shieldMessageUiModel = MessageMapper.toUiModel(
                    shieldUnshieldedSystemMessage,
                    viewModel.targetUser,
                    previousSentTime = shieldHeader?.sentTime ?: 0L,
                )
                // When the mapper returns null, no notice is inserted, but the list with the old
                // notice removed is still posted.
                shieldMessageUiModel?.let { targetList.add(0, it) }
                viewModel.postMessages(targetList)

                // Sent after the list is posted, carrying the new shield state and the target id.
                org.greenrobot.eventbus.EventBus.getDefault().post(ImShieldEvent(isShield, targetId))
            }

            else -> {
                // Any non-success result goes to handleResult, and the DAO and list stay
                // unchanged.
                handleResult(result)
            }
        }
    }
}
