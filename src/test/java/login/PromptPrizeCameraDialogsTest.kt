package login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.coroutine2.TaggedDelegate
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.luck.picture.lib.R as PsR
import com.welvidor.ivp.login.login.QQLoginActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.ui.dialog.WinPrizeFirstTimeDialogFragment
import com.welvidor.rongim.contact.ContactActivity
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import picker.PickerFragment
import picture.ui.CameraSelectDialogFragment

/**
 * Three dialogs: the first-win prize dialog (its gift image from the
 * server, then the prize text), the login prompt (later closes, login opens the app's login route) and
 * the picture selector's camera choice (photo with the camera permission held; video asks for it
 * and a refusal cancels the pick).
 */
@RunWith(RobolectricTestRunner::class)
class PromptPrizeCameraDialogsTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun tap(dialog: ComposeDialogFragment, label: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = (dialog.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest
        val node = nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        generateSequence(node) { it.parent }.mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun thePrizeDialogShowsTheGiftAndAmountAndCloses() {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        server.state.uploads["images/gift_show_mobile/png/5.png"] = png.toByteArray()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WinPrizeFirstTimeDialogFragment.newInstance(5, 88)
        dialog.show(activity.supportFragmentManager, null)
        waitFor { dialog.mTvContent?.text?.toString()?.contains("获得88金豆") == true }

        dialog.requireView().findViewById<TextView>(R.id.btn_win_prize_known).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun theLoginPromptClosesOrOpensTheLoginScreen() {
        AppTestKit.app.privacySdkInitializer.initSdks() // the router
        AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(ContactActivity::class.java, Intent(AppTestKit.app, ContactActivity::class.java)).setup().get()
        fun show() = ComposeDialogFragment().also {
            it.show(activity.supportFragmentManager, null)
            activity.supportFragmentManager.executePendingTransactions()
        }
        while (shadowOf(AppTestKit.app).nextStartedActivity != null) continue

        val later = show()
        tap(later, "稍后再说")
        assertFalse(later.isAdded)
        assertNull(shadowOf(AppTestKit.app).nextStartedActivity)

        val now = show()
        tap(now, "立即登录")
        assertFalse(now.isAdded)
        // NavUtil.openLogin's route, as the screens' own login prompts open it
        assertEquals(QQLoginActivity::class.java.name, shadowOf(AppTestKit.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun theCameraChoiceTakesAPhotoOrCancelsARefusedVideo() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        for (action in listOf(MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE)) {
            shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(action), ResolveInfo().apply {
                activityInfo = android.content.pm.ActivityInfo().apply { packageName = "camera"; name = "Capture" }
            })
        }
        val picker = PickerFragment()
        var picked: List<Any>? = listOf()
        picker.config.resultListener = { picked = it }
        activity.supportFragmentManager.beginTransaction().add(picker, "picker").commitNow()
        fun choose(label: Int) = CameraSelectDialogFragment().also {
            it.presenter = TaggedDelegate(0, picker)
            it.show(activity.supportFragmentManager, "camera")
            activity.supportFragmentManager.executePendingTransactions()
            it.requireView().findViewById<TextView>(label).performClick()
            activity.supportFragmentManager.executePendingTransactions()
            assertFalse(it.isAdded)
        }

        shadowOf(AppTestKit.app).grantPermissions(Manifest.permission.CAMERA)
        choose(PsR.id.ps_tv_photo)
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        assertTrue(picker.config.cameraPath.isNotEmpty())

        shadowOf(AppTestKit.app).denyPermissions(Manifest.permission.CAMERA)
        choose(PsR.id.ps_tv_video)
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivityForResult.intent.action)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        @Suppress("DEPRECATION")
        picker.onRequestPermissionsResult(app.permission.PermissionHelper.REQUEST_CODE, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(picked)
    }
}
