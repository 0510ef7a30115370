@file:JvmName("UnreadCounts")

package com.welvidor.natives.ivp.common

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Unread messages of the private conversation with the user [userId] (the IM target id is the user
 * id as text), as the IM client counts them; 0 when the client cannot answer.
 */
suspend fun getUnreadCount2(userId: Int): Int =
    suspendCancellableCoroutine { cont ->
        RongCoreClient.getInstance().getUnreadCount(
            Conversation.ConversationType.PRIVATE,
            userId.toString(),
            object : IRongCoreCallback.ResultCallback<Int>() {
                override fun onSuccess(t: Int?) {
                    if (cont.isActive) cont.resume(t ?: 0)
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                    if (cont.isActive) cont.resume(0)
                }
            },
        )
    }
