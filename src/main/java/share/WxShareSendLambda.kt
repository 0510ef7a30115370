package share

import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import app.ui2.LogHolder

/**
 * Sends nothing when the thumbnail fails to load, or for a ShareBase other than these two.
 */
suspend fun WxShareSendLambda(
    activity: AppCompatActivity,
    shareContent: ShareEvent,
    wxApi: IWXAPI,
) {
    val requestManager = Glide.with(activity)
    // The cast throws if the event is not a ShareBase.
    val req: SendMessageToWX.Req? = when (val content = shareContent as ShareBase) {
        is WXMiniProgram -> {
            buildMiniProgramMessage(activity, requestManager, content)
        }
        is WXWebpage -> {
            buildWebpageMessage(activity, requestManager, content)
        }
        else -> null
    }

    LogHolder.logger.logDebug(req.toString())
    req?.let(wxApi::sendReq)
}
