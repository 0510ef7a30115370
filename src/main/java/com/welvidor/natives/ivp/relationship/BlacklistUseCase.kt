/*
 * Sends a request that sets whether one user blocks another, handing the network call to
 * SimpleResultUseCase with a fixed request code and a parameter map.
 */
package com.welvidor.natives.ivp.relationship

import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase
import javax.inject.Inject

class BlacklistUseCase @Inject constructor(
    private val simpleResultUseCase: SimpleResultUseCase,
) {
    suspend fun setBlacklistStatus(
        userId: Int,
        block: Boolean,
        zUserId: Int,
    ): HttpResult<SimpleResult> {
        val params = hashMapOf<String, Any>(
            "userId" to userId,
            "cmd" to 16,
            "flag" to if (block) 1 else 2,
            "zUserId" to zUserId,
        )
        return simpleResultUseCase.doRequest(2469, params)
    }
}
