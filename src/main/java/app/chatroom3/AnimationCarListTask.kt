/*
 * Fetches the animation car list with an ApiCallCoroutine request and, on success, adds its
 * carInfos to AnimationCarDao; any other result goes to handleResult.
 */
package app.chatroom3

import app.api.ApiCallCoroutine
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.ivp.core.api.model.AnimationCarListResponse
import com.welvidor.ivp.core.data.dao.AnimationCarDao
import com.welvidor.natives.ivp.common.bean.HttpResult

class AnimationCarListTask {

    suspend fun execute() {
        when (val result = requestResult(ApiCallCoroutine(1, 5))) {
            is HttpResult.Success -> AnimationCarDao.addCarList((result.data as AnimationCarListResponse).carInfos)
            else -> result.handleResult()
        }
    }
}
