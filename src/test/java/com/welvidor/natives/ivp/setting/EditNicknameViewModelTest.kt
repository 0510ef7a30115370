package com.welvidor.natives.ivp.setting

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.user.UserDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Editing the profile's nickname (IvpEditNickActivity): the server keeps it and so does the app's user. */
@RunWith(RobolectricTestRunner::class)
class EditNicknameViewModelTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aNewNicknameIsKeptByTheServerAndTheApp() {
        val me = AppTestKit.signIn(server)
        val model = AppTestKit.viewModel(EditNicknameViewModel::class.java)

        model.modifyNickname("Sunny")
        waitFor { model.modifyResult.value != null }
        assertEquals("Sunny", me.nickname)
        assertEquals("Sunny", UserDao.getUser().nickName)
    }
}
