package app.unreadcount

import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Unread private messages per conversation (keyed by the other user's IM id), as the IM client
 * counts them, kept here for the screens that show them.
 */
class UnreadCountStore(
    applicationScope: CoroutineScope,
    loggedInUserRepository: LoggedInUserRepository,
) {
    val scope: CoroutineScope = applicationScope

    private val mutableConversationUnread = MutableStateFlow<Map<String, Int>>(emptyMap())

    private val mutableChatUnread = MutableStateFlow(0)

    /** Unread private messages over all conversations, as the IM client last counted them ([refreshUnread]). */
    val chatUnread: StateFlow<Int> = mutableChatUnread

    /** Asks the IM client for its total unread count (the last count stays when it cannot answer). */
    suspend fun refreshUnread() {
        mutableChatUnread.value = suspendCancellableCoroutine<Int?> { continuation ->
            RongCoreClient.getInstance().getTotalUnreadCount(
                object : IRongCoreCallback.ResultCallback<Int>() {
                    override fun onSuccess(t: Int?) {
                        if (continuation.isActive) continuation.resume(t)
                    }

                    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                        if (continuation.isActive) continuation.resume(null)
                    }
                },
            )
        } ?: return
    }

    /** One more unread message in the conversation that message belongs to. */
    fun incrementConversationUnreadCount(message: Message) {
        val targetId = message.targetId ?: return
        mutableConversationUnread.update { it + (targetId to (it[targetId] ?: 0) + 1) }
    }

    /** The IM client's unread count of the conversation with imUserId (the kept count when it cannot answer). */
    suspend fun getUnreadCount(imUserId: String): Int {
        val count = suspendCancellableCoroutine<Int?> { continuation ->
            RongCoreClient.getInstance().getUnreadCount(
                Conversation.ConversationType.PRIVATE,
                imUserId,
                object : IRongCoreCallback.ResultCallback<Int>() {
                    override fun onSuccess(t: Int?) {
                        if (continuation.isActive) continuation.resume(t)
                    }

                    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                        if (continuation.isActive) continuation.resume(null)
                    }
                },
            )
        } ?: return mutableConversationUnread.value[imUserId] ?: 0
        mutableConversationUnread.update { it + (imUserId to count) }
        return count
    }

    /** Marks the conversation with imUserId read, in the IM client and here. */
    fun clearUnreadForUser(imUserId: String) {
        RongCoreClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, imUserId, null)
        mutableConversationUnread.update { it - imUserId }
    }
}
