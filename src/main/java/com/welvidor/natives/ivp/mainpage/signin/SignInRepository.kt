/*
 * Gives sign-in data for a user from SignInDataSource in two forms: a nullable value whose
 * failures are swallowed, or a one-shot Flow of the raw HttpResult. As a singleton, it also keeps
 * entry info in a StateFlow that every holder of the repository sees.
 */
package com.welvidor.natives.ivp.mainpage.signin

import com.welvidor.ivp.core.api.model.NetworkSignInInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class SignInRepository @Inject constructor(
    private val dataSource: SignInDataSource
) {
    /**
     * Starts as null and changes only through updateEntryState.
     */
    private val _entryState = MutableStateFlow<MineSignInEntryInfo?>(null)
    val entryState: StateFlow<MineSignInEntryInfo?> = _entryState.asStateFlow()

    suspend fun getSignInData(
        userId: Int,
    ): NetworkSignInInfo? {
        // Any exception from the fetch, or null data, gives null.
        return runCatching {
            dataSource.fetchSignInInfo(userId).data
        }.getOrNull()
    }

    suspend fun getSignInDataFlow(userId: Int): Flow<HttpResult<NetworkSignInInfo>> {
        // The request runs when this function is called, on the caller's context, before
        // collection; flowOn only moves the emit of the stored result.
        val result = dataSource.fetchSignInDataResult(userId)
        return flow {
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    /** The sign-in status (2493 cmd 1) as the discover page reads it. */
    suspend fun getSignInStatus(userId: Int): Flow<HttpResult<NetworkSignInInfo>> = getSignInDataFlow(userId)

    fun updateEntryState(info: MineSignInEntryInfo?) {
        _entryState.value = info
    }


}
