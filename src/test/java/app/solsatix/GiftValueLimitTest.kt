package app.solsatix

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.ExoLiveRoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The gift settings' send limits (LiveSettingFragment, the room's settings sheet): each limit row
 * opens its picker; a custom daily limit asks for confirmation before it is sent, and a remind ratio
 * above 100% is refused.
 */
@RunWith(RobolectricTestRunner::class)
class GiftValueLimitTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private lateinit var controller: ActivityController<ExoLiveRoomActivity>

    private fun openPicker(row: (LiveSettingFragment) -> View): SendGiftValueLimitDialog {
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        controller = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup()
        val room = controller.get()
        room.showSettingDialogFragment() // the room's more menu and gift panel settings entries
        ShadowLooper.idleMainLooper()
        val settings = room.supportFragmentManager.fragments.filterIsInstance<LiveSettingFragment>().single()
        waitFor { settings.view != null }
        ShadowLooper.idleMainLooper()
        row(settings).performClick()
        ShadowLooper.idleMainLooper()
        val picker = settings.childFragmentManager.fragments.filterIsInstance<SendGiftValueLimitDialog>().single()
        waitFor { picker.view != null }
        return picker
    }

    private fun enter(picker: SendGiftValueLimitDialog, value: String) {
        picker.binding.customLimitEditor.setText(value)
        picker.binding.confirmCustomLimit.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aCustomDailyLimitIsConfirmedBeforeItIsSent() {
        AppTestKit.signIn(server)
        val picker = openPicker { it.binding!!.contentCard }
        assertEquals(LimitType.DAILY_LIMIT, picker.type)
        assertEquals(picker.getString(R.string.gift_limit_value_select_title), picker.binding.tvTitle.text.toString())

        enter(picker, " 500 ")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val confirm = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(confirm.toString(), "你已设置了单日赠送礼物额度上限为500，请再次确认。" in confirm)
    }

    @Test
    fun aRemindRatioAboveAHundredPercentIsRefused() {
        AppTestKit.signIn(server)
        val picker = openPicker { it.binding!!.tabButton }
        assertEquals(picker.getString(R.string.gift_limit_remind_select_title), picker.binding.tvTitle.text.toString())

        enter(picker, "150")
        assertEquals("提醒比例不能超过100%", ShadowToast.getTextOfLatestToast())
        assertTrue(picker.dialog!!.isShowing)
    }

    @Test
    fun aRecreatedPickerKeepsItsLimit() {
        AppTestKit.signIn(server)
        openPicker { it.binding!!.tabButton }
        com.alibaba.android.arouter.launcher.ARouter.init(AppTestKit.app) // the room's destroy opens the main page
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val settings = controller.get().supportFragmentManager.fragments.filterIsInstance<LiveSettingFragment>().single()
        val picker = settings.childFragmentManager.fragments.filterIsInstance<SendGiftValueLimitDialog>().single()
        assertEquals(picker.getString(R.string.gift_limit_remind_select_title), picker.binding.tvTitle.text.toString())
    }
}
