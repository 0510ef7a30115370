package com.welvidor.rongim.conversation

import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.user.UserDao

internal suspend fun ConversationViewModel.requestSendMessageByIM(
    targetId: String,
    content: String,
    messageType: Int,
    duration: Int,
) {
    dispatchResponse {
        NetManager.getIMService().sendMessage(
            targetId,
            content,
            UserDao.getUser().uid,
            messageType,
            duration,
        )
    }.onSuccess {
        val data = it.data
        // Only result 0 mirrors the message locally and sets hasSentMessage. Result 2 is ignored,
        // 4 sets focused, and any other code shows the server's msg as a toast.
        when (data.result) {
            0 -> {
                // Mirror the sent message into the local conversation
                when (messageType) {
                    0 -> sendLocalMessage(content)
                    1 -> sendLocalMessage(content, MessagePrefix.VOICE, duration)
                }
                hasSentMessage = true
            }
            2 -> Unit
            4 -> _focused.value = true
            else -> ToastUtil.showToast(data.msg)
        }
    }
}
