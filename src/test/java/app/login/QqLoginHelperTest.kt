package app.login

import android.app.Activity
import com.tencent.connect.UserInfo
import com.tencent.tauth.Tencent
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The QQ login's answer, as OtherLoginWayActivity joins the helper: the session is stored, the
 * profile fetched, and both reach loginWayComposable; without the profile nothing does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QqLoginHelperTest {
    @After
    fun clearProfile() {
        UserInfo.setTestProfile(null)
    }

    @Test
    fun qqAnswerReachesTheLoginScreenWithTheProfile() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tencent = Tencent.createInstance("app", activity)
        val helper = QqLoginHelper(activity, tencent)
        var got: Pair<QqLoginInfo, QqUserInfo>? = null
        helper.loginWayComposable = { info, user -> got = info to user }
        val answer = JSONObject().put("access_token", "tok").put("expires_in", 7200).put("openid", "oid")

        helper.listener.onComplete(answer)
        assertNull(got)

        UserInfo.setTestProfile(JSONObject().put("ret", 0).put("nickname", "小明"))
        helper.listener.onComplete(answer)
        assertTrue(tencent.isSessionValid)
        assertEquals("oid", got!!.first.openId)
        assertEquals(7200L, got!!.first.expiresIn)
        assertEquals("小明", got!!.second.nickname)
    }
}
