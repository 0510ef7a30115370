package app.family

import androidx.lifecycle.viewModelScope
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import util.AppUtils

/** A family's home (IvpFamilyHomeActivity): join it, check in, and its home shows the member checked in. */
@RunWith(RobolectricTestRunner::class)
class HomeHintViewModelTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aJoinedMemberChecksInOnce() {
        val me = AppTestKit.signIn(server)
        val model = AppTestKit.viewModel(HomeHintViewModel::class.java)
        val family = AppUtils.buildFamilyRequest(model.userId, 1)

        model.viewModelScope.launch { model.requestJoinFamily(family) }
        waitFor { model.toast.value != null }
        assertEquals(1, me.familyId)

        model.viewModelScope.launch { model.requestCheckIn(family) }
        waitFor { model.checkInResult.value == CheckInSuccess }
        model.viewModelScope.launch { model.requestFamilyInfo(family) }
        waitFor { model.checkInResult.value is FamilyHomeData }
        val home = (model.checkInResult.value as FamilyHomeData).data
        assertEquals(listOf(1, 1), listOf(home.isFamilyMember, home.isSignedToday))
    }
}
