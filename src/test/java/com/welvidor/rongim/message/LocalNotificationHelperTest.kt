package com.welvidor.rongim.message

import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.natives.ivp.chatroom.im.IMUserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A message that comes while the app is in the background posts its sender's profile for the system notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalNotificationHelperTest {
    class Collector {
        val events = mutableListOf<MessageNotificationEvent>()

        @Subscribe
        fun on(event: MessageNotificationEvent) {
            events.add(event)
        }
    }

    /** Knows one user, as the local user table would. */
    private class OneUser(private val user: RIMUser) : IMUserRepository {
        override suspend fun fetchUserByUid(uid: String): RIMUser? = user.takeIf { uid == it.userId.toString() }
        override suspend fun fetchUserById(id: Int): RIMUser? = error("not used")
        override suspend fun getUserById(userId: Int): RIMUser? = error("not used")
        override suspend fun getUsersByIds(userIds: List<Int>): List<RIMUser>? = error("not used")
        override suspend fun getCachedUserById(userId: Int): RIMUser? = error("not used")
        override suspend fun getUserByName(name: String): RIMUser? = error("not used")
        override suspend fun getUserByAccount(account: String): RIMUser? = error("not used")
        override suspend fun cacheUsers(users: List<RIMUser>) = error("not used")
        override suspend fun saveUser(user: RIMUser) = error("not used")
        override suspend fun observeUsers(): Flow<List<RIMUser>>? = error("not used")
    }

    @Test
    fun postsTheSendersProfile() {
        val ann = RIMUser(7, "Ann", "ann.png", 3, 4, 1, 777, 2, 9)
        val helper = LocalNotificationHelper(CoroutineScope(Dispatchers.Unconfined), OneUser(ann))
        val collector = Collector()
        EventBus.getDefault().register(collector)
        try {
            helper.showNotification("7")
            helper.showNotification("8")
        } finally {
            EventBus.getDefault().unregister(collector)
        }

        assertEquals(1, collector.events.size)
        val user = collector.events[0].imUser
        assertEquals(7L, user.id)
        assertEquals("7", user.imUserId)
        assertEquals("Ann", user.nickname)
        assertEquals("ann.png", user.avatar)
        assertEquals(9, user.avatarId)
        assertEquals(777, user.goodnum)
        assertEquals(4, user.richlevel)
    }
}
