@file:JvmName("IMConversations")

package com.welvidor.rongim

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The connected user's conversations of [type] (a ConversationType value), newest first; null
 * when IM is not connected. [fromUserId] is the signed-in user the list is read for.
 */
suspend fun getConversationListSuspend(fromUserId: Long, type: Int): List<Conversation>? =
    suspendCancellableCoroutine { cont ->
        RongCoreClient.getInstance().getConversationList(
            object : IRongCoreCallback.ResultCallback<List<Conversation>>() {
                override fun onSuccess(t: List<Conversation>?) {
                    if (cont.isActive) cont.resume(t)
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                    if (cont.isActive) cont.resume(null)
                }
            },
            Conversation.ConversationType.setValue(type),
        )
    }

/** The private conversation with [targetId]; null when there is none or IM is not connected. */
suspend fun getConversationSuspend(targetId: String): Conversation? =
    suspendCancellableCoroutine { cont ->
        RongCoreClient.getInstance().getConversation(
            Conversation.ConversationType.PRIVATE,
            targetId,
            object : IRongCoreCallback.ResultCallback<Conversation>() {
                override fun onSuccess(t: Conversation?) {
                    if (cont.isActive) cont.resume(t)
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {
                    if (cont.isActive) cont.resume(null)
                }
            },
        )
    }
