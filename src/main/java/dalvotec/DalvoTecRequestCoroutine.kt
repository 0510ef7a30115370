/*
 * Wraps three mobile-service calls. Each builds a body from the same request map and passes the
 * same fixed first argument.
 */
package dalvotec

import com.welvidor.natives.ivp.common.bean.ImiRequestMap

import app.network.error.RetrofitFactory

class DalvoTecRequestCoroutine(
    private val repository: DalvoTecRepository,
    private val requestMap: ImiRequestMap,
) { suspend fun getDalvoTec() = repository.mobileService.dalvoTecList(2497, RetrofitFactory.sharedHelper.buildRequestBody(requestMap))

	suspend fun getMyDalvoTec() = repository.mobileService.myDalvoTecList(2497, RetrofitFactory.sharedHelper.buildRequestBody(requestMap))

	/**
	 * Reuses the same request map, so this call sends the same body as the two list calls.
	 */
	suspend fun getSimpleResult() = repository.mobileService.toggleDalvoTec(2497, RetrofitFactory.sharedHelper.buildRequestBody(requestMap))

}
