/*
 * Shows a pop-up preview through MessageDialogActivity for a newly received private message while
 * the user is elsewhere in the app. showNotification stops early for a null or empty sender, or
 * when the "custom_notification" preference (default true) is off. It then runs enableDisplay on
 * the calling thread before launching the lookups in appScope. If the conversation or the user
 * comes back null, the attempt ends silently. getMessageContent turns the conversation's latest
 * message into preview text, and the dialog starts only when some text survives its filters.
 */
package com.welvidor.rongim.message

import android.content.SharedPreferences
import app.ui2.ActivityStack
import app.ui2.LogHolder
import app.ui2.ToastUtils
import app.ui2.CommonUtils
import app.chat4.MessageMapper
import app.config.UserCache
import app.unreadcount.SystemUserIds
import com.welvidor.ivp.core.api.model.MessageSection
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.rongim.conversation.ConversationActivity
import com.welvidor.rongim.message.parse.IMMessageParser
import com.welvidor.natives.ivp.chatroom.im.IMUserRepository
import io.rong.imlib.model.Conversation
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rongcloud.ConversationLoader

class InAppNotificationHelper @Inject constructor(
    @DefaultPrefs private val sp: SharedPreferences,
    private val appScope: CoroutineScope,
    private val imUserRepository: IMUserRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
) {

    /**
     * Checks whether a room or conversation screen is anywhere in the activity stack, not only on
     * top; either of them, or paused notifications, suppresses the pop-up.
     */
    private fun enableDisplay(): Boolean {
        val activityStack = ActivityStack.getInstance()
        val isInRoom = activityStack.isInStack(RoomLayoutInitActivity::class.java.name)
        val isInConversation = activityStack.isInStack(ConversationActivity::class.java.name)
        return !isInRoom && !isInConversation && !UserCache.isNotificationPaused
    }

    private fun getMessageContent(conversation: Conversation): String? {
        // A conversation without a latest message gives null, and no dialog is shown.
        return conversation.latestMessage?.let {
            val content = IMMessageParser.getContentFromRawMessage(it)
            val extra = IMMessageParser.getExtraFromRawMessage(it)
            // If the parser yields no content, the result is null, the same as for a filtered LIKE
            // message.
            if (content != null) {
                // LIKE-section messages are previewed only when the current user is not
                // authenticated or the sender is a system user.
                if (CommonUtils.getCurrentUser().isAuthenticated != 1 || SystemUserIds.isSystemUser(conversation.senderUserId) || extra?.section != MessageSection.LIKE.value) {
                    // Logs the parsed content and extra on each preview that passes the section
                    // check, including previews later dropped as too short.
                    LogHolder.logInfo(content.toString(), extra)
                    // Only previews longer than six characters are shown
                    MessageMapper.buildPreviewText(
                        conversation.senderUserId,
                        conversation.targetId,
                        content,
                        extra,
                        received = true
                    ).takeIf { text -> text.length > 6 }
                } else {
                    null
                }
            } else {
                null
            }
        }
    }

    fun showNotification(senderUserId: String?) {
        senderUserId ?: return
        if (senderUserId.isEmpty()) return
        val enableCustomNotification = sp.getBoolean("custom_notification", true)
        if (!enableCustomNotification) return
        if (enableDisplay()) {
            appScope.launch {
                // The conversation is loaded before the user, so a missing conversation skips the
                // user lookup entirely.
                val conversation = ConversationLoader.fetchPrivateConversation(senderUserId) ?: return@launch
                val user = imUserRepository.fetchUserByUid(senderUserId) ?: return@launch
                // A preview "Hello!" (6 characters) comes back null and shows nothing, while
                // "Hello!!" (7) is shown.
                val content = getMessageContent(conversation)
                if (content != null) {
                    // Starts from the application returned by ToastUtils.getApplication(); the
                    // fetched userId fills both id as a Long and imUserId as a String.
                    MessageDialogActivity.start(
                        ToastUtils.getApplication(),
                        IMUser(
                            id = user.userId.toLong(),
                            imUserId = user.userId.toString(),
                            level = user.level,
                            nickname = user.nickname,
                            avatar = user.avatar,
                            avatarId = user.avatarFrameId,
                            vip = user.vip,
                            goodnum = user.goodnum,
                            richlevel = user.richLevel,
                            authentication = user.authentication,
                        ),
                        content
                    )
                }
            }
        }
    }
}
