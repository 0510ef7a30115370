package account

import android.support.v4.media.LiveRoomUtils
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

@Composable
fun LoginContent(
    page: Int,
    owner: LoginFragment,
) {
    // Page 0 wraps the content in MaterialTheme and re-enters with page 1. The return stops the
    // body from also composing at page 0.
    if (page == 0) {
        MaterialTheme {
            LoginContent(1, owner)
        }
        return
    }
    // Each increment recomposes here and changes the remember key, so the URL is rebuilt.
    val counter = owner.refreshCounter.intValue
    // A new timestamp forces the captcha image to reload whenever the counter changes
    val url: String = remember(counter) {
        val imageUrl = LiveRoomUtils.getCurrentEnvConfig()!!.baseUrl + "open/mobileImageCode?imei=" + IvpCommonUtils.imei
        imageUrl + imageUrlLiveSep(imageUrl) + System.currentTimeMillis()
    }
    // Both refresh and a submitted code bump the counter, so each one produces a new captcha URL.
    CaptchaVerification(
        captchaUrl = url,
        onRefreshClick = { owner.refreshCounter.intValue++ },
        onTicketReady = { owner.refreshCounter.intValue++ },
    )
}

/**
 * This is "&t=" when the URL already has a query, otherwise "?t=". The URL built above always
 * contains "?".
 */
private fun imageUrlLiveSep(url: String): String {
    return if (url.contains("?")) "&t=" else "?t="
}
