package app.signin

import app.network.error.RetrofitFactory
import app.network3.NetworkHelper

/**
 * Sends command 2 for the given user under request code 2493.
 */
suspend fun requestSignInTake(userId: Int) = RetrofitFactory.instance.apiService().request(
    2493,
    NetworkHelper.toRequestBody(hashMapOf("cmd" to 2, "userId" to userId))
)
