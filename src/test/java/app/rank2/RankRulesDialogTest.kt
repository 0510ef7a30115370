package app.rank2

import android.widget.TextView
import app.di.AppTestKit
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The main page's rank tab: its more button opens the dialog that says how the rank lists are counted. */
@RunWith(RobolectricTestRunner::class)
class RankRulesDialogTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theMoreButtonExplainsTheRankLists() {
        AppTestKit.signIn(server)
        val main = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.tab_rank).performClick()
        ShadowLooper.idleMainLooper()
        val rank = main.supportFragmentManager.fragments.filterIsInstance<RankContainerFragment>().single()

        // The button takes room on screen, so it can be tapped.
        assertTrue(rank.binding.rankMore.height > 0)
        rank.binding.rankMore.performClick()
        ShadowLooper.idleMainLooper()

        val dialog = rank.childFragmentManager.findFragmentByTag(RankDetailDialog.TAG) as RankDetailDialog
        assertTrue(dialog.dialog!!.isShowing)
        val message = dialog.dialog!!.findViewById<TextView>(android.R.id.message)
        assertEquals(main.getString(R.string.rank_detail_message), message.text.toString())
    }
}
