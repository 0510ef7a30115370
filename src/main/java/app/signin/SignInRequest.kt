/*
 * Posts a command-2 request for the given user through the mobile service's signIn.
 */
package app.signin

import com.welvidor.natives.ivp.common.http.NetManager

suspend fun requestSignInTake(userId: Int) = NetManager.mobileService.signIn(
    2493,
    NetManager.createStampedRequestBody(hashMapOf("cmd" to 2, "userId" to userId))
)
