/*
 * Serves the splash startup ad from fixed JSON instead of the network, implementing
 * SplashDataSource. Two response bodies are held as strings, and fetchStartupAd waits briefly,
 * then parses the error body with Gson.
 */
package com.welvidor.natives.ivp.splash

import com.google.gson.Gson
import com.welvidor.ivp.core.api.model.NetStartupAd
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import kotlinx.coroutines.delay
import javax.inject.Inject

class MockSplashDataSource @Inject constructor() : SplashDataSource {

    /**
     * Success shape: code "200" with an ad record under data.
     */
    val successJson = """
        {
                "code": "200",
                "data": {
                    "addTime": "2016-02-15 15:47:02.0",
                    "beginTime": "2024-11-14 16:07:43.0",
                    "endTime": "2025-02-07 17:40:06.0",
                    "id": "15",
                    "imgUrl": "http://static.media.example/ivp/pic/one_buy/1732677524163.jpg",
                    "operateId": "138",
                    "orderNo": "1",
                    "title": "圣诞有你",
                    "updateTime": "2025-02-05 14:07:22.0",
                    "url": "https://events.example/act-10220-ndsd-20241222.jsp"
                },
                "responsestamp": "20250205141943220096"
            }
    """.trimIndent()
    /**
     * Error shape: code "201" with only a message under data.
     */
    val errorJson = """
        {
                "code": "201",
                "data": {
                    "message": "xxx"
                },
                "responsestamp": "20250205141943220096"
            }
    """.trimIndent()

    // Simulates a short network delay and answers with the error response.
    override suspend fun fetchStartupAd(): ResponseInfo<NetStartupAd> {
        // Suspends for 100 ms without blocking the thread.
        delay(100)
        // The class literal carries no type argument, so Gson parses without knowing NetStartupAd,
        // and the cast is unchecked at runtime.
        return Gson().fromJson(errorJson, ResponseInfo::class.java) as ResponseInfo<NetStartupAd>
    }
}
