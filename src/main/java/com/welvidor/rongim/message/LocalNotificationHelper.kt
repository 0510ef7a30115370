/*
 * Posts a MessageNotificationEvent on the default EventBus for a message from the given sender,
 * and any subscriber to that event handles the display. A null or empty sender id stops at once.
 * Otherwise the user is looked up in appScope and copied field by field into an IMUser, and an
 * unknown user posts nothing.
 */
package com.welvidor.rongim.message

import org.greenrobot.eventbus.EventBus
import com.welvidor.ivp.core.data.IMUser
import kotlinx.coroutines.CoroutineScope
import com.welvidor.natives.ivp.chatroom.im.IMUserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class LocalNotificationHelper @Inject constructor(
    private val appScope: CoroutineScope,
    private val imUserRepository: IMUserRepository,
) {

    fun showNotification(senderUserId: String?) {
        senderUserId ?: return
        if (senderUserId.isEmpty()) return
        appScope.launch {
            val user = imUserRepository.fetchUserByUid(senderUserId) ?: return@launch
            EventBus.getDefault().post(MessageNotificationEvent(
                IMUser(id = user.userId.toLong(),
                    imUserId = user.userId.toString(),
                    level = user.level,
                    nickname = user.nickname,
                    avatar = user.avatar,
                    avatarId = user.avatarFrameId,
                    vip = user.vip,
                    goodnum = user.goodnum,
                    richlevel = user.richLevel,
                    authentication = user.authentication)
            ))
        }
    }
}
