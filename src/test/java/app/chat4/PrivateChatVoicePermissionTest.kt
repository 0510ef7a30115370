package app.chat4

import android.Manifest
import android.view.MotionEvent
import app.di.AppTestKit
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.rongim.conversation.ConversationActivity
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.LocalImBus
import io.rong.imlib.RongCoreClient
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The private chat's voice input (ConversationFragment's voice panel, ChatRoomAction kind 1): holding
 * the talk button without the microphone permission records nothing and asks for the permission.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateChatVoicePermissionTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        RongCoreClient.getInstance().logout()
        AppTestKit.stop(server)
    }

    @Test
    fun holdingTalkWithoutTheMicrophoneAsksForIt() {
        val me = AppTestKit.signIn(server)
        val peer = server.state.newUser()
        RongCoreClient.connect(LocalImBus.issueToken(me.uid.toString()), object : IRongCoreCallback.ConnectCallback() {
            override fun onSuccess(userId: String) {}
            override fun onError(errorCode: IRongCoreEnum.ConnectionErrorCode) {}
            override fun onDatabaseOpened(code: IRongCoreEnum.DatabaseOpenStatus) {}
        })
        ShadowLooper.idleMainLooper()
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ConversationActivity.start(caller, IMUser(id = peer.uid.toLong(), imUserId = peer.uid.toString(), nickname = peer.nickname))
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val chat = screen.supportFragmentManager.findFragmentByTag(ConversationFragment::class.java.canonicalName) as ConversationFragment

        chat.binding.imInput.getVoiceIconView().performClick()
        val voice = chat.binding.voiceInput
        voice.binding.stateButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ShadowLooper.idleMainLooper()

        assertTrue(shadowOf(screen).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        assertNotEquals("录音中", voice.binding.stateText.text.toString())
    }
}
