package com.welvidor.ivp.core.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's Room database: the blacklist DAO replaces the stored list and reads users back by id.
 * The manifest's IvpApplication is not in the build yet, hence the plain Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    @Test
    fun blacklistReplacedAndQueried() = runBlocking {
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).blacklistDao()
        dao.insert(BlockUser(userId = 1, nickname = "old", avatar = "", avatarId = 0))

        dao.replaceAll(listOf(BlockUser(userId = 2, nickname = "two", avatar = "a2", avatarId = 5)))

        assertNull(dao.query(1))
        assertEquals("two", dao.query(2)?.nickname)
        assertEquals(5, dao.query(2)?.avatarId)
        assertEquals(1, dao.all().size)
    }
}
