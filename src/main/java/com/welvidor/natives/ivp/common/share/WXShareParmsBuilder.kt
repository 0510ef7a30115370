/*
 * Turns share settings into WeChat SDK send requests. wxMiniProgram builds mini-program share
 * params from a server config. toWXMessageReq sends either kind of share params to a builder,
 * which sets up the SDK media object, loads a thumbnail off the main thread and wraps it all in a
 * SendMessageToWX.Req. If the thumbnail cannot be loaded, the result is a null request rather than
 * a request without an image. The builders are suspend functions, so they must be called from a
 * coroutine.
 */
package com.welvidor.natives.ivp.common.share

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestManager
import com.welvidor.ivp.core.ImageSource
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.response.ShareMiniConfigResponse
import com.welvidor.natives.ivp.common.helper.BitmapHelper
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun (ShareMiniConfigResponse).wxMiniProgram(
    toUserId: Int,
    toHostId: Int?,
): ShareParams.WXMiniProgram? {
    // Entries are separated by "||", fields inside an entry by "__"
    val shareConfig = shareTitle.split("||").let { it[Random().nextInt(it.size)] }.split("__")
    // Index 2 is read below, so an entry with fewer than three fields gives no share params.
    if (shareConfig.size < 3) return null

    var path = "/pages/index/index?userId=$toUserId"
    // With toUserId 5 and toHostId 7 the path is "/pages/index/index?userId=5&hostId=7". A null
    // host leaves only the userId query.
    toHostId?.let { path += "&hostId=$it" }

    return ShareParams.WXMiniProgram(
        webpageUrl = "http://m.example",
        title = UiText.DynamicString(shareConfig[1]),
        desc = UiText.DynamicString(shareConfig[1]),
        image = ImageSource.Url(UrlHelper.resolveAvatarUrl(shareConfig[2])!!),
        path = path,
    )
}

suspend fun toWXMessageReq(
    context: Context,
    glideRequestManager: RequestManager,
    params: ShareParams.WXShareParams,
): SendMessageToWX.Req? {
    // The when has no else branch, so a new WXShareParams subtype needs its own branch here.
    return when (params) {
        is ShareParams.WXMiniProgram -> {
            buildWXMiniProgramMessageReq(context = context, glideRequestManager = glideRequestManager, miniProgram = params)
        }

        is ShareParams.WXWebpage -> {
            buildWXWebpageMessageReq(context = context, glideRequestManager = glideRequestManager, webpage = params)
        }
    }
}

suspend fun buildWXWebpageMessageReq(
    context: Context,
    glideRequestManager: RequestManager,
    webpage: ShareParams.WXWebpage,
): SendMessageToWX.Req? {
    val webpageObject = WXWebpageObject().apply {
        webpageUrl = webpage.shareUrl
    }
    val thumb = thumbBitmap(
        image = webpage.shareImage,
        resources = context.resources,
        glideRequestManager = glideRequestManager,
    ) ?: return run {
        Timber.d("invalid image: ${webpage.shareImage}")
        null
    }
    val message = WXMediaMessage(webpageObject).apply {
        title = webpage.shareTitle.asString(context)
        description = webpage.shareDesc.asString(context)
        setThumbImage(thumb)
    }

    return SendMessageToWX.Req().also { req ->
        req.transaction = buildTransactionId()
        req.message = message
        // The scene comes from the params, while the mini-program builder always sends to a chat
        // session.
        req.scene = webpage.wxScene
    }
}

suspend fun buildWXMiniProgramMessageReq(
    context: Context,
    glideRequestManager: RequestManager,
    miniProgram: ShareParams.WXMiniProgram,
): SendMessageToWX.Req? {
    val miniProgramObject = WXMiniProgramObject().apply {
        webpageUrl = miniProgram.shareUrl
        miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE // 正式版:0，测试版:1，体验版:2
        userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id

        path = miniProgram.path
    }
    val thumb = thumbBitmap(
        image = miniProgram.shareImage,
        resources = context.resources,
        glideRequestManager = glideRequestManager,
    ) ?: return run {
        null
    }
    val message = WXMediaMessage(miniProgramObject).apply {
        title = miniProgram.shareTitle.asString(context)
        description = miniProgram.shareDesc.asString(context)
        setThumbImage(thumb)
    }

    return SendMessageToWX.Req().also { req ->
        req.transaction = buildTransactionId()
        req.message = message
        req.scene = SendMessageToWX.Req.WXSceneSession
    }
}

fun buildTransactionId(): String {
    // The id is a millisecond timestamp, so two requests built in the same millisecond get the
    // same transaction id.
    return "${System.currentTimeMillis()}"
}

private suspend fun thumbBitmap(
    image: ImageSource,
    resources: Resources,
    glideRequestManager: RequestManager,
): Bitmap? {
    // Resource images are decoded as they are, while URL images are downloaded and then
    // recompressed.
    return when (image) {
        is ImageSource.Resource -> {
            drawableThumbBitmap(resources = resources, image.resId)
        }

        is ImageSource.Url -> {
            bitmap(glideRequestManager, image.url)?.compressBitmap()
        }
    }
}

suspend fun bitmap(
    glideRequestManager: RequestManager,
    url: String,
): Bitmap? {
    // Loading runs on the IO dispatcher so that the caller's thread is not blocked.
    return withContext(Dispatchers.IO) {
        BitmapHelper.bitmapFromUrl(glideRequestManager, url)
    }
}

private suspend fun Bitmap.compressBitmap(): Bitmap? = withContext(Dispatchers.IO) {
    // The bitmap goes through JPEG at quality 10 and back, so the thumbnail keeps its pixel size
    // but loses most of its detail.
    val byteArray = BitmapHelper.bitmapToByteArray(this@compressBitmap, Bitmap.CompressFormat.JPEG, 10)
    BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, BitmapFactory.Options())
}

private suspend fun drawableThumbBitmap(
    resources: Resources,
    @DrawableRes thumb: Int,
): Bitmap? {
    return withContext(Dispatchers.IO) {
        // decodeResource returns null when the resource cannot be decoded as a bitmap, and the
        // caller then drops the request.
        BitmapFactory.decodeResource(resources, thumb)
    }
}
