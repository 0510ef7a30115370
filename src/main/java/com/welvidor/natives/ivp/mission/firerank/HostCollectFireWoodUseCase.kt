/*
 * Builds a cmd-5 parameter map for collecting firewood and sends it through SimpleResultUseCase,
 * returning its HttpResult directly.
 */
package com.welvidor.natives.ivp.mission.firerank

import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase
import javax.inject.Inject

class HostCollectFireWoodUseCase @Inject constructor(
    private val simpleResultUseCase: SimpleResultUseCase
) {
    suspend fun collectFireWood(
        userId: Int,
        roomId: String,
        hostTakePlace: Boolean
    ): HttpResult<SimpleResult> {
        // The boolean maps to type 1 for true and type 0 for false.
        val param = hashMapOf<String, Any>(
            "cmd" to 5,
            "userId" to userId,
            "roomId" to roomId,
            "type" to if (hostTakePlace) 1 else 0
        )
        // The 2464 code and the map are passed straight to doRequest.
        return simpleResultUseCase.doRequest(
            2464,
            param
        )
    }
}
