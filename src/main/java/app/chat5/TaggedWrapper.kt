package app.chat5

import android.view.View
import android.view.ViewGroup

import app.chat4.ConversationFragment
import upload.CosUploader

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.ivp.core.cos.COSManager
import com.welvidor.rongim.config.CustomSystemMessage

import com.welvidor.rongim.conversationlist.ConversationInfo
import conversation.ConversationUnreadLoader

import rongcloud.ConversationLoader

import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage

import app.ui2.Logs

import app.imuser.UserRepository

// Multi-purpose holder: `tag` selects which role the instance plays.
class TaggedWrapper: COSManager.OnUploadListener {
    /**
     * Stores first as target and second as delegate; the methods below cast them by role, so
     * loadConversation needs a UserRepository target and a ConversationUnreadLoader delegate,
     * while upload callbacks need a CosUploader target and a ConversationFragment delegate.
     */
    constructor(i: Int, first: Any?, second: Any?) {
        tag = i
        target = first
        delegate = second
    }

    /**
     * The group argument is not kept; cls becomes target and view becomes delegate.
     */
    constructor(group: ViewGroup, cls: View, view: View, i: Int) {
        tag = i
        target = cls
        delegate = view
    }

    var target: Any? = null
    var delegate: Any? = null
    val tag: Int

    /**
     * Leaves target and delegate null, so any method that casts them fails on such an instance; b
     * is not stored.
     */
    constructor(i: Int, b: Boolean) {
        tag = i
    }

    /**
     * These fields are not read or written by any method in this class.
     */
    companion object {
        @JvmField
        var lastReport: DataReportResult? = null
        @JvmField
        var instance: TaggedWrapper? = null
    }

    /**
     * Returns null if the conversation lookup or the user lookup gives null, or if
     * toConversationItem finds their ids differ.
     */
    suspend fun loadConversation(userId: String): ConversationInfo? {
        val old_op = this.target as UserRepository
        val ret = ConversationLoader.fetchPrivateConversation(userId) ?: return null
        val ret2 = old_op.fetchUserByUid(userId) ?: return null
        return toConversationItem(ret, ret2)
    }

    /**
     * Joins the fragment's currentVoiceId with the tail of the uploaded path and sends the result
     * as a system message.
     */
    override fun onComplete(uploadedPath: String) {
        val audioSubmitResponse = this.target as CosUploader
        val person = this.delegate as ConversationFragment
        val audioBaseUrl = person.currentVoiceId
        // The kept part starts at the first occurrence of the uploader's user id, the head of its
        // object key, and includes it. For example, ".../123/123-20240101-1.amr" with user id 123
        // gives audioBaseUrl + "123/123-20240101-1.amr".
        val substring =
            uploadedPath.substring(uploadedPath.indexOf(audioSubmitResponse.userId.toString(), 0, false))
        val str = audioBaseUrl + substring
        Logs.tree.debug()
        // Passes the fragment's lastPlayedIndex along with the built URL to the view model.
        person.viewModel.sendSystemMessage(1, person.lastPlayedIndex, str)
    }

    override fun onError() {
        Logs.tree.debug()
    }

    /**
     * Progress updates are ignored.
     */
    override fun onProgress(i: Int) {
    }

    suspend fun toConversationItem(conversation: Conversation, oldUser: RIMUser): ConversationInfo? {
        // The user must be the conversation's target: targetId "42" with userId 42 goes on, but
        // with userId 43 it returns null.
        if (conversation.targetId != oldUser.userId.toString()) {
            return null
        }

        Logs.tree.info()
        val user = IMUser(
            oldUser.userId.toLong(), oldUser.userId.toString(), oldUser.level, oldUser.nickname,
            oldUser.avatar, oldUser.avatarFrameId,
            oldUser.vip, oldUser.goodnum, oldUser.richLevel, oldUser.authentication,
        )

        val repository = this.delegate as ConversationUnreadLoader
        val latestMessage = conversation.latestMessage
        // Only text and custom system messages yield content and extra; any other latest message,
        // or none, gives a pair of nulls.
        val messageText =
            if (latestMessage is TextMessage) Pair(
                latestMessage.content,
                latestMessage.extra
            ) else if (latestMessage is CustomSystemMessage) Pair(
                latestMessage.content,
                latestMessage.extra
            ) else Pair(null as String?, null as String?)
        // The conversation type is passed as its numeric value, not as the enum.
        return repository.toModel(
            conversation.targetId,
            conversation.senderUserId,
            messageText.first,
            messageText.second,
            conversation.sentTime,
            conversation.unreadMessageCount, user,
            conversation.conversationType.value
        )
    }
}
