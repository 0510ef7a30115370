/*
 * Fetches the device's public IP address from a lookup endpoint and stores the URL-encoded value
 * in CommonData. fetchIpConfigSync runs the request under a two-second timeout during the splash
 * flow. On any exception it hands off to fetchIpConfigAsync, which repeats the request in appScope
 * with no time limit. Both paths go through requestIpConfig, which builds the URL for the current
 * server zone, and handleResult, which writes the address only on success.
 */
package com.welvidor.natives.ivp.splash

import com.welvidor.ivp.core.api.model.NetworkIPConfig
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchRequest
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.interceptor.addCommonParameters
import com.welvidor.natives.ivp.common.http.protocol.Server
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject

class IPConfigUseCase @Inject constructor(
    private val appScope: CoroutineScope,
) {

    companion object {
        /**
         * Upper bound in milliseconds for the waiting attempt in fetchIpConfigSync.
         */
        const val REQUEST_TIMEOUT_MS = 2_000L
    }

    fun fetchIpConfigAsync() {
        // Launched in the injected scope, so the caller returns at once and the request outlives
        // it.
        appScope.launch {
            val httpResult = requestIpConfig()
            handleResult(httpResult)
        }
    }

    // Falls back to an asynchronous request when the timed request fails or times out.
    suspend fun fetchIpConfigSync() {
        Timber.k("splash flow: start request ip config")
        try {
            // A timeout throws TimeoutCancellationException, which is an Exception subclass, so it
            // lands in the catch below.
            withTimeout(REQUEST_TIMEOUT_MS) {
                val httpResult = requestIpConfig()
                handleResult(httpResult)
            }
        } catch (e: Exception) {
            Timber.d("splash flow: request ip config timeout.")
            fetchIpConfigAsync()
        }
    }

    private fun buildIpConfigUrl(): String {
        val baseUrl = when (Server.currentZone()) {
            Server.TEST -> "https://test.ip-lookup.example/"
            else -> "https://ip-lookup.example/"
        }
        // The host is picked on each call from the current zone, then the common parameters and
        // ACID are appended.
        return baseUrl.toHttpUrl().addCommonParameters().addQueryParameter("ACID", "2489")
            .build().toString()
    }

    @Suppress("UnsafeCallOnNullableType")
    private fun handleResult(result: HttpResult<NetworkIPConfig>) {
        result.ifSuccess { success ->
            val ipv4 = URLEncoder.encode(success.data.ip, StandardCharsets.UTF_8.name())
            Timber.k("splash flow: ipv4 $ipv4")
            CommonData.setIpv4(ipv4)
        }
    }

    private suspend fun requestIpConfig(): HttpResult<NetworkIPConfig> {
        return dispatchRequest {
            val api = NetManager.webService
            api.getIpConfig(buildIpConfigUrl())
        }
    }
}
