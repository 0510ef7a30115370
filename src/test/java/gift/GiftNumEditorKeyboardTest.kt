package gift

import android.content.Intent
import android.view.View
import android.view.WindowInsetsAnimation
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import com.welvidor.natives.ivp.sdk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The room's gift panel and the keyboard: the panel keeps above the navigation bar, the gift count
 * editor above the keyboard, and the editor closes once the keyboard has slid away (not while it
 * slides).
 */
@RunWith(RobolectricTestRunner::class)
class GiftNumEditorKeyboardTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun insets(ime: Int) = WindowInsetsCompat.Builder()
        .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 40))
        .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, ime))
        .setVisible(WindowInsetsCompat.Type.ime(), ime > 0)
        .build().toWindowInsets()!!

    @Test
    fun theCountEditorFollowsTheKeyboardAndClosesWhenItHasGone() {
        AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        waitFor { room.mEnterRoomData != null }
        room.onClick(room.findViewById(R.id.live_tab_gift))
        waitFor { room.supportFragmentManager.fragments.any { it is GiftPanelFragment && it.view != null } }
        val panel = room.supportFragmentManager.fragments.filterIsInstance<GiftPanelFragment>().single().binding
        panel.tvGiftNum.performClick()
        waitFor { panel.editGiftNumLayout.visibility == View.VISIBLE }

        panel.root.dispatchApplyWindowInsets(insets(600))
        assertEquals(listOf(40, 40, 600), listOf(panel.frameLiveGift.paddingBottom,
            panel.insetsPaddingContainer.paddingBottom, panel.editGiftNumLayout.paddingBottom))
        assertEquals(View.VISIBLE, panel.editGiftNumLayout.visibility)

        val slide = WindowInsetsAnimation(WindowInsetsCompat.Type.ime(), null, 200)
        panel.root.dispatchWindowInsetsAnimationPrepare(slide)
        panel.root.dispatchApplyWindowInsets(insets(0))
        waitFor { true }
        assertEquals(View.VISIBLE, panel.editGiftNumLayout.visibility)
        panel.root.dispatchWindowInsetsAnimationEnd(slide)
        waitFor { panel.editGiftNumLayout.visibility == View.GONE }
    }
}
