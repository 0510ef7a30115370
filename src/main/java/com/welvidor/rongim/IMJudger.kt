package com.welvidor.rongim

import com.welvidor.natives.ivp.user.UserDao

/** Tells the logged-in user's own IM messages from the peer's. */
object IMJudger {
    /** True when [senderId] is not the logged-in user's uid. */
    @JvmStatic
    fun isNotSenderSelf(senderId: String?): Boolean = senderId != UserDao.getUserId().toString()
}
