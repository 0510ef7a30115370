package app.codegen.post

import androidx.lifecycle.viewModelScope
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.common.CommonData
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Publishing a post from the publish screen (PublishPostAction's send: UploadVisibilityCoroutine with
 * the screen's VisibilityViewModel): the post is stored with the visibility chosen, and the screen
 * hears that it is out.
 */
@RunWith(RobolectricTestRunner::class)
class PostVisibilityPublishTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aPostIsStoredWithTheChosenVisibility() {
        val me = AppTestKit.signIn(server)
        CommonData.currentUser = CommonUtils.getUser()
        val model = AppTestKit.viewModel(VisibilityViewModel::class.java)
        model.visibilityRepository.mode = SelectionMode.FRIENDS

        model.viewModelScope.launch { UploadVisibilityCoroutine(model, arrayListOf(), null, "for friends").upload() }
        waitFor { model.visibility.value == true }

        val post = server.state.posts.values.single()
        assertEquals(me.uid to "for friends", post.uid to post.content)
        assertEquals(1, post.visibility)
    }
}
