/*
 * Turns a conversation's raw fields into a ConversationInfo for the conversation list, or into
 * null when the conversation should be hidden. Each subclass implements mapConversation to pull
 * the target, sender, content and extra strings, time and unread count out of its own source type,
 * and then calls toModel, which holds the shared filtering. For every content-based rejection,
 * toModel calls clearUnreadStatusByType before it returns null. blacklistDao is field-injected and
 * must be set before toModel reaches its final step, because the blocked flag is read from it
 * there.
 */
package com.welvidor.rongim.conversationlist

import com.welvidor.ivp.core.api.model.MessageSection
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.dao.BlacklistDao
import com.welvidor.ivp.core.im.isOfficialAccount
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.clearUnreadStatusByType
import com.welvidor.rongim.conversation.formatMessageText
import com.welvidor.rongim.message.MessageFilter
import com.welvidor.rongim.message.parse.IMMessageParser
import io.rong.imlib.model.Conversation
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class ConversationMapper<Source> {

    @Inject
    lateinit var blacklistDao: BlacklistDao

    /**
     * Runs the blacklist query on the IO dispatcher; any non-null row means blocked, and a null
     * result means not blocked.
     */
    private suspend fun isBlocked(userId: Int) = withContext(Dispatchers.IO) {
        blacklistDao.query(userId)?.let { true } ?: false
    }

    /**
     * @param conversation Source object of conversation, such as RongIM [Conversation]
     */
    abstract suspend fun mapConversation(
        conversation: Source,
        imUser: IMUser,
        type: Int,
    ): ConversationInfo?

    suspend fun toModel(
        targetId: String,
        senderId: String,
        stringContent: String?,
        stringExtra: String?,
        sentTime: Long,
        unreadCount: Int,
        user: IMUser,
        type: Int,
    ): ConversationInfo? {
        // Only PRIVATE and SYSTEM types get past this check; any other type is logged and dropped
        // before any parsing is done.
        if (type != Conversation.ConversationType.PRIVATE.value &&
            type != Conversation.ConversationType.SYSTEM.value
        ) {
            Timber.w("unsupported conversation type: $type")
            return null
        }
        // The current uid is turned into a string so that it can be compared directly with
        // senderId to decide whether the message is outgoing.
        val selfUid = UserDao.getUidOrNegative().toString()
        val isOutgoing = selfUid == senderId
        val imMessageContent = IMMessageParser.stringContentToIMMessageContent(stringContent)
        val imMessageExtra = IMMessageParser.stringExtraToIMMessageExtra(stringExtra)

        // Both a null raw string and a string the parser cannot turn into content end up here; the
        // unread status is cleared so that a hidden conversation does not keep counting.
        if (stringContent == null || imMessageContent == null) {
            Timber.d("filter source [content null]: $targetId")
            clearUnreadStatusByType(targetId, type, true)
            return null
        }
        val isSystemConverstaion = type == Conversation.ConversationType.SYSTEM.value
        val isAuthenticatedUser = UserDao.getUser().isAuthenticated == 1
        // A missing extra or a missing section falls back to an empty string, so the like check
        // below always compares against a String.
        val section = imMessageExtra?.section ?: ""

        // Like messages are hidden only when all four conditions hold: the conversation is not a
        // system one, isAuthenticated equals 1, isOfficialAccount(selfUid) is false, and the
        // section equals MessageSection.LIKE.value.
        if (!isSystemConverstaion &&
            isAuthenticatedUser &&
            !isOfficialAccount(selfUid) &&
            section == MessageSection.LIKE.value
        ) {
            Timber.d("filter source [like]: $targetId")
            clearUnreadStatusByType(targetId, type, true)
            return null
        }
        if (MessageFilter.filterOtherFromType(imMessageExtra)) {
            Timber.d("filter source [fromType]: $targetId")
            clearUnreadStatusByType(targetId, type, true)
            return null
        }
        Timber.d("$selfUid's message extra: $imMessageExtra")
        val messageText = formatMessageText(
            senderId,
            targetId,
            imMessageContent,
            imMessageExtra,
        )

        // isBlocked receives targetId.toInt(), so targetId must be a decimal integer string by the
        // time a conversation reaches this point.
        return ConversationInfo(
            type = type,
            user = user,
            outgoing = isOutgoing,
            messageText = messageText,
            sentTime = sentTime,
            unreadCount = unreadCount,
            blocked = isBlocked(targetId.toInt()),
        ).also {
            Timber.i(it.toString())
        }
    }
}
