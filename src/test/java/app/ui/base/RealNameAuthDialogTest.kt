package app.ui.base

import app.di.AppTestKit
import com.welvidor.rongim.greeting.GreetingSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The real-name dialog (RealNameAuthDialog, submitRealNameAuth, ParamMapService.realNameAuth,
 * 2477): an id card with a wrong check digit is refused and the dialog stays for another try; a
 * valid one passes, is kept as the user's real-name state and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class RealNameAuthDialogTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aWrongIdCardIsRefusedAndAValidOnePassesAndCloses() {
        AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get()
        val dialog = RealNameAuthDialog()
        var told: Boolean? = null
        dialog.observer = { told = it }
        dialog.show(activity.supportFragmentManager, null)
        activity.supportFragmentManager.executePendingTransactions()
        val binding = dialog.binding!!

        binding.nameEditText.setText("张三")
        binding.idEditText.setText("110105194912310021")
        binding.submitButton.performClick()
        AppTestKit.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("实名认证未通过", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        assertFalse(dialog.viewModel.loggedInUserRepository.userPreferencesState.value.loggedInInfo.realNameAuth)

        ShadowToast.reset()
        binding.idEditText.setText("11010519491231002X")
        Thread.sleep(1100) // the button takes one tap a second
        binding.submitButton.performClick()
        AppTestKit.waitFor { told != null }
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast())
        assertTrue(told!!)
        AppTestKit.waitFor { !dialog.isAdded }
        AppTestKit.waitFor { dialog.viewModel.loggedInUserRepository.userPreferencesState.value.loggedInInfo.realNameAuth }
    }
}
