package app.chatroom3

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.di.ActivityRetainedComponentImpl
import app.di.AppComponent
import app.di.AppTestKit
import app.di.ViewModelCBuilder
import app.di.ViewModelCImpl
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.IvpServer

/**
 * The room's chat send, as the room screen calls it (LiveRoomViewModel made by the app's view-model
 * component): a user with no bound phone and a VIP level below 4 gets the bind-phone event on
 * eventStateFlow, which the room collects, instead of the message going out.
 */
@RunWith(RobolectricTestRunner::class)
class LiveRoomChatSendTest {
    companion object {
        private lateinit var server: IvpServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = IvpServer.start(0)
            System.setProperty("ivp.server.url", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("ivp.server.url")
        }
    }

    /** Robolectric makes a new Application for each test in this process: undo what the last one set. */
    @After
    fun resetApp() = AppTestKit.reset()

    @Test
    fun chatSendWithoutBoundPhoneAsksToBindInsteadOfSending() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val appComponent = (app as GeneratedComponentManagerHolder).componentManager().generatedComponent() as AppComponent
        val viewModels = ViewModelCBuilder(appComponent, ActivityRetainedComponentImpl(appComponent))
            .savedStateHandle(SavedStateHandle(mapOf("roomId" to "100")))
            .viewModelLifecycle(RetainedLifecycleImpl())
            .build() as ViewModelCImpl
        val viewModel = viewModels.getHiltViewModelMap()[LiveRoomViewModel::class.java]!!.get() as LiveRoomViewModel
        val events = mutableListOf<Any>()
        viewModel.viewModelScope.launch { viewModel.eventStateFlow.collect { events.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.sendMessage("hello", 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any>(LiveRoomUiEvent.ShowPhoneBindDialog), events)
    }
}
