/*
 * Hands the watched-list fetch to the view model as a Flow that emits the one result from
 * WatchedDataSource.
 */
package com.welvidor.natives.ivp.mainpage.live.watch

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.mainpage.WatchedResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class WatchedRepository @Inject constructor(
    private val dataSource: WatchedDataSource,
) {

    suspend fun getWatchedList(userId: Int, history: String): Flow<HttpResult<WatchedResponse>> {
        val result = dataSource.fetchWatchedList(userId, history)
        // The fetch has already finished in the caller's coroutine before this flow is built, so
        // flowOn(Dispatchers.IO) moves only the single emit, not the network call.
        return flow { emit(result) }.flowOn(Dispatchers.IO)
    }

}
