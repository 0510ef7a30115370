/*
 * Buys a car for a user by sending protocol 1096 through EmptyDataUseCase with the user id, the
 * car serial number and the shared FROM_TYPE, and returns the HttpResult as it comes back.
 */
package com.welvidor.natives.ivp.user.car

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.common.util.ProtocolUtils
import javax.inject.Inject

class BuyCarUseCase @Inject constructor(
    private val emptyDataUseCase: EmptyDataUseCase
) {
    suspend fun buyCar(userId: Int, carSn: Int): HttpResult<out Any> {
        return emptyDataUseCase.doRequest(
            protocol = 1096,
            params = hashMapOf(
                "fromType" to ProtocolUtils.FROM_TYPE,
                "userId" to userId,
                "carSn" to carSn,
            )
        )
    }
}
