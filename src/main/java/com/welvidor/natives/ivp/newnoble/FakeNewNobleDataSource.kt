/*
 * Serves a fixed new-noble response without touching the network: getNewNobleInfo parses the
 * embedded JSON with the injected Gson on every call, and sendNobleRequest reports success for any
 * user and task.
 */
package com.welvidor.natives.ivp.newnoble

import com.google.gson.Gson
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.NewNobleInfo
import javax.inject.Inject

class FakeNewNobleDataSource @Inject constructor(
    private val gson: Gson,
) : NewNobleDataSource {

    /**
     * Sample payload with code 200 and three tasks whose status values are 0, 1 and 2; 2 is the
     * value markTaskRewarded assigns after a claim.
     */
    private val fakeResponseJson = """
{
    "code": 200,
    "hasBindPhone": 1,
    "restTime": 220583,
    "task": [
        {
            "imgUrl": "http://static.example/ivp//newUserWelfare/logo1.png",
            "status": 0,
            "taskDesc": "奖励:飞屏*3",
            "taskId": 1,
            "taskName": "再次充值任意金额"
        },
        {
            "imgUrl": "http://static.example/ivp//newUserWelfare/logo2.png",
            "status": 1,
            "taskDesc": "奖励:掌声*2",
            "taskId": 2,
            "taskName": "次日登录11.08"
        },
        {
            "imgUrl": "http://static.example/ivp//logo3.png",
            "status": 2,
            "taskDesc": "奖励:风车*3",
            "taskId": 3,
            "taskName": "第三日登录11.09"
        }
    ]
}
    """.trimIndent()

    override suspend fun getNewNobleInfo(userId: Int): HttpResult<NewNobleInfo> {
        val info = gson.fromJson(fakeResponseJson, NewNobleInfo::class.java)
        return HttpResult.Success(info)
    }

    override suspend fun sendNobleRequest(
        userId: Int,
        taskId: Int,
    ): HttpResult<Any> {
        // Ignores both ids and always succeeds with Unit.
        return HttpResult.Success(Unit)
    }
}
