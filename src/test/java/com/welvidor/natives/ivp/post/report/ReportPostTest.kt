package com.welvidor.natives.ivp.post.report

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The post report form (ReportPostActivity, 2469 cmd 13): submitting needs a reason and a
 * description; a report the server accepts closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class ReportPostTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private lateinit var activity: ReportPostActivity

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun all(): List<SemanticsNode> {
        ShadowLooper.idleMainLooper()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val root = (content.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun type(field: Int, text: String) {
        all().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[field]
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    private fun labelled(label: String) =
        generateSequence(all().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }) { it.parent }

    private fun enabled(label: String) = labelled(label).none { it.config.getOrNull(SemanticsProperties.Disabled) != null }

    private fun tap(label: String) {
        labelled(label).mapNotNull { it.config.getOrNull(SemanticsActions.OnClick) }.first().action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aReasonedReportIsSentAndClosesTheForm() {
        AppTestKit.signIn(server)
        val author = server.state.newUser()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=2469")
            .header("sessionId", server.state.openSession(author))
            .post("{\"cmd\":2,\"content\":\"hello\"}".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        val post = server.state.posts.values.single()
        val intent = Intent(AppTestKit.app, ReportPostActivity::class.java).putExtra("post_id", post.id.toInt())
        activity = Robolectric.buildActivity(ReportPostActivity::class.java, intent).setup().get()

        type(0, "links to a scam")
        assertFalse(enabled("提交"))

        tap("垃圾广告")
        assertTrue(enabled("提交"))
        type(1, "13900000009")
        tap("提交")
        waitFor { activity.isFinishing }
        assertEquals("report received", ShadowToast.getTextOfLatestToast())
    }
}
