package app.splash

import androidx.lifecycle.viewModelScope
import androidx.core.os.BundleCompat
import app.border3.BorderViewModel
import app.border3.fetchBorder
import app.cache.RichLevelIconRepository
import app.cache.StringTable
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.homepopup.VipRelegationDialog
import app.live.LiveHostViewModel
import chatroom.zegoevent.ZegoTokenViewModel
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel
import com.welvidor.natives.ivp.user.VipRelegationInfo
import com.welvidor.natives.ivp.user.decoration.MessageBorderModel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start path's requests that the local server answers from its state: rich-level icons (2511,
 * the splash's preload), the Zego token (2488), the user's own message borders (2463 type 1, the
 * main page's fetchBorder) and the VIP relegation check (2199, the home popups).
 */
@RunWith(RobolectricTestRunner::class)
class StartPathRequestsTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun richLevelIconsFillTheTableAndAnUnchangedVersionKeepsIt() {
        val host = server.state.rooms.values.first().hostUid
        server.state.richLevelIcons[host] = arrayOf("rich.png", "chat.png")
        val repository = AppTestKit.component.richLevelIconRepository.get() as RichLevelIconRepository

        val first = repository.scope.launch { repository.fetchRichLevelIcons() }
        waitFor { first.isCompleted }
        assertEquals("rich.png", StringTable.getStringOrNull(host))

        // the same version again: the server answers "unchanged" and the table stays
        val second = repository.scope.launch { repository.fetchRichLevelIcons() }
        waitFor { second.isCompleted }
        assertEquals("rich.png", StringTable.getStringOrNull(host))
    }

    @Test
    fun theZegoTokenIsTheServersAndIsKeptForPlayback() {
        val me = AppTestKit.signIn(server)
        val model = AppTestKit.viewModel(ZegoTokenViewModel::class.java)
        var token: String? = null
        var failed = false
        model.requestZegoToken({ failed = true }, { token = it })
        waitFor { token != null || failed }
        assertFalse(failed)
        assertEquals(me.zegoToken, token)
        assertEquals(token, model.livePlayerConfig.label)
    }

    @Test
    fun theOwnBordersAreListedWithTheOneInUse() {
        val me = AppTestKit.signIn(server)
        server.state.borderCatalog.add(arrayOf(7, "Gold"))
        server.state.borderCatalog.add(arrayOf(8, "Silver"))
        me.borders.add(7)
        me.chatBorder = 7
        val model = AppTestKit.viewModel(BorderViewModel::class.java)

        model.viewModelScope.launch { model.fetchBorder() }
        waitFor { model.decorations.value != null }
        val borders = model.decorations.value!!.map { (it as DecorationUIModel.Decoration<*>).model as MessageBorderModel }
        assertEquals(listOf(0, 7), borders.map { it.id })
        assertEquals(listOf(false, true), borders.map { it.inUse })
    }

    @Test
    fun aVipLevelNotHeldThisMonthShowsTheRelegationDialog() {
        val me = AppTestKit.signIn(server)
        me.recharged = 600 // VIP 2, with no recharge paid this month
        val model = AppTestKit.viewModel(LiveHostViewModel::class.java)

        waitFor { model.dialogs.value != null }
        val dialog = model.dialogs.value!!.filterIsInstance<VipRelegationDialog>().single()
        val info = BundleCompat.getParcelable(dialog.requireArguments(), "vipRelegationInfo", VipRelegationInfo::class.java)!!
        assertFalse(info.hasKeepVip)
        assertEquals(2, info.vip)
    }
}
