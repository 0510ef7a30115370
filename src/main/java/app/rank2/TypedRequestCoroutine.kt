/*
 * Maps an integer request type to one call on the shared open API, sending the caller's params as
 * the body and returning whatever that call returns, so callers pick an endpoint by number and
 * must cast the untyped result themselves.
 */
package app.rank2

import app.network.error.RetrofitFactory
import app.network3.NetworkHelper

/**
 * Sends the room request selected by [type], with [params] as the request body,
 * and returns its result.
 */
suspend fun typedRequest(type: Int, params: HashMap<String, Any>): Any? {
    val api = RetrofitFactory.sharedHelper.getOpenApi()

    // The params are copied into a map with nullable values, the form passed to buildRequestBody,
    // so the caller's map is not the one handed on.
    val param = NetworkHelper.buildRequestBody(HashMap<String, Any?>(params))
    // Each branch passes its own fixed number and the same body; any type outside 0 to 18,
    // negatives included, falls to the else branch.
    return when (type) {
        0 -> {
            api.getWeekStar(
                2468,
                param
            )
        }
        1 -> {
            api.getImToken(2349, param)
        }
        2 -> {
            api.getRenteTroGiftList(2469, param)
        }
        3 -> {
            api.renteTro(2469, param)
        }
        4 -> {
            api.logout(1002, param)
        }
        5 -> {
            api.buyConchPack(2376, param)
        }
        6 -> {
            api.getConchInfo(2375, param)
        }
        7 -> {
            api.getFirstRechargeInfo(2485, param)
        }
        8 -> {
            api.getRechargeDiscountInfo(1033, param)
        }
        9 -> {
            api.getRechargeVipInfo(2117, param)
        }
        10 -> {
            api.submitFeedback(2499, param)
        }
        11 -> {
            api.getRenteTroDisplayList(2469, param)
        }
        12 -> {
            api.getMessageBorder(2463, param)
        }
        13 -> {
            api.getMessageBorder(2463, param)
        }
        14 -> {
            api.getVerificationCode(2495, param)
        }
        15 -> {
            api.getPackList(2475, param)
        }
        16 -> {
            api.getMyGiftPacks(2315, param)
        }
        17 -> {
            api.saveSimpleResult(2490, param)
        }
        18 -> {
            api.getUserCard(2185, param)
        }
        else -> {
            api.getWeekStarStage2Mission(2468, param)
        }
    }
}
