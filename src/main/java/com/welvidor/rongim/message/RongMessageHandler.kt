package com.welvidor.rongim.message

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.event.ReceiveMessageEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import com.welvidor.natives.ivp.chatroom.im.IMUserRepository
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.welvidor.rongim.config.SignalMessage
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.chat4.MessageMapper
import app.unreadcount.UnreadCountStore
import app.ui2.ActivityStack
import app.callback.CallbackHub
import app.ui2.CommonUtils

/**
 * 融云消息处理器
 * 负责处理接收到的融云消息，包括消息过滤、通知显示等功能
 */
@Singleton
class RongMessageHandler @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val localNotificationHelper: LocalNotificationHelper,
    private val inAppNotificationHelper: InAppNotificationHelper,
    private val appScope: CoroutineScope,
    private val imUserRepository: IMUserRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val imUnreadRepository: UnreadCountStore
) {
    /**
     * There is no replay and 64 extra slots. With no collector, emitted events are dropped. emit
     * suspends only once 64 events are waiting on a slow collector.
     */
    private val _receiveMessageEvent = MutableSharedFlow<ReceiveMessageEvent>(0, 64)

    val receiveMessageEvent: SharedFlow<ReceiveMessageEvent> = _receiveMessageEvent.asSharedFlow()

    /**
     * A single listener instance is needed so that the remove call in addReceiveMessageListener
     * matches the one added before.
     */
    private val messageReceiver by CommonUtils.unsafeLazy {
        object : OnReceiveMessageWrapperListener() {
            override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
                if (message == null) {
                    return
                }
                CallbackHub.logInfo()
                onReceiveMessage(message)
            }
        }
    }

    private fun onReceiveMessage(message: Message) {
        appScope.launch {
            // 信号消息（关注提醒）is no chat message: it is handled and goes no further.
            if (message.content is SignalMessage) {
                withContext(Dispatchers.IO) { SignalMessageConverter.handleSignalMessage(message) }
                return@launch
            }
            // 消息过滤
            if (MessageFilter.filterNewMessage(message)) {
                return@launch
            }

            // 发射消息事件
            val isMessageNotIrregular = message.objectName != "s:imi"
            val event = ReceiveMessageEvent(message, isMessageNotIrregular)
            _receiveMessageEvent.emit(event)

            // 更新未读消息数
            if (message.messageDirection != Message.MessageDirection.SEND && isMessageNotIrregular) {
                // Only received messages that are not "s:imi" raise the unread count. Greeting
                // messages are included.
                imUnreadRepository.incrementConversationUnreadCount(message)
            }

            // Sent messages stop here, after the event and the unread step.
            if (message.messageDirection == Message.MessageDirection.SEND) {
                return@launch
            }

            // 消息处理
            if (!isMessageNotIrregular || MessageFilter.isGreetingMessage(message)) return@launch

            if (loggedInUserRepository.isTeenagerModeOn) {
                // 青少年模式下不显示通知
                return@launch
            }

            // In the background, only the system notification is shown. The in-app notice and the
            // invite dialog are skipped.
            if (CommonUtils.isAppInBackground(applicationContext)) {
                localNotificationHelper.showNotification(message.senderUserId)
                return@launch
            }

            // 显示应用内通知
            inAppNotificationHelper.showNotification(message.senderUserId)

            val topActivity = ActivityStack.getInstance().getTopActivity()
            if (topActivity is FragmentActivity) {
                // 检查是否能显示邀请房间对话框
                if (!InviteRoomHelper.showInviteRoomDialog(topActivity)) return@launch

                // A sender that cannot be fetched gets no dialog.
                imUserRepository.fetchUserByUid(message.senderUserId)?.let { imUser ->
                    val messageUiModel = MessageMapper.toUiModel(
                        message,
                        IMUser(
                            imUser.userId.toLong(),
                            imUser.userId.toString(),
                            imUser.level,
                            imUser.nickname,
                            imUser.avatar,
                            imUser.avatarFrameId,
                            imUser.vip,
                            imUser.goodnum,
                            imUser.richLevel,
                            imUser.authentication
                        ),
                        0L
                    )
                    // Only room messages open the invite dialog.
                    if (messageUiModel is MessageUiModel.Room) {
                        InviteRoomHelper.showInviteDialog(topActivity, imUser, messageUiModel)
                    }
                }
            }
        }
    }

    /**
     * 添加消息接收监听器
     */
    fun addReceiveMessageListener() {
        // 移除旧的监听器
        RongCoreClient.removeOnReceiveMessageListener(messageReceiver)

        // 添加新的监听器
        RongCoreClient.addOnReceiveMessageListener(messageReceiver)
    }

    /**
     * Sends message through the IM client and returns when it answers. The sent copy then takes the
     * way of a received message (event, then the stop for sent messages), so that the open
     * conversation shows it; a failed send is only logged.
     */
    suspend fun sendMessage(message: Message) {
        val sent = suspendCancellableCoroutine<Message?> { continuation ->
            RongCoreClient.getInstance().sendMessage(message, null, null, object : IRongCoreCallback.ISendMessageCallback {
                override fun onAttached(message: Message?) {}

                override fun onSuccess(message: Message?) {
                    if (continuation.isActive) continuation.resume(message)
                }

                override fun onError(message: Message?, errorCode: IRongCoreEnum.CoreErrorCode?) {
                    CallbackHub.logInfo()
                    if (continuation.isActive) continuation.resume(null)
                }
            })
        }
        sent?.let { onReceiveMessage(it) }
    }

    /**
     * The conversation screen's model of message; content that the mapper cannot read shows as
     * plain chat text.
     */
    fun toUiModel(message: Message): MessageUiModel {
        val peer = IMUser(imUserId = message.targetId ?: "")
        return MessageMapper.toUiModel(message, peer, 0L) ?: MessageUiModel.Chat().apply {
            targetId = message.targetId ?: ""
            senderId = message.senderUserId ?: ""
            sentTime = message.sentTime
            rongMessage = message
            this.peer = peer
        }
    }
}
