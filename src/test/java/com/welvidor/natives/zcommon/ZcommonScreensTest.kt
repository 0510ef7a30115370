package com.welvidor.natives.zcommon

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.google.gson.JsonObject
import com.welvidor.natives.emotion.R
import com.welvidor.natives.zcommon.util.PrefsStore
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerState

/**
 * zcommon's older screens on their request layer (util.HttpClient): the week song's task (2129) and the upload of
 * a recording (upload type 7), one's recordings (2130), the reward missions' apps (2136) with their state on the
 * device, and a zone photo's list (2113) and its share into a room (2114).
 */
@RunWith(RobolectricTestRunner::class)
class ZcommonScreensTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theWeekSongShowsItsTaskAndAnUploadedRecordingWaitsForReview() {
        val me = AppTestKit.signIn(server)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val intent = Intent(AppTestKit.app, IvpWeekSongActivity::class.java).putExtra("subject", "A song of the sea")
        val activity = Robolectric.buildActivity(IvpWeekSongActivity::class.java, intent).setup().get()
        val panel = activity.findViewById<View>(R.id.fl_record)
        waitFor { panel.visibility == View.VISIBLE }
        assertEquals("1.Sing at least 10 seconds of a song about the sea",
            activity.findViewById<View>(R.id.talk_task_des).findViewById<TextView>(R.id.talk_txt_one).text.toString())

        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        Thread.sleep(1100)
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // The microphone's bytes: Robolectric's recorder writes no file
        File(PrefsStore.getString("songFileName", activity)).apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(64) { 1 })
        activity.findViewById<View>(R.id.btn_song_upload).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.findViewById<View>(R.id.tv_record_check).visibility == View.VISIBLE }
        val song = server.state.songRecordings.single()
        assertEquals(me.uid, song.uid)
        assertEquals(1, song.seconds)
        assertEquals("1\"", activity.findViewById<TextView>(R.id.tv_record_desc_seconds_1).text.toString())
    }

    @Test
    fun aFailedRecordingShowsItsReasonsAndTheRecordPanelAgain() {
        val me = AppTestKit.signIn(server)
        server.state.songRecordings.add(ServerState.SongRecording(me.uid, "Week song", server.baseUrl() + "www/ivp/9.amr", 8)
            .apply { status = 3; failReason = "跑调-节奏不稳-" })
        val activity = Robolectric.buildActivity(IvpWeekSongActivity::class.java).setup().get()
        val panel = activity.findViewById<View>(R.id.fl_record)
        waitFor { panel.visibility == View.VISIBLE }
        // The reasons' dashes read as a list, without the last one
        assertEquals("很遗憾，你本周上传的歌曲没有通过审核，原因是：跑调、节奏不稳", activity.findViewById<View>(R.id.talk_audit_success)
            .findViewById<TextView>(R.id.talk_txt_title).text.toString())
        assertEquals("8\"", activity.findViewById<TextView>(R.id.tv_record_desc_seconds_1).text.toString())
    }

    @Test
    fun myRecordingsListTheUsersSongsWithTheirRewards() {
        val me = AppTestKit.signIn(server)
        server.state.songRecordings.add(ServerState.SongRecording(me.uid, "Week song", server.baseUrl() + "www/ivp/9.amr", 12)
            .apply { reward = 30 })
        val activity = Robolectric.buildActivity(IvpMyRecordingsActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.recording_lv)
        waitFor { list.adapter.count == 2 } // the pull header and one recording
        val row = list.adapter.getView(1, null, list)
        assertEquals(listOf("Week song", "30"), listOf(R.id.recording_item_title, R.id.recording_item_share)
            .map { row.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aRefreshOfMyRecordingsShowsEachRecordingOnce() {
        val me = AppTestKit.signIn(server)
        server.state.songRecordings.add(ServerState.SongRecording(me.uid, "Week song", server.baseUrl() + "www/ivp/9.amr", 12))
        val activity = Robolectric.buildActivity(IvpMyRecordingsActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.recording_lv)
        waitFor { list.adapter.count == 2 }
        server.state.songRecordings.add(ServerState.SongRecording(me.uid, "Sea song", server.baseUrl() + "www/ivp/8.amr", 9))
        activity.onRefresh()
        waitFor { list.adapter.count >= 3 }
        assertEquals(3, list.adapter.count) // the pull header and the two recordings
    }

    @Test
    fun aPressOnTheWeekSongWithoutStorageOnlySaysSo() {
        AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(IvpWeekSongActivity::class.java).setup().get()
        val panel = activity.findViewById<View>(R.id.fl_record)
        waitFor { panel.visibility == View.VISIBLE }
        Environment.getExternalStorageDirectory().deleteRecursively()
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(activity.getString(R.string.ivp_common_song_no_sdcard), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rewardMissionsListTheAppsWithWhatTheDeviceHoldsOfThem() {
        AppTestKit.signIn(server)
        server.state.rewardApps.add(arrayOf<Any>(1, "Puzzle Town", "A puzzle game", "", server.baseUrl() + "www/ivp/p.apk", "com.example.puzzle", 50))
        server.state.rewardApps.add(arrayOf<Any>(2, "Sky Racer", "A racing game", "", server.baseUrl() + "www/ivp/r.apk", "com.example.racer", 80))
        shadowOf(AppTestKit.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.racer"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.racer" }
        })
        val activity = Robolectric.buildActivity(IvpRewardMissionActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.lv_Follow)
        waitFor { list.adapter.count == 3 }
        assertEquals(listOf("Puzzle Town", "A puzzle game", "+50", "未下载"), texts(list.adapter.getView(1, null, list)))
        assertEquals(listOf("Sky Racer", "A racing game", "+80", "已安装"), texts(list.adapter.getView(2, null, list)))
    }

    @Test
    fun aZonePhotoIsListedAndSentIntoTheRoom() {
        val me = AppTestKit.signIn(server)
        val url = server.baseUrl() + "www/ivp/7.png"
        server.state.photoWalls.computeIfAbsent(me.uid) { CopyOnWriteArrayList() }
            .add(JsonObject().apply { addProperty("id", 7); addProperty("url", url); addProperty("minUrl", url) })
        val room = server.state.rooms.values.first()
        val intent = Intent(AppTestKit.app, IvpSendPicActivity::class.java).putExtra("roomId", room.roomId)
        val activity = Robolectric.buildActivity(IvpSendPicActivity::class.java, intent).setup().get()
        val list = activity.findViewById<ListView>(R.id.xl_send_pics)
        waitFor { list.adapter.getView(1, null, list).findViewById<View>(R.id.iv_pic_0).visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, list.adapter.getView(1, null, list).findViewById<View>(R.id.iv_pic_1).visibility)

        activity.findViewById<View>(R.id.btn_send_pic).performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf(me.uid.toString(), url), room.chat.last().toList())
    }

    @Test
    fun anEndedSessionSaysSoAndOpensTheLogin() {
        AppTestKit.app.privacySdkInitializer.initSdks()
        val me = AppTestKit.signIn(server)
        // The account is gone (deleted, 2438) with its session
        server.state.sessions.clear()
        server.state.users.remove(me.uid)
        Robolectric.buildActivity(IvpMyRecordingsActivity::class.java).setup()
        waitFor { ShadowToast.showedToast("登录已过期，请重新登录") }
        assertTrue(shadowOf(AppTestKit.app).nextStartedActivity.component!!.className.endsWith("LoginActivity"))
    }
}
