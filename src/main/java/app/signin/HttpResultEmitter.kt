/*
 * Wraps an already finished HttpResult in a flow that emits it once to each collector.
 */
package app.signin

import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun HttpResultEmitter(result: HttpResult<*>): Flow<HttpResult<*>> = flow {
    emit(result)
}
