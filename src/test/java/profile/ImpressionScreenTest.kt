package profile

import android.content.Intent
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.profile.impression.Impression
import com.google.android.material.chip.Chip
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.natives.ivp.profile.impression.ImpressionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Another user's impressions (ImpressionActivity, ContactDetailViewModel, fetchImpressionCoroutine,
 * addImpressionCoroutine; 2481 cmd 3 and 1): the screen lists what users gave and offers the
 * presets and a custom entry; an impression written there is given to the user, closes the
 * screen and shows with its count when the screen opens again; giving it twice is refused and
 * keeps the screen open. The user's profile (ProfileActivity, 2442) lists the impressions given,
 * and a tap on one opens this screen.
 */
@RunWith(RobolectricTestRunner::class)
class ImpressionScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun open(uid: Int): ImpressionActivity {
        val intent = Intent(AppTestKit.app, ImpressionActivity::class.java)
            .putExtra("userId", uid).putExtra("nickname", "Other").putExtra("addable", true)
        val activity = Robolectric.buildActivity(ImpressionActivity::class.java, intent).setup().get()
        AppTestKit.waitFor { activity.viewModel.chooseLiveData.value != null }
        return activity
    }

    private fun give(activity: ImpressionActivity, text: String) = activity.binding.run {
        addImpression.performClick()
        chooseImpressionList.children.last().performClick()
        editor.setText(text)
        done.performClick()
        save.performClick()
    }

    @Test
    fun aWrittenImpressionIsGivenAndListedWithItsCount() {
        AppTestKit.signIn(server)
        val other = server.state.newUser()
        val first = open(other.uid)
        assertEquals(listOf("开朗", "幽默", "温柔", "+自定义"),
            first.binding.chooseImpressionList.children.map { (it as Chip).text.toString() }.toList())
        give(first, "爽朗")
        AppTestKit.waitFor { first.isFinishing }

        val again = open(other.uid)
        assertEquals(listOf(Impression("爽朗", 1)), again.selectedImpressions)
        assertEquals("爽朗", (again.binding.chooseImpressionList.getChildAt(0) as Chip).text.toString())
        give(again, "爽朗")
        AppTestKit.waitFor { ShadowToast.getTextOfLatestToast() == "已添加过该印象" }
        assertFalse(again.isFinishing)
    }

    @Test
    fun theProfileListsTheGivenImpressionsAndATapOpensThem() {
        val me = AppTestKit.signIn(server)
        val other = server.state.newUser()
        server.state.impressions[other.uid] = linkedMapOf<String, MutableSet<Int>>("爽朗" to linkedSetOf(me.uid))
        val intent = Intent(AppTestKit.app, ProfileActivity::class.java).putExtra("userId", other.uid)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        AppTestKit.waitFor { profile.findViewById<RecyclerView>(R.id.impression_list)?.run { isVisible && childCount == 1 } == true }

        profile.findViewById<RecyclerView>(R.id.impression_list).getChildAt(0).performClick()
        val started = shadowOf(profile).nextStartedActivity
        assertEquals(ImpressionActivity::class.java.name, started.component!!.className)
        assertEquals(other.uid, started.getIntExtra("userId", 0))
        // The server's role (2442 impressionRole) lets the caller add impressions to another user
        assertTrue(started.getBooleanExtra("addable", false))
        // The section's arrow, which takes room on screen, opens them too
        val arrow = profile.findViewById<android.view.View>(R.id.nav_impression)
        assertTrue(arrow.width > 0 && arrow.height > 0)
        arrow.performClick()
        assertEquals(ImpressionActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
    }
}
