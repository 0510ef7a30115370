package profile

import android.content.Intent
import androidx.core.view.children
import app.di.AppTestKit
import app.profile.impression.Impression
import com.google.android.material.chip.Chip
import com.welvidor.natives.ivp.profile.impression.ImpressionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Another user's impressions (ImpressionActivity, ContactDetailViewModel, fetchImpressionCoroutine,
 * addImpressionCoroutine; 2481 cmd 3 and 1): the screen lists what users gave and offers the
 * presets and a custom entry; an impression written there is given to the user, closes the
 * screen and shows with its count when the screen opens again; giving it twice is refused and
 * keeps the screen open.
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
}
