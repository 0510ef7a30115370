/*
 * Receives captcha JSON that page JavaScript passes to getData, decodes it as TencentCaptchaData
 * and hands it to the view model on the view's thread; a decode error calls onCaptchaFailed
 * instead, and neither call runs when view is null.
 */
package login

import android.webkit.JavascriptInterface
import com.welvidor.ivp.core.data.TencentCaptchaData
import app.ui2.LogHolder

internal class TencentCaptchaBridge(private val viewModel: IvpWebViewModel) : JsBridge {

    @JavascriptInterface
    override fun getData(data: String) {
        LogHolder.logger.d("captcha data: $data")
        try {
            val captchaData =
                viewModel.json.decodeFromString(TencentCaptchaData.serializer(), data)
            viewModel.view?.post { viewModel.onCaptchaVerified(captchaData) }
        } catch (e: Exception) {
            LogHolder.logger.e()
            viewModel.view?.post { viewModel.onCaptchaFailed() }
        }
    }
}
