package com.welvidor.ivp.core.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.welvidor.ivp.core.data.dao.AnimationCarDao
import com.welvidor.ivp.core.data.dao.RemoteUserDao
import com.welvidor.ivp.core.util.ObjectBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The app's ObjectBox store (MyObjectBox's model) opens, and AnimationCarDao stores cars and finds
 * one again by its carSn. The manifest's IvpApplication is not in the build yet, hence the plain
 * Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObjectBoxStoreTest {

    @After
    fun closeStore() {
        ObjectBox.boxStore.close()
    }

    @Test
    fun carsStoredAreFoundByCarSn() {
        ObjectBox.initBoxStore(ApplicationProvider.getApplicationContext())

        AnimationCarDao.addCarList(listOf(AnimationCar(carSn = 7, tips = "fast", carType = 1), AnimationCar(carSn = 9, tips = "slow")))

        assertEquals("fast", AnimationCarDao.getCarDesc(7))
        assertTrue(AnimationCarDao.containsCar(9))
        assertFalse(AnimationCarDao.containsCar(8))
        assertEquals(1, AnimationCarDao.getCar(7)?.carType)
    }

    @Test
    fun imUserSavedAgainReplacesTheStoredOne() {
        ObjectBox.initBoxStore(ApplicationProvider.getApplicationContext())

        RemoteUserDao.saveUser(RemoteIMUser(0, "u7", "old", "a.png", 3, 1, 0, 700, 0, 0))
        RemoteUserDao.saveUser(RemoteIMUser(0, "u7", "new", "b.png", 4, 1, 1, 700, 2, 5))

        val user = RemoteUserDao.getUser("u7")
        assertEquals("new", user?.nickname)
        assertEquals(5, user?.avatarFrameId)
        assertEquals(1, ObjectBox.boxStore.boxFor(RemoteIMUser::class.java).all.size)
        assertFalse(RemoteUserDao.containsUser("U7"))
    }
}
