/*
 * Turns WeChat share payloads into SendMessageToWX requests for the WeChat open SDK. Each builder
 * fills the SDK object from the payload, loads a thumbnail through loadThumbnail and resolves the
 * title and description with the Context. A builder returns null when no thumbnail could be made,
 * so callers must handle a missing request. Decoding and downloading run on the IO dispatcher, so
 * builders must be called from a coroutine.
 */
package share

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.RequestManager
import com.welvidor.ivp.core.ImageSource
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui2.LogHolder

/**
 * The request is always sent to a chat session, whatever the payload holds.
 */
suspend fun buildMiniProgramMessage(
    context: Context,
    requestManager: RequestManager,
    content: WXMiniProgram,
): SendMessageToWX.Req? {
    val miniProgramObj = WXMiniProgramObject().apply {
        webpageUrl = content.webpageUrl
        miniprogramType = 0
        userName = "YOUR_MINI_PROGRAM_ID"
        path = content.path
    }

    val resources = context.resources
    // With no thumbnail there is no request, and this path returns null without logging.
    val thumb = loadThumbnail(content.image, resources, requestManager) ?: return null
    val msg = WXMediaMessage(miniProgramObj).apply {
        title = content.title.resolveString(context)
        description = content.desc.resolveString(context)
        setThumbImage(thumb)
    }

    val req = SendMessageToWX.Req()
    // The current time in milliseconds is the transaction ID, so two requests built in the same
    // millisecond share one.
    req.transaction = System.currentTimeMillis().toString()
    req.message = msg
    req.scene = SendMessageToWX.Req.WXSceneSession
    return req
}

suspend fun buildWebpageMessage(
    context: Context,
    requestManager: RequestManager,
    content: WXWebpage,
): SendMessageToWX.Req? {
    val webPage = WXWebpageObject().apply {
        webpageUrl = content.webpageUrl
    }

    val resources = context.resources
    // Logs the image source before giving up, so a failed load can be traced.
    val thumb = loadThumbnail(content.image, resources, requestManager) ?: run {
        LogHolder.logger.logWarn(content.image.toString())
        return null
    }

    val msg = WXMediaMessage(webPage).apply {
        title = content.title.resolveString(context)
        description = content.desc.resolveString(context)
        setThumbImage(thumb)
    }

    val req = SendMessageToWX.Req()
    req.transaction = System.currentTimeMillis().toString()
    req.message = msg
    // The scene comes from the payload, unlike the mini-program builder's fixed session scene.
    req.scene = content.wxScene
    return req
}

/**
 * Resource images are decoded as they are, and only URL images are scaled after download.
 */
suspend fun loadThumbnail(
    imageSource: ImageSource,
    resources: Resources,
    requestManager: RequestManager,
): Bitmap? = when (imageSource) {
    is ImageSource.Resource -> withContext(Dispatchers.IO) { BitmapFactory.decodeResource(resources, imageSource.resId) }
    is ImageSource.Url -> {
        // A failed download yields null and skips scaling.
        val source = withContext(Dispatchers.IO) {
            BitmapHelper.bitmapFromUrl(
                requestManager,
                imageSource.url
            )
        } ?: return null
        val scaled = withContext(Dispatchers.IO) { scaleBitmap(source) }
        scaled
    }
}
