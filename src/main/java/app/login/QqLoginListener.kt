/*
 * Turns the QQ SDK's login result into a QqLoginInfo and passes it to the callback only when it is
 * usable. The JSON object is parsed into RawQqLoginInfo, and null strings become empty. The result
 * goes on only when the token, the openId and the expiry are all set.
 */
package app.login

import app.ui2.LogHolder
import com.welvidor.ivp.core.util.longOrZero
import com.welvidor.ivp.core.api.model.RawQqLoginInfo
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.tencent.tauth.DefaultUiListener
import org.json.JSONObject

class QqLoginListener(
    private val callback: (QqLoginInfo) -> Unit,
) : DefaultUiListener() {

    override fun onComplete(obj: Any?) {
        LogHolder.logd("QqLoginListener::onData() called. obj=$obj")
        try {
            // A result that is not a JSONObject, or a null parse, throws here. The catch below
            // swallows it, so the callback is never called.
            val parseJson = (IvpCommonUtils.parseJsonToObject(RawQqLoginInfo::class.java, (obj as JSONObject).toString()) as RawQqLoginInfo?)!!
            val accessToken = parseJson.access_token ?: ""
            val expiresIn = parseJson.expires_in.longOrZero()
            val openId = parseJson.openid ?: ""
            val payToken = parseJson.pay_token ?: ""
            val pf = parseJson.pf ?: ""
            val pfKey = parseJson.pfkey ?: ""
            val qqLoginInfo = QqLoginInfo(
                accessToken = accessToken,
                expiresIn = expiresIn,
                openId = openId,
                payToken = payToken,
                pf = pf,
                pfKey = pfKey
            )
            // For example, an expiresIn of 0 or an empty openId falls through, and onComplete
            // returns without calling the callback.
            if (accessToken.length > 0 && openId.length > 0 && expiresIn > 0L) {
                LogHolder.logInfo("QqLoginListener::onData() qqLoginInfo = ${qqLoginInfo.toString()}")
                this.callback.invoke(qqLoginInfo)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }
}
