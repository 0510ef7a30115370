package app.blacklist

import androidx.lifecycle.viewModelScope
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.ivp.core.data.BlockUser
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The main page's start (IvpMainActivity: messageViewModel.refresh()): the user's blacklist on the
 * server replaces the stored one, which the private chat reads to tell a blocked peer.
 */
@RunWith(RobolectricTestRunner::class)
class BlacklistRefreshTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theServersBlacklistReplacesTheStoredOne() {
        val me = AppTestKit.signIn(server)
        val blocked = server.state.newUser()
        val unblocked = server.state.newUser()
        me.blacklist.add(blocked.uid)
        val model = AppTestKit.viewModel(BlacklistViewModel::class.java)
        var stored: List<BlockUser>? = null
        model.viewModelScope.launch {
            model.blackListDao.insert(BlockUser(unblocked.uid, "", "", 0))
            model.refresh()
            stored = model.blackListDao.all()
        }
        waitFor { stored != null }
        assertEquals(listOf(blocked.uid), stored!!.map { it.userId })
    }
}
