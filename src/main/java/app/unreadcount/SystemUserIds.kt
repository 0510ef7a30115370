package app.unreadcount

import com.welvidor.ivp.core.im.isOfficialAccount
import com.welvidor.ivp.core.im.officialAccountIds

/** The IM ids of the app's own accounts (notices, system messages), which are no ordinary chats. */
object SystemUserIds {
    /** Conversations that a list of chats with people leaves out. */
    val ignoredUserIds: List<String> = officialAccountIds

    fun isSystemUser(userId: String?): Boolean = userId != null && isOfficialAccount(userId)
}
