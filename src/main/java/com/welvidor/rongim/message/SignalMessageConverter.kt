package com.welvidor.rongim.message

import com.welvidor.ivp.core.api.model.SignalPrefix
import com.welvidor.ivp.core.data.AppDatabase
import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.natives.ivp.common.util.GsonUtil
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.config.SignalMessage
import io.rong.imlib.model.Message
import app.callback.CallbackHub
import app.ui2.ToastUtils

/**
 * 信号消息转换器
 * 负责处理信号消息的解析和转换
 */
object SignalMessageConverter {

    /**
     * 解析信号消息
     * 从融云消息中提取信号消息内容并处理
     */
    fun handleSignalMessage(message: Message) {
        // Content of any other type returns before logging.
        val signalMessage = message.content as? SignalMessage ?: return
        val content = signalMessage.content
        CallbackHub.logInfo()

        // substring(0, 6) needs at least six characters. Content of six or fewer is left
        // untouched.
        if (!content.isNullOrEmpty() && content.length > 6) {
            val prefix = content.substring(0, 6)
            val body = content.removePrefix(prefix)
            // 关注提醒: the new follower is kept as the user's follow message (FollowMessageActivity
            // lists them). The DAO's insert does not suspend: the caller runs this off the main thread.
            if (prefix == SignalPrefix.FOLLOW.value) {
                val follower = GsonUtil.fromJson(body, FollowMsg::class.java) ?: return
                AppDatabase.getInstance(ToastUtils.getApplication()).followMsgDao()
                    .insert(follower.copy(id = 0, timestamp = message.sentTime, selfUserId = UserDao.getUidOrNegative()))
            }
        }
    }
}
