package app.coroutine.util

import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import javax.inject.Inject

/**
 * 请求结果加载工具
 */
class ResultLoader @Inject constructor() {

    suspend fun <T> awaitResult(i: Int, map: HashMap<String, Any?>): HttpResult<T> = Companion.awaitResult(i, map)

    companion object {
        /**
         * Builds a MapRequestCoroutine from the id and map, then hands it to requestResult, whose
         * return value is passed back unchanged.
         */
        @Suppress("UNCHECKED_CAST")
        suspend fun <T> awaitResult(i: Int, map: HashMap<String, Any?>): HttpResult<T> {
            val mapRequestCoroutine = MapRequestCoroutine(i, map, 0)
            return requestResult { mapRequestCoroutine() as ResponseInfo<T> }
        }
    }
}
