/*
 * Converts a NetUrls response into one of two forms: a Urls entity tagged with a zone id for
 * storage, or a UrlData for the in-memory cache.
 */
package com.welvidor.natives.ivp.common.http.protocol

import com.welvidor.ivp.core.api.model.NetUrls
import com.welvidor.ivp.core.data.Urls

fun NetUrls.toUrls(zoneId: Int): Urls {
    return Urls().apply {
        this.zoneId = zoneId
        baseUrl = mobile
        cdnUrl = cdnfile
        gameCCUrl = wwj
        gameLootUrl = loot
        gameRollerUrl = roller
        gameNorsatiaUrl = chiefand
        imUrl = im
        proxyUrl = proxy
        staticUrl = static
        webSocketUrl = websocket
        weixinUrl = weixin
        newWeixinUrl = newWeixin
        // this@toUrls reads the response's uploadUrl, because inside apply the bare name refers to
        // the Urls field being set.
        uploadUrl = this@toUrls.uploadUrl ?: UrlHelper.defaultUploadUrl()
    }
}

fun NetUrls.toUrlData(): UrlData {
    // The arguments are positional, so their order must match the UrlData constructor. This pairs
    // each response field with the same target that toUrls uses.
    return UrlData(mobile, cdnfile, wwj, roller, loot, chiefand, im, newWeixin, proxy, static, websocket, weixin, (uploadUrl ?: UrlHelper.defaultUploadUrl())!!)
}
