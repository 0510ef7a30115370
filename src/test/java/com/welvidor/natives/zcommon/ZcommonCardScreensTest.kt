package com.welvidor.natives.zcommon

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import com.welvidor.natives.zcommon.charm.IvpCharmListActivity
import com.welvidor.natives.zcommon.entity.UserThemeBean
import com.welvidor.natives.zcommon.pages.ActCenterPage
import com.welvidor.natives.zcommon.util.ApiParams
import java.io.File
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.Call

/**
 * zcommon's older screens, part 2: the greeting card (its maker uploads the avatar and opens the
 * card's share page, which the server makes and serves; the nickname edit hands its nick back),
 * the zone's voice on a photo and its upload to the photo wall, the charm task list (2116) and the
 * activity center page (2001).
 */
@RunWith(RobolectricTestRunner::class)
class ZcommonCardScreensTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    /** The app's stored user gets the account's avatar, a picture the server holds. */
    private fun withAvatar(): String {
        val png = java.io.ByteArrayOutputStream()
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
            .compress(Bitmap.CompressFormat.PNG, 100, png)
        server.state.uploads["avatar.png"] = png.toByteArray()
        val url = server.baseUrl() + "www/ivp/avatar.png"
        val box = CommonUtils.boxStore.boxFor(User::class.java)
        box.put(box.get(1).apply { avatarUrl = url })
        CommonData.currentUser = null
        return url
    }

    @Test
    fun theCardMakerUploadsTheAvatarAndOpensTheCardWithTheChosenStyles() {
        val me = AppTestKit.signIn(server)
        withAvatar()
        File(AppConfig.PIC_DIR).listFiles()?.forEach { it.delete() }
        val subjects = arrayOf(UserThemeBean(1, "告白"), UserThemeBean(2, "生日"))
        val intent = Intent(AppTestKit.app, IvpCardEditActivity::class.java).putExtra("ubArray", subjects)
        val maker = Robolectric.buildActivity(IvpCardEditActivity::class.java, intent).setup().get()
        assertEquals("告白", maker.findViewById<TextView>(R.id.tv_subject_select_detail).text.toString())
        val confirm = maker.findViewById<Button>(R.id.btn_card_confirm)
        // The account's avatar is kept as the card's picture; with no style chosen nothing is sent
        waitFor { File(AppConfig.PIC_DIR).listFiles()?.isNotEmpty() == true }
        confirm.performClick()
        assertEquals("请选择卡片样式", ShadowToast.getTextOfLatestToast())

        val grid = maker.findViewById<GridView>(R.id.gv_host_style)
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        grid.performItemClick(grid.getChildAt(2), 2, 2)
        val uploads = server.state.uploads.size
        confirm.performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(maker).nextStartedActivity; next != null }
        assertEquals(IvpWXShareForUserActivity::class.java.name, next!!.component!!.className)
        assertEquals(uploads + 1, server.state.uploads.size)
        assertTrue(next!!.getStringExtra("avatar")!!.startsWith(server.baseUrl() + "www/ivp/"))
        assertEquals("1|3", next!!.getStringExtra("voiceLabel"))
        assertEquals(1, next!!.getIntExtra("toUser", 0))
        assertEquals(me.nickname, next!!.getStringExtra("nickname"))
        assertEquals(1, next!!.getIntExtra("subjectId", 0))
    }

    @Test
    fun myCardsListTheServersCardsByTheirSubjectAndOpenTheCardMaker() {
        val me = AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, IvpMyRecordingsActivityForUser::class.java)
            .putExtra("ubArray", arrayOf(UserThemeBean(1, "我好喜欢你"), UserThemeBean(2, "生日快乐")))
        val mine = Robolectric.buildActivity(IvpMyRecordingsActivityForUser::class.java, intent).setup().get()
        // No card yet: the prompt's link opens the card maker with the subjects
        val prompt = mine.findViewById<TextView>(R.id.recording_nodata_txt)
        waitFor { prompt.visibility == View.VISIBLE }
        (prompt.text as android.text.Spanned).getSpans(0, prompt.text.length, android.text.style.ClickableSpan::class.java)
            .single().onClick(prompt)
        val maker = shadowOf(mine).nextStartedActivity
        assertEquals(IvpCardEditActivity::class.java.name, maker.component!!.className)
        assertEquals("生日快乐", (maker.getParcelableArrayExtra("ubArray")!![1] as UserThemeBean).name)

        server.state.greetingCards["7"] = Call.obj("cardId", "7", "userId", me.uid, "templateId", 1, "subjectId", 2,
            "toUser", 1, "nickname", me.nickname, "avatar", "", "addTime", "2026-12-17 20:00")
        mine.onRefresh()
        val list = mine.findViewById<android.widget.ListView>(R.id.recording_lv)
        val cards = (list.adapter as android.widget.HeaderViewListAdapter).wrappedAdapter
        waitFor { cards.count == 1 }
        assertEquals("生日快乐", cards.getView(0, null, list).findViewById<TextView>(R.id.recording_item_title).text.toString())
        list.performItemClick(null, 1, 0)
        val share = shadowOf(mine).nextStartedActivity
        assertEquals(IvpWXShareForUserActivity::class.java.name, share.component!!.className)
        assertEquals("7", share.getStringExtra("listCardId"))
    }

    @Test
    fun theCardNickEditHandsBackANickLongEnough() {
        AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, IvpCardNickEditActivity::class.java).putExtra("nickname", "").putExtra("title", 1)
        val edit = Robolectric.buildActivity(IvpCardNickEditActivity::class.java, intent).setup().get()
        val field = edit.findViewById<TextView>(R.id.et_nick)
        field.text = "abc"
        edit.onOptionsItemSelected(RoboMenuItem(R.id.menu_done))
        assertEquals("昵称太短", ShadowToast.getTextOfLatestToast())
        field.text = "小红"
        edit.onOptionsItemSelected(RoboMenuItem(R.id.menu_done))
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals("小红", shadowOf(edit).resultIntent.getStringExtra("nickname"))
        assertEquals(1, shadowOf(edit).resultIntent.getIntExtra("title", 0))
    }

    @Test
    fun theSharePageIsTheServersCardAndItsShareOffersTheCardsPage() {
        val me = AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, IvpWXShareForUserActivity::class.java).putExtra("templateId", 2)
            .putExtra("toUser", 2).putExtra("nickname", "小明").putExtra("receiverName", "小红")
            .putExtra("avatar", "").putExtra("subjectId", 1).putExtra("voiceLabel", "1|3").putExtra("userId", me.uid)
        val share = Robolectric.buildActivity(IvpWXShareForUserActivity::class.java, intent).setup().get()
        val web = share.findViewById<WebView>(R.id.wx_share_user)
        // The web view loads the page: the server makes the card
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        val card = server.state.greetingCards.values.single()
        assertEquals(me.uid, card.get("userId").asInt)
        assertTrue(page, "致 小红" in page && "来自 小明" in page && "萝莉、女汉子" in page)
        val cardId = card.get("cardId").asString
        assertTrue(page, "android.onShare('$cardId')" in page)

        (shadowOf(web).getJavascriptInterface("android") as IvpWXShareForUserActivity.JavaScripdtObject).onShare(cardId)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("微信好友", views(dialog.window!!.decorView).filterIsInstance<Button>().first().text.toString())
        // The shared address shows the same card
        assertTrue(URL(ApiParams.cardUrlPrefix + cardId).readText().contains("致 小红"))
        assertTrue(URL(ApiParams.cardUrlPrefix + "0").readText().contains("贺卡不存在"))
    }

    private fun views(v: View): Sequence<View> = sequenceOf(v) +
        ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    private fun photo(): String {
        val file = File(AppTestKit.app.cacheDir, "zone.png")
        file.outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    @Test
    fun aVoiceHeldOnThePhotoGoesWithItToTheUpload() {
        AppTestKit.signIn(server)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val intent = Intent(AppTestKit.app, IvpZoneAudioActivity::class.java).putExtra("photoPath", photo())
        val audio = Robolectric.buildActivity(IvpZoneAudioActivity::class.java, intent).setup().get()
        val root = audio.window.decorView
        val record = views(root.findViewWithTag<LinearLayout>("btn_btm")).filterIsInstance<Button>().first()
        // Let go within a second: too short, nothing kept
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast())
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals("播放录音 3\"", record.text.toString())

        root.findViewWithTag<Button>("btn_pre").performClick()
        val next = shadowOf(audio).nextStartedActivity
        assertEquals(IvpZoneUploadActivity::class.java.name, next.component!!.className)
        assertEquals("3\"", next.getStringExtra("seconds"))
        assertTrue(next.getStringExtra("audioPath")!!.startsWith(AppConfig.AUDIO_DIR + "/AUDIO_"))
    }

    @Test
    fun theZoneUploadPutsThePhotoWithItsVoiceOnThePhotoWall() {
        val me = AppTestKit.signIn(server)
        val voice = File(AppTestKit.app.cacheDir, "voice.3gp").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val intent = Intent(AppTestKit.app, IvpZoneUploadActivity::class.java).putExtra("photoPath", photo())
            .putExtra("audioPath", voice.path).putExtra("seconds", "3\"")
        val upload = Robolectric.buildActivity(IvpZoneUploadActivity::class.java, intent).setup().get()
        assertEquals("3\"", upload.findViewById<TextView>(R.id.tv_audioSeconds).text.toString())
        upload.findViewById<TextView>(R.id.et_content).text = "今天的我"
        upload.onOptionsItemSelected(RoboMenuItem(R.id.menu_send))
        waitFor { upload.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(upload).resultCode)
        val photo = server.state.photoWalls[me.uid]!!.single()
        assertEquals("今天的我", photo.get("descb").asString)
        assertEquals("3", photo.get("playtime").asString)
        assertTrue(server.state.uploads.containsKey(photo.get("audioUrl").asString.substringAfterLast('/')))
    }

    @Test
    fun aZoneUploadRefusedForAnEndedSessionCanBeSentAgain() {
        AppTestKit.signIn(server)
        ARouter.init(AppTestKit.app) // the refusal opens the login, as the app's start has it
        server.state.sessions.clear()
        val intent = Intent(AppTestKit.app, IvpZoneUploadActivity::class.java).putExtra("photoPath", photo())
            .putExtra("audioPath", "none")
        val upload = Robolectric.buildActivity(IvpZoneUploadActivity::class.java, intent).setup().get()
        upload.onOptionsItemSelected(RoboMenuItem(R.id.menu_send))
        waitFor { ShadowToast.getTextOfLatestToast() == upload.getString(R.string.toast_common_session_error) }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        upload.onOptionsItemSelected(RoboMenuItem(R.id.menu_send))
        assertNotEquals(upload.getString(R.string.imi_uploading), ShadowToast.getTextOfLatestToast())
    }

    /** A zone upload's send, the step's answer as its upload thread hands it over (1 photo, 2 voice), then send again. */
    private fun zoneUploadAnswered(step: Int, answer: String): IvpZoneUploadActivity {
        AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, IvpZoneUploadActivity::class.java).putExtra("photoPath", "")
        val upload = Robolectric.buildActivity(IvpZoneUploadActivity::class.java, intent).setup().get()
        upload.onOptionsItemSelected(RoboMenuItem(R.id.menu_send))
        val handler = IvpZoneUploadActivity::class.java.getDeclaredField("handler").apply { isAccessible = true }.get(upload) as Handler
        handler.sendMessage(Message.obtain(handler, 1, step, 0, answer))
        shadowOf(Looper.getMainLooper()).idle()
        upload.onOptionsItemSelected(RoboMenuItem(R.id.menu_send))
        return upload
    }

    @Test
    fun aZoneUploadWhoseVoiceTheUploaderRefusedCanBeSentAgain() {
        val upload = zoneUploadAnswered(2, "1")
        assertNotEquals(upload.getString(R.string.imi_uploading), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aZoneUploadAnsweredWithAPageThatIsNotJsonSaysSoAndCanBeSentAgain() {
        val upload = zoneUploadAnswered(1, "<html>502 Bad Gateway</html>")
        assertEquals(upload.getString(R.string.toast_common_server_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCharmListMarksTodaysDoneTasks() {
        val me = AppTestKit.signIn(server)
        server.state.signInDays[me.uid] = mutableSetOf(LocalDate.now())
        server.state.shareRewards[me.uid] = intArrayOf(2, 0)
        val charm = Robolectric.buildActivity(IvpCharmListActivity::class.java).setup().get()
        waitFor { charm.findViewById<TextView>(R.id.charm_task_des_friend).text.toString() == "已成功邀请2位好友" }
        assertEquals(View.VISIBLE, charm.findViewById<ImageView>(R.id.charm_task_done).visibility)
        assertEquals(View.INVISIBLE, charm.findViewById<ImageView>(R.id.charm_task_done_pic).visibility)
        assertEquals(View.INVISIBLE, charm.findViewById<ImageView>(R.id.charm_task_done_money).visibility)
        assertEquals("提升魅力", charm.title.toString())
    }

    @Test
    fun theActivityCenterListsTheActivitiesAndOpensOne() {
        AppTestKit.signIn(server)
        val host = Robolectric.buildActivity(IvpCharmListActivity::class.java).setup().get()
        val page = LayoutInflater.from(host).inflate(R.layout.ivp_common_page_actcenter, null) as ActCenterPage
        page.onReset()
        waitFor { page.findViewById<TextView>(R.id.tv_message).text.toString() == "暂无活动" }

        server.state.limitedActivities.add(Call.obj("name", "周末狂欢", "icon", "", "url", server.baseUrl() + "act.jsp"))
        page.onRefresh()
        waitFor { page.items.size == 1 }
        val list = page.getXListView()
        val row = page.adapter.getView(0, null, list)
        row.findViewById<ImageView>(R.id.iv_act).performClick()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(IvpWebViewActivity::class.java.name, next.component!!.className)
        assertEquals(server.baseUrl() + "act.jsp", next.getStringExtra("actUrl"))
    }
}
