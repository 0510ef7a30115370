package app.mine

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di.AppTestKit
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The mine tab's rich level entry opens the rich level dialog (RichLevelDialogFragment) with the
 * user's progress toward the next level on its arc and the gold still needed for it (the server's
 * level rule: one level per tenfold of the gold given, so 150 given is level 3 and level 4 is at 1000).
 */
@RunWith(RobolectricTestRunner::class)
class RichLevelDialogTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun <T> FragmentManager.find(type: Class<T>): T? = fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type)
    }

    @Test
    fun theRichEntryShowsTheLevelProgress() {
        val me = AppTestKit.signIn(server)
        me.spent = 150
        me.richLevel = 3
        val intent = Intent(AppTestKit.app, IvpMainActivity::class.java).putExtra("nav_mine", true)
        val main = Robolectric.buildActivity(IvpMainActivity::class.java, intent).setup().get()
        val mine = main.supportFragmentManager.find(MineFragment::class.java)!!
        AppTestKit.waitFor { mine.mineInfo != null }

        main.findViewById<View>(R.id.iv_mine_rich).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = main.supportFragmentManager.find(RichLevelDialogFragment::class.java)!!
        val binding = dialog.binding!!
        assertEquals(15f, binding.progressBar.progress)
        assertEquals("升级还需金豆", binding.requiredCoinTitle.text.toString())
        assertEquals("850", binding.requiredCoin.text.toString())
        assertEquals("下一级[4级]", binding.nextLevelName.text.toString())
        assertEquals(View.VISIBLE, binding.nextLevelName.visibility)
    }
}
