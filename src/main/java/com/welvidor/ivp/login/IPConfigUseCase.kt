/*
 * Fetches the device's public IPv4 address from a lookup endpoint and stores it URL-encoded in
 * CommonData. Both entry points run requestIPConfig, which builds ipConfigUrl, and then saveIpv4,
 * which changes the stored value only on a successful result. getIPConfigSync waits up to
 * TIMEOUT_MS, and when that wait ends in any exception it starts getIPConfigAsync, so the work
 * goes on in appScope without blocking the caller.
 */
package com.welvidor.ivp.login

import com.welvidor.ivp.core.api.model.NetworkIPConfig
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.executeRequest
import com.welvidor.natives.ivp.common.http.ifSuccess as handleSuccess
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.interceptor.addCommonParameters
import com.welvidor.natives.ivp.common.http.protocol.Server
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * @desc: 获取本地使用的ip
 */
class IPConfigUseCase @Inject constructor(
    private val appScope: CoroutineScope,
) {

    companion object {
        /**
         * Longest time, in milliseconds, that getIPConfigSync waits before handing the work to a
         * background request.
         */
        const val TIMEOUT_MS = 2_000L
    }

    fun getIPConfigAsync() {
        appScope.launch {
            saveIpv4(requestIPConfig())
        }
    }

    /**
     * 同步请求IP，2s内没有结果则异步
     */
    suspend fun getIPConfigSync() {
        Timber.k("splash flow: start request ip config")
        try {
            // Any exception thrown inside this block lands in the catch below, including the one
            // withTimeout throws once 2000 ms pass.
            withTimeout(TIMEOUT_MS) {
                saveIpv4(requestIPConfig())
            }
        } catch (e: Exception) {
            Timber.d("splash flow: request ip config timeout.")
            // Starts a fresh request instead of resuming the cancelled one, so the lookup can be
            // sent twice.
            getIPConfigAsync()
        }
    }

    /**
     * Computed on every access, so the host follows the zone selected at the moment of the
     * request.
     */
    private val ipConfigUrl: String
        get() {
            // ip config url with common params
            val getIpUrl = when (Server.currentZone()) {
                Server.TEST -> "https://test.ipv4-lookup.example/"
                else -> "https://ipv4-lookup.example/"
            }
            return getIpUrl.toHttpUrl()
                .addCommonParameters()
                .addQueryParameter("ACID", "2489")
                .build()
                .toString()
        }

    private fun saveIpv4(result: HttpResult<NetworkIPConfig>) {
        result.handleSuccess {
            val ipv4 = URLEncoder.encode(it.data.ip, StandardCharsets.UTF_8.name())
            Timber.k("splash flow: ipv4 $ipv4")
            CommonData.setIpv4(ipv4)
        }
    }

    private suspend fun requestIPConfig(): HttpResult<NetworkIPConfig> = executeRequest {
        NetManager.getWebService().getIpConfig(ipConfigUrl)
    }
}
