package app.chat4

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.CommonUtils
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.activity.ImageDisplayActivity
import com.welvidor.natives.ivp.profile.media.VideoPlayActivity
import com.welvidor.natives.ivp.sdk.databinding.ActivityImageDisplayBinding
import com.welvidor.rongim.conversation.ConversationActivity
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.LocalImBus
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerState
import unnamed.VideoPlayFragment

/**
 * A peer's picture and video in the private chat: a tap on the picture opens the picture screen
 * (ImageDisplayActivity) with its address and size, a tap on the video's play button opens the
 * player (VideoPlayActivity) on its address; the picture screen's download button, shown for a
 * downloadable picture, saves it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatMediaTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        RongCoreClient.getInstance().logout()
        AppTestKit.stop(server)
    }

    private fun actAs(user: ServerState.User) {
        val stored = User()
        stored.id = 1
        stored.uid = user.uid
        stored.nickName = user.nickname
        stored.sessionId = server.state.openSession(user)
        CommonUtils.boxStore.boxFor(User::class.java).put(stored)
        CommonData.currentUser = null
        RongCoreClient.connect(LocalImBus.issueToken(user.uid.toString()), object : IRongCoreCallback.ConnectCallback() {
            override fun onSuccess(userId: String) {}
            override fun onError(errorCode: IRongCoreEnum.ConnectionErrorCode) {}
            override fun onDatabaseOpened(code: IRongCoreEnum.DatabaseOpenStatus) {}
        })
        ShadowLooper.idleMainLooper()
    }

    /** A picture the server holds, as its address. */
    private fun storedPicture(name: String): String {
        val out = ByteArrayOutputStream()
        ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", out)
        server.state.uploads["chat/$name"] = out.toByteArray()
        return server.baseUrl() + "www/ivp/chat/$name"
    }

    private fun deliver(from: ServerState.User, to: ServerState.User, content: String) {
        val message = TextMessage.obtain(content)
        message.extra = "{\"version\":\"2.0\"}"
        LocalImBus.deliver(from.uid.toString(), to.uid.toString(), Conversation.ConversationType.PRIVATE, message)
        ShadowLooper.idleMainLooper()
    }

    private fun openChat(peer: ServerState.User): ConversationActivity {
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ConversationActivity.start(caller, IMUser(id = peer.uid.toLong(), imUserId = peer.uid.toString(), nickname = peer.nickname))
        return Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    private fun ConversationActivity.chat() =
        supportFragmentManager.findFragmentByTag(ConversationFragment::class.java.canonicalName) as ConversationFragment

    private fun View.shownView(id: Int): View? = when {
        this.id == id && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shownView(id) }
        else -> null
    }

    @Test
    fun aTapOnAPeersPictureOpensItOnThePictureScreen() {
        val me = AppTestKit.signIn(server)
        val peer = server.state.newUser()
        actAs(me)
        val url = storedPicture("p.png")
        deliver(peer, me, "[img ]{\"url\":\"$url\",\"width\":800,\"height\":600}")

        val screen = openChat(peer)
        waitFor { screen.chat().viewModel.messageList.any { it is MessageUiModel.IMAGE } }
        waitFor { screen.window.decorView.shownView(com.welvidor.rongim.R.id.peer_image) != null }
        while (shadowOf(screen).nextStartedActivity != null) continue
        screen.window.decorView.shownView(com.welvidor.rongim.R.id.peer_image)!!.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(ImageDisplayActivity::class.java.name, opened.component!!.className)
        assertEquals(url, opened.getStringExtra("photo"))
        assertEquals(800, opened.getIntExtra("width", 0))

        val display = Robolectric.buildActivity(ImageDisplayActivity::class.java, opened).setup().get()
        val binding = display.binding!!
        // The picture is sized to the screen's width at its own aspect ratio; a peer's picture has no download.
        assertEquals(binding.imageDisplay.layoutParams.width * 600 / 800, binding.imageDisplay.layoutParams.height)
        assertFalse(binding.downloadImageButton.isShown)
        binding.rootImageDisplay.performClick()
        assertTrue(display.isFinishing)
    }

    @Test
    fun aTapOnAPeersVideoPlaysItsAddress() {
        val me = AppTestKit.signIn(server)
        val peer = server.state.newUser()
        actAs(me)
        val url = server.baseUrl() + "www/ivp/chat/v.mp4"
        deliver(peer, me, "[vod ]{\"url\":\"$url\",\"faceUrl\":\"\"}")

        val screen = openChat(peer)
        waitFor { screen.window.decorView.shownView(com.welvidor.rongim.R.id.video_play) != null }
        AppTestKit.app.privacySdkInitializer.initSdks() // the router
        while (shadowOf(screen).nextStartedActivity != null) continue
        screen.window.decorView.shownView(com.welvidor.rongim.R.id.video_play)!!.performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, opened.component!!.className)

        val player = Robolectric.buildActivity(VideoPlayActivity::class.java, opened).setup().get()
        val fragment = player.supportFragmentManager.fragments.single() as VideoPlayFragment
        assertEquals(url, fragment.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Its back icon closes the player.
        fragment.binding!!.backIcon.performClick()
        assertTrue(player.isFinishing)
    }

    @Test
    fun theDownloadButtonSavesADownloadablePicture() {
        AppTestKit.signIn(server)
        val url = storedPicture("d.png")
        val intent = Intent(AppTestKit.app, ImageDisplayActivity::class.java)
            .putExtra("photo", url).putExtra("width", 8).putExtra("height", 6).putExtra("downloadable", true)
        val display = Robolectric.buildActivity(ImageDisplayActivity::class.java, intent).setup().get()
        val binding: ActivityImageDisplayBinding = display.binding!!
        assertTrue(binding.downloadImageButton.isShown)
        binding.downloadImageButton.performClick()
        waitFor { ShadowToast.showedToast("图片已保存") }
        val saved = display.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!
        assertEquals(1, saved.size)
        assertTrue(saved[0].length() > 0)
    }
}
