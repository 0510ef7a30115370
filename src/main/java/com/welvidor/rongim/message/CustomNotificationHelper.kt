/*
 * Turns the latest message of a private conversation into a popup dialog. getConversation loads
 * the conversation asynchronously from the Rong IM client. If the other user is not yet in
 * RemoteUserDao, it fetches that user from the server and stores it before continuing.
 * getMessageContent then parses the message, filters it, formats the text and opens
 * MessageDialogActivity. enableDisplay is a separate check on open screens and room state; the
 * other methods here do not call it.
 */
package com.welvidor.rongim.message

import com.welvidor.ivp.core.api.model.IMUserListResponse
import com.welvidor.ivp.core.api.model.MessageSection
import com.welvidor.ivp.core.data.dao.RemoteUserDao
import com.welvidor.ivp.core.im.isOfficialAccount
import com.welvidor.ivp.core.util.AppManager
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.Utils
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber
import com.welvidor.natives.ivp.common.util.IMUserConverter
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.conversation.ConversationActivity
import com.welvidor.rongim.conversation.formatMessageText
import com.welvidor.rongim.message.parse.IMMessageParser
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

object CustomNotificationHelper {

    fun getConversation(targetId: String) {
        RongIMClient.getInstance().getConversation(
            Conversation.ConversationType.PRIVATE,
            targetId,
            object : RongIMClient.ResultCallback<Conversation>() {
                override fun onSuccess(conversation: Conversation?) {
                    // A missing conversation ends the flow without a popup.
                    conversation ?: return

                    // Cached users go straight to building the popup, and only unknown ones cost a
                    // network request.
                    if (RemoteUserDao.containsUser(targetId)) {
                        getMessageContent(conversation)
                    } else {
                        requestRemoteUser(targetId, conversation)
                    }
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {}
            })
    }

    private fun requestRemoteUser(targetId: String, conversation: Conversation) {
        val map = HashMap<String, Any>()
        // The request sends a list under userIds, here holding just the one target.
        map["userIds"] = mutableListOf(targetId)
        NetManager.service().fetchUsers(NetManager.requestBody(map))
            .subscribe(object : ApiSubscriber<IMUserListResponse>() {
                override fun onNext(response: IMUserListResponse) {
                    // A response with null data stops the flow, so no popup appears.
                    response.data?.let {
                        RemoteUserDao.saveUsers(it)
                        getMessageContent(conversation)
                    }
                }
            })
    }

    private fun getMessageContent(conversation: Conversation) {
        val myUserId = UserDao.getUserId().toString()
        val messageContent = conversation.latestMessage
        val content = IMMessageParser.getContentFromRawMessage(messageContent)
        val extra = IMMessageParser.getExtraFromRawMessage(messageContent)
        // A null latest message or null parsed content ends here with no popup.
        if (messageContent == null || content == null) return

        val isAuthenticated = UserDao.getUser().isAuthenticated == 1
        val section = extra?.section ?: ""
        // Authenticated users get no popup for "like" messages, except from official accounts
        if (isAuthenticated && !conversation.senderUserId.isOfficialAccount() && section == MessageSection.LIKE.value) {
            return
        }

        Timber.k("$content\n $extra")

        val message =
            formatMessageText(conversation.senderUserId, conversation.targetId, content, extra)
        // If IMUserConverter yields no user for the target, no popup is shown.
        val user = IMUserConverter.toUser(conversation.targetId) ?: return

        // Text of six characters or fewer is dropped: a 6-character message is skipped, while a
        // 7-character one opens the dialog.
        if (message.length > 6) {
            MessageDialogActivity.start(Utils.getApplication(), user, message)
        }
    }

    fun enableDisplay(): Boolean {
        val manager = AppManager.getInstance()
        val roomOpen = manager.isActivityOpen(RoomLayoutInitActivity::class.java.name)
        val conversationOpen = manager.isActivityOpen(ConversationActivity::class.java.name)
        // Any one of the three conditions blocks display: an open room screen, an open
        // conversation screen, or CommonData.isInRoom being true.
        return !roomOpen && !conversationOpen && !CommonData.isInRoom
    }
}
