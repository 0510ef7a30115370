/*
 * Builds a WeChat API object for the app's WeChat id and registers that id before returning it;
 * lazyWxApi delays the build and registration until the first access.
 */
package com.welvidor.natives.ivp.common.util

import android.content.Context
import com.welvidor.natives.ivp.common.Constant
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

fun lazyWxApi(context: Context): Lazy<IWXAPI> = lazy {
    createWxApi(context)
}

fun createWxApi(context: Context): IWXAPI {
    val appId = Constant.getWeChatAppId()
    val api = WXAPIFactory.createWXAPI(context, appId, true)
    // Each call to createWxApi registers the app id again on its new instance.
    api.registerApp(appId)
    return api
}
