package sharing

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.auth2.ResultCallback
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import kotlinx.coroutines.launch
import share.QQ
import share.ShareEvent
import share.ShareTarget
import share.WxShareSendLambda

/**
 * Sends a share payload that a screen posted. A QQ payload goes through the QQ SDK, to a chat or
 * to Qzone by its target, and reports to [qqListener]; a WeChat page or mini program goes through
 * [wxApi].
 */
fun handleShareEvent(
    activity: AppCompatActivity,
    event: ShareEvent,
    wxApi: IWXAPI,
    tencent: Tencent,
    qqListener: ResultCallback,
) {
    if (event !is QQ) {
        activity.lifecycleScope.launch { WxShareSendLambda(activity, event, wxApi) }
        return
    }
    val params = bundleOf(
        "req_type" to 1,
        "title" to event.title.resolveString(activity),
        "summary" to event.desc.resolveString(activity),
        "targetUrl" to event.webpageUrl,
    )
    val listener = object : IUiListener {
        override fun onComplete(response: Any?) = qqListener.onData(response)
        override fun onError(error: UiError) = qqListener.onResult(error)
        override fun onCancel() = qqListener.onCancel()
        override fun onWarning(code: Int) = Unit
    }
    // Qzone takes the image as a list of URLs, a QQ chat as one URL; an empty URL is left out.
    if (event.type == ShareTarget.ZONE) {
        if (event.image.url.isNotEmpty()) params.putStringArrayList("imageUrl", arrayListOf(event.image.url))
        tencent.shareToQzone(activity, params, listener)
    } else {
        if (event.image.url.isNotEmpty()) params.putString("imageUrl", event.image.url)
        tencent.shareToQQ(activity, params, listener)
    }
}
