/*
 * Builds a three-key map of user, target and room ids and passes it to EmptyDataUseCase under one
 * of two command ids, one to silence a user in a room and one to lift that.
 */
package com.welvidor.natives.ivp.common.usecase

import com.welvidor.natives.ivp.common.bean.HttpResult
import javax.inject.Inject

class ShutUpUseCase @Inject constructor(
    private val emptyDataUseCase: EmptyDataUseCase,
) {
    /** Shut up user (CMD 2425) */
    suspend fun shutUp(
        userId: Int,
        toUserId: Int,
        roomId: String,
    ): HttpResult<Any> {
        val map = buildParams(userId, toUserId, roomId)
        return emptyDataUseCase.doRequest(2425, map)
    }

    /** Cancel shut up user (CMD 0x88a) */
    suspend fun cancelShutUp(
        userId: Int,
        toUserId: Int,
        roomId: String,
    ): HttpResult<Any> {
        val map = buildParams(userId, toUserId, roomId)
        return emptyDataUseCase.doRequest(2186, map)
    }

    /**
     * Both shutUp and cancelShutUp send this same map, so its keys serve both commands and only
     * the command id differs.
     */
    fun buildParams(
        userId: Int,
        toUserId: Int,
        roomId: String,
    ): HashMap<String, Any> {
        return hashMapOf(
            "userId" to userId,
            "toUserId" to toUserId,
            "roomId" to roomId,
        )
    }
}
