/*
 * Decides whether an incoming RongCloud message is filtered. Call messages never are. Like
 * messages and messages restricted to other source types are, and for those the private
 * conversation's unread status is cleared before true is returned.
 */
package com.welvidor.rongim.message

import app.ui2.CommonUtils
import com.welvidor.ivp.core.api.model.MessageSection
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.rongim.message.parse.IMMessageExtra
import com.welvidor.rongim.message.parse.IMMessageParser
import app.unreadcount.ClearConversationCallback
import app.unreadcount.SystemUserIds
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.suspendCancellableCoroutine

object MessageFilter {

    /**
     * This check needs an authenticated current user and a sender who is not a system user;
     * filterHistoryLikeMessage drops the sender check.
     */
    private fun filterLikeMessage(senderId: String, extra: IMMessageExtra?): Boolean {
        val isOfficalId = CommonUtils.getCurrentUser().isAuthenticated == 1 && (!SystemUserIds.isSystemUser(senderId))
        return isOfficalId && isLikeMessage(extra)
    }

    // 极其简单的字符转数字方法，只考虑阿拉伯数字，没有进位
    private fun getVersionInt(version: String?): Int {
        return if (version.isNullOrEmpty()) {
            1
        } else {
            try {
                version[0].digitToInt()
            } catch (e: Exception) {
                1
            }
        }
    }

    private fun isLikeMessage(extra: IMMessageExtra?): Boolean {
        return extra?.section == MessageSection.LIKE.value
    }

    fun filterHistoryLikeMessage(extra: IMMessageExtra?): Boolean {
        val isOfficalId = CommonUtils.getCurrentUser().isAuthenticated == 1
        return isOfficalId && isLikeMessage(extra)
    }

    suspend fun filterNewMessage(message: Message): Boolean {
        val extra = IMMessageParser.getExtraFromRawMessage(message)
        // A message with no sender counts as filtered, and nothing is cleared for it.
        val senderId = message.senderUserId ?: return true
        if (extra?.section == MessageSection.CALL.value) return false
        if (filterLikeMessage(senderId, extra) || filterOtherFromType(extra)) {
            // The continuation is handed to ClearConversationCallback, so this call resumes only
            // when that callback resumes it.
            suspendCancellableCoroutine<Unit> {
                RongCoreClient.getInstance().clearMessagesUnreadStatus(
                    Conversation.ConversationType.PRIVATE,
                    senderId,
                    ClearConversationCallback(senderId = senderId, continuation = it)
                )
            }
            return true
        }
        return false
    }

    fun filterOtherFromType(extra: IMMessageExtra?): Boolean {
        if (extra == null) {
            return false
        }
        val fromTypes = extra.limit?.fromType
        // For example, version "6" with fromType ["0001"] is filtered unless the app code is
        // "0001".
        return getVersionInt(extra.version) > 5 && fromTypes != null && !fromTypes.contains("0000") && !fromTypes.contains("${IvpCommonUtils.appCode}")
    }

    fun isGreetingMessage(message: Message): Boolean {
        val extra = IMMessageParser.getExtraFromRawMessage(message)
        // （1:常规打招呼,0普通消息,现在空值也认为是普通消息）
        return extra?.greeting == 1
    }


}
