/*
 * Sends a caller-supplied map as a request body to one of two endpoints, passing requestType
 * through unchanged and returning the response as Any.
 */
package app.coroutine.util

import app.network.error.RetrofitFactory
import app.network3.NetworkHelper

class MapRequestCoroutine(
    private val requestType: Int,
    private val inputMapRequest: HashMap<String, Any?>,
    private val verifyCode: Int
) {
    suspend operator fun invoke(): Any {
        // verifyCode 0 goes to reportAction, and every other value, including negatives, goes to
        // saveSimpleResult.
        return when (verifyCode) {
            0 -> {
                RetrofitFactory.sharedHelper.openApi.reportAction(
                    requestType,
                    NetworkHelper.buildRequestBody(inputMapRequest)
                )
            }
            else -> {
                RetrofitFactory.sharedHelper.openApi.saveSimpleResult(
                    requestType,
                    NetworkHelper.buildRequestBody(inputMapRequest)
                )
            }
        }
    }
}
