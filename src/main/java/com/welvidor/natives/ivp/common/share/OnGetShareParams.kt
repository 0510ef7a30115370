/*
 * Routes a share to QQ or WeChat. QQ params become a Bundle that goes to shareToQQ or shareToQzone
 * together with the caller's listener. WeChat params go to shareToWx, which builds the request
 * inside a coroutine tied to the activity's lifecycle and sends it through wxApi.
 */
package com.welvidor.natives.ivp.common.share

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.util.Timber
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.tauth.Tencent
import kotlinx.coroutines.launch

fun AppCompatActivity.share(params: ShareParams, wxApi: IWXAPI, tencent: Tencent, qqListener: QQShareListener) {
    when (params) {
        is ShareParams.QQ -> {
            val bundle = buildQQShareBundle(this, params)
            when (params.qqShareType) {
                QQShareType.QQ -> tencent.shareToQQ(this, bundle, qqListener)
                QQShareType.ZONE -> tencent.shareToQzone(this, bundle, qqListener)
            }
        }

        is ShareParams.WXShareParams -> {
            shareToWx(params, wxApi)
        }
    }
}

fun AppCompatActivity.shareToWx(params: ShareParams, wxApi: IWXAPI) {
    // Params of any other kind are ignored without a log.
    if (params is ShareParams.WXShareParams) {
        val activity = this
        // The coroutine is cancelled when the activity's lifecycle ends, so an unfinished request
        // is never sent.
        lifecycleScope.launch {
            val wxReq = toWXMessageReq(activity, Glide.with(activity), params)

            Timber.i("wx share req: $wxReq")

            // A null request is only logged.
            wxReq?.let {
                wxApi.sendReq(it)
            }
        }
    }
}
