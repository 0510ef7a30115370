package com.welvidor.natives.ivp.mainpage.signin

import app.di.AppSingletons
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.signin.SignInPeriod
import java.time.LocalDate
import java.time.YearMonth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The daily sign-in (SignInViewModel): the week's prizes and the month's signed days, and the entry the mine page shows. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun load(): SignInModel {
        val model = AppTestKit.viewModel(SignInViewModel::class.java)
        model.loadSignInData()
        waitFor { model.signInModel.value != null }
        return model.signInModel.value!!
    }

    @Test
    fun signingInMarksTodayAndTheEntryShowsItsPrize() {
        AppTestKit.signIn(server)
        val before = load()
        val entries = AppSingletons.get(AppTestKit.component, SignInRepository::class.java) { error("made by the view model") }
        assertEquals(SignInPeriod.NOT_SIGNED, before.status)
        assertEquals(YearMonth.now(), before.currentMonth)
        assertEquals(7, before.weekInfo.size)
        assertTrue(before.weekInfo.none { it.signedIn } && before.monthSignedDateList.isEmpty())
        assertEquals(MineSignInEntryInfo(before.weekInfo[0].prizeDesc, SignInPeriod.NOT_SIGNED), entries.entryState.value)

        val model = AppTestKit.viewModel(SignInViewModel::class.java)
        model.signIn()
        waitFor { model.signInSuccess.value != null }
        val after = load()
        val today = LocalDate.now().dayOfWeek.value - 1
        assertEquals(SignInPeriod.SIGNED, after.status)
        assertEquals(listOf(LocalDate.now()), after.monthSignedDateList)
        assertEquals(listOf(today), after.weekInfo.indices.filter { after.weekInfo[it].signedIn })
        assertEquals(MineSignInEntryInfo(after.weekInfo[today].prizeDesc, SignInPeriod.SIGNED), entries.entryState.value)
    }
}
