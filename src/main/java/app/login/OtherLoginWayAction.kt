/*
 * Bundles several actions of OtherLoginWayActivity into one no-argument function whose behaviour
 * is fixed by activityIndex; it returns whatever that action produces. Indices 0 and 1 build
 * objects for the activity to keep, a QQ SDK instance and a login helper. The other indices
 * perform a step and return Unit: closing the screen, starting QQ login, opening account login, or
 * by default switching the server partition.
 */
package app.login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.ui2.CommonUtils
import com.solvirio.loopinglayout.library.d_2
import com.welvidor.ivp.login.account.AccountLoginActivity
import com.welvidor.ivp.login.login.OtherLoginWayActivity
import com.welvidor.natives.ivp.common.util.Partition
import app.callback.CallbackHub
import app.auth2.Tencent
import java.io.File

class OtherLoginWayAction(
    val wayActivity: OtherLoginWayActivity,
    val activityIndex: Int
) : () -> Any {
    override fun invoke(): Any {
        when (activityIndex) {
            0 -> {
                return Tencent.createInstance(wayActivity, CommonUtils.getQqAppId())
            }
            1 -> {
                // The helper takes the activity's tencent property as it stands, so that instance
                // has to exist before this index is invoked; its callback is an
                // OtherLoginWayHandler with type 2.
                val helper = QqLoginHelper(wayActivity, wayActivity.tencent)
                helper.callback = OtherLoginWayHandler(wayActivity, 2)
                return helper
            }
            2 -> {
                wayActivity.finish()
                return Unit
            }
            3 -> {
                // QQ login with scope "all"; an existing session is ended first
                val helper = wayActivity.qqLoginHelper
                Tencent.i()
                val tencent = wayActivity.tencent
                if (tencent.f()) {
                    tencent.g()
                }
                val activity: Activity = wayActivity
                val listener = helper.listener
                sr.a_2.v("openSDK_LOG.Tencent", "login() with activity, scope is all")
                Tencent.a("login_scope", "scope", "all")
                val qqAuth = tencent.a
                val authAgent = qqAuth.b as nq.g_2
                sr.a_2.v("openSDK_LOG.QQAuth", "login()")
                sr.a_2.v("openSDK_LOG.QQAuth", "-->login activity: " + activity)
                // The login call is made once on the channel path and otherwise once on the
                // fallback path below. An exception from anything in this block, the first login
                // call included, lands in the catch and leads to the fallback call.
                try {
                    val path = tr.j_2.c(activity)
                    if (path != null) {
                        val channelId = tr.e_2.a(File(path))
                        if (!TextUtils.isEmpty(channelId)) {
                            sr.a_2.A("openSDK_LOG.QQAuth", "-->login channelId: " + channelId)
                            sr.a_2.v("openSDK_LOG.QQAuth", "loginWithOEM")
                            d_2.e = true
                            val channel = if (channelId == "") "null" else channelId
                            d_2.c_3 = if (channelId == "") "null" else channelId
                            d_2.b = channel
                            d_2.d = "null"
                            authAgent.n(activity, listener)
                            return Unit
                        }
                    }
                } catch (e: Throwable) {
                    sr.a_2.q("openSDK_LOG.QQAuth", "-->login get channel id exception.", e)
                }
                sr.a_2.k("openSDK_LOG.QQAuth", "-->login channelId is null ")
                d_2.e = false
                authAgent.n(activity, listener)
                return Unit
            }
            4 -> {
                // Account login opens as a new screen on top, and this activity stays open.
                wayActivity.startActivity(Intent(wayActivity, AccountLoginActivity::class.java))
                return Unit
            }
            else -> {
                val viewModel = wayActivity.viewModel
                val urlBox = wayActivity.urlBox
                val partitionManager = viewModel.partitionManager
                // Switch between partition ONE and TWO, store it and reload the URLs
                if (!partitionManager.locked) {
                    val current = partitionManager.current
                    var next = Partition.ONE
                    // Any partition other than ONE becomes ONE, and ONE becomes TWO: TWO gives
                    // ONE, ONE gives TWO.
                    if (current == next) {
                        next = Partition.TWO
                    }
                    partitionManager.current = next
                    val divideValue = next.value
                    CallbackHub.log(*emptyArray<Any>())
                    val editor = partitionManager.sp.edit()
                    editor.putInt("divideInfo", divideValue)
                    // commit writes synchronously, so the new value is already stored when the
                    // URLs are reloaded on the next line.
                    editor.commit()
                    viewModel.updateUrls(urlBox)
                }
                return Unit
            }
        }
    }
}
