/*
 * Offers two ways to send the same user, target and room ids. kickUserWithResult goes through
 * SimpleResultUseCase with command 2205 and adds ProtocolUtils.fromType. kickUser goes through
 * EmptyDataUseCase with protocol 2187.
 */
package com.welvidor.natives.ivp.common.usecase

import com.welvidor.natives.ivp.common.util.ProtocolUtils
import javax.inject.Inject

class KickUseCase @Inject constructor(
    private val emptyDataUseCase: EmptyDataUseCase,
    private val simpleResultUseCase: SimpleResultUseCase,
) {
    suspend fun kickUserWithResult(
        userId: Int,
        toUserId: Int,
        roomId: String,
    ) = simpleResultUseCase.doRequest(
        command = 2205,
        map = hashMapOf(
            "userId" to userId,
            "toUserId" to toUserId,
            "roomId" to roomId,
            "fromType" to ProtocolUtils.fromType,
        ),
    )

    /**
     * Its map lacks the fromType key that kickUserWithResult sends.
     */
    suspend fun kickUser(
        userId: Int,
        toUserId: Int,
        roomId: String,
    ) = emptyDataUseCase.doRequest(
        protocol = 2187,
        params = hashMapOf(
            "userId" to userId,
            "toUserId" to toUserId,
            "roomId" to roomId,
        ),
    )
}
