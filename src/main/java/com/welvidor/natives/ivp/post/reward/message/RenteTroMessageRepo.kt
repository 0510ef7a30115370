/*
 * Fetches the reward messages for the current user by building a stamped request body, sending it
 * through NetManager inside dispatchEither, and mapping each item of a successful response to
 * RenteTroMessage.
 */
package com.welvidor.natives.ivp.post.reward.message

import arrow.core.Either
import arrow.core.flatMap
import com.welvidor.natives.ivp.common.http.ArrowError
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchEither
import com.welvidor.natives.ivp.user.UserDao
import javax.inject.Inject

class RenteTroMessageRepo @Inject constructor() {
    suspend fun requestRenteTroMessage(): Either<ArrowError, List<RenteTroMessage>> {
        // The user id is read on every call, so each request uses whichever user is current at
        // that moment.
        val bodyMap = hashMapOf<String, Any>(
            "userId" to UserDao.getUser().uid,
            "cmd" to 23,
        )

        // flatMap runs only when dispatchEither returns Right; a Left passes through unchanged.
        return dispatchEither {
            NetManager.mobileService.renteTroDisplayList(
                requestBody = NetManager.createStampedRequestBody(bodyMap),
            )
        }.flatMap { response ->
            // A non-zero result code is reported as an error
            if (response.result == 0) {
                // An empty list gives Right with an empty list, not an error.
                Either.Right(response.list.map { it.toRenteTroMessage() })
            } else {
                // This Left is built with no arguments, so the result code is not passed on.
                Either.Left(ArrowError())
            }
        }
    }
}
