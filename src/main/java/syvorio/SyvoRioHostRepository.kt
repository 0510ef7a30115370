/*
 * Builds the guest-mode host list URL and fetches it, turning each returned content entry into a
 * SyvoRioHost. The current server zone picks the test or online base address, whose path is cut
 * back by one level before tourist/contents is added.
 */
package syvorio

import com.welvidor.ivp.core.data.model.SyvoRioHost
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.env.ServerUrls
import app.env.ServerZone
import javax.inject.Inject
import app.network.error.RetrofitFactory
import app.network.error.requestResult
import okhttp3.HttpUrl.Companion.toHttpUrl

internal class SyvoRioHostRepository @Inject constructor() {

    suspend fun fetchHosts(): List<SyvoRioHost> {
        val baseServerAddress = if (ServerZone.current() == ServerZone.TEST) {
            ServerUrls.testUrls.baseUrl
        } else {
            ServerUrls.onlineUrls.baseUrl
        }
        val serverUrl = baseServerAddress.toHttpUrl()
        val builder = serverUrl.newBuilder()
        // Go up one level: drop the last path segment, together with an empty trailing one
        val segments = serverUrl.pathSegments
        val size = segments.size
        // For example, /api/v1/ has the segments api, v1 and an empty one, and both removals leave
        // /api/. The form /api/v1 loses only v1. Either way the URL ends as /api/tourist/contents.
        if (size != 0) {
            val last = size - 1
            if (segments[last].isEmpty()) {
                builder.removePathSegment(last)
                if (size > 1) {
                    builder.removePathSegment(size - 2)
                }
            } else {
                builder.removePathSegment(last)
            }
        }
        val url = builder
            .addPathSegments("tourist/contents")
            .build()
            .toString()
        // Any result other than Success gives an empty list instead of an error.
        return requestResult {
            RetrofitFactory.sharedHelper.webApi.getGuestModeHostList(url)
        }.let { result ->
            when (result) {
                is HttpResult.Success -> result.data.contentList.map {
                    SyvoRioHost(it.name, it.coverImg, it.url)
                }

                else -> emptyList()
            }
        }
    }
}
