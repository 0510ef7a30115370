package profile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.profile.ProfileActivity
import com.welvidor.natives.ivp.profile.photo.PhotoManagementActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * One's own profile (ProfileActivity, ProfileActivityClickListener): its more button offers a bottom menu
 * (修改照片墙, 取消) whose first row opens the photo management page and closes the menu.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSelfMenuTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theOwnProfilesMenuOpensThePhotoManagement() {
        val me = AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, ProfileActivity::class.java).putExtra("userId", me.uid)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        waitFor { profile.profileViewModel.profile.value != null }

        profile.findViewById<View>(R.id.expand_menu).performClick()
        val menu = ShadowDialog.getLatestDialog()
        val rows = views(menu.window!!.decorView).filterIsInstance<TextView>()
        assertEquals(listOf("修改照片墙", "取消"), rows.map { it.text.toString() })

        rows.first().performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(PhotoManagementActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        assertFalse(menu.isShowing)
    }
}
