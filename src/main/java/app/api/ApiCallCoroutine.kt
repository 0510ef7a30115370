/*
 * Maps a request index to one network call and runs it inside a suspend lambda, which is built
 * afresh on every read of the property. Most indices call an open API method with a fixed command
 * number and a body built from an empty map, the current user id or a few extra keys. Indices 3
 * and 17 go to the config repository, 19 goes to the web API, and 15 wraps 14 in requestResult.
 * The function of the same name binds one index into a no-argument lambda, so a request can be
 * passed around and started later.
 */
package app.api

import app.ui2.CommonUtils
import util.AppUtils
import app.env.ServerZone
import app.network.error.RetrofitFactory
import app.network.error.requestResult
import app.network3.NetworkHelper
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.protocol.DefaultUrls
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.ProtocolUtils
import app.env.UrlSyncer

// Request lambdas, selected by their index.
val ApiCallCoroutine: suspend (Int) -> Any?
    get() =
    {
        when (it) {
            // The first argument is the command number for the request; indices 0, 1, 5, 7, 8 and
            // 20, and the fallback, send a body built from an empty map.
            0 -> RetrofitFactory.sharedHelper.getOpenApi().getOwnedBadge(2456, NetworkHelper.buildRequestBody(hashMapOf()))
            1 -> RetrofitFactory.sharedHelper.getOpenApi().getOwnedCar(2458, NetworkHelper.buildRequestBody(hashMapOf()))
            // Index 2 alone builds its empty body with buildJsonBody rather than buildRequestBody.
            2 -> RetrofitFactory.sharedHelper.getOpenApi().getVipInfo(2455, NetworkHelper.buildJsonBody(hashMapOf()))
            3 -> RetrofitFactory.sharedHelper.configRepository.fetchConfig()
            4 -> RetrofitFactory.sharedHelper.getOpenApi().getWsfStatus(2357, NetworkHelper.buildRequestBody(AppUtils.buildUserIdRequest()))
            5 -> RetrofitFactory.sharedHelper.getOpenApi().getAnimationCarList(2441, NetworkHelper.buildRequestBody(hashMapOf()))
            6 -> RetrofitFactory.sharedHelper.getOpenApi().shake(2369, NetworkHelper.buildRequestBody(AppUtils.buildUserIdRequest()))
            7 -> RetrofitFactory.sharedHelper.getOpenApi().buyInvisibleCard(2454, NetworkHelper.buildRequestBody(hashMapOf()))
            8 -> RetrofitFactory.sharedHelper.getOpenApi().getInvisibleCardStatus(2453, NetworkHelper.buildRequestBody(hashMapOf()))
            9 -> {
                // The uid is read when the lambda runs, not when the property is read, so it is
                // the user at request time.
                val userId = CommonUtils.getCurrentUid()
                RetrofitFactory.sharedHelper.getOpenApi().getGiftStore(1101, NetworkHelper.buildRequestBody(ImiRequestMap().also { requestMap ->
                    requestMap["userId"] = userId
                }))
            }

            10 -> {
                val userId = CommonUtils.getCurrentUid()
                // Sends the same uid as index 9, but under the key uid instead of userId.
                RetrofitFactory.sharedHelper.getOpenApi().getMineInfo(
                    1020,
                    NetworkHelper.buildRequestBody(
                        ImiRequestMap().also { requestMap ->
                            requestMap["uid"] = userId
                        },
                    ),
                )
            }

            // Index 11 sends nothing, and invoking it always throws NullPointerException to the
            // caller.
            11 -> throw NullPointerException()
            12 -> RetrofitFactory.sharedHelper.getOpenApi().getSkillList(2355, NetworkHelper.buildRequestBody(ImiRequestMap().also { v ->
                v["version"] = 4
                v.addUserId()
            }))
            13 -> RetrofitFactory.sharedHelper.getOpenApi().getWizardBean(2361, NetworkHelper.buildRequestBody(AppUtils.buildUserIdRequest()))
            // Index 15 invokes this same case, so both indices send the getUrls request with
            // command 2344.
            14 -> RetrofitFactory.sharedHelper.getOpenApi().getUrls(2344, NetworkHelper.buildRequestBody(ImiRequestMap().addVersion()))
            // Calls back into this property with index 14, so the getUrls request runs through
            // requestResult.
            15 -> requestResult { ApiCallCoroutine.invoke(14) as com.welvidor.natives.ivp.common.bean.ResponseInfo<Any?> }
            16 -> RetrofitFactory.sharedHelper.getOpenApi().getMystery(2426, NetworkHelper.buildRequestBody(AppUtils.buildUserIdRequest()))
            17 -> RetrofitFactory.sharedHelper.configRepository.refresh()
            18 ->
                RetrofitFactory.sharedHelper.getOpenApi().getChargeType(
                    2313,
                    NetworkHelper.buildRequestBody(
                        ImiRequestMap().also { for_getChargeType ->
                            for_getChargeType["versionId"] = ProtocolUtils.versionId
                            for_getChargeType.addFromType()
                        },
                    ),
                )
            // environment 0 selects the test host; the local server (ivp.server.url) comes first
            19 -> RetrofitFactory.sharedHelper.webApi.getShareMiniConfig((DefaultUrls.localUrls()?.weixinUrl ?: if (ServerZone.currentZoneId() == 0) "https://test.service.example/" else "https://service.example/") + "app/allconfig?ver=1.6.4")
            // Any index not listed, negatives included, falls through to the getServerTime request
            // with command 2471.
            20 -> RetrofitFactory.sharedHelper.getOpenApi().getTeenagerModeContent(2472, NetworkHelper.buildRequestBody(hashMapOf()))

            else -> RetrofitFactory.sharedHelper.getOpenApi().getServerTime(2471, NetworkHelper.buildRequestBody(hashMapOf()))
        }
    }

/**
 * The request at index [cmd] of [ApiCallCoroutine] held as a value, the form that requestResult,
 * requestRaw and requestAsUiResult take. Every caller passes type 1 and no continuation; neither
 * selects anything.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ApiCallCoroutine(
    type: Int,
    cmd: Int,
    continuation: kotlin.coroutines.Continuation<*>? = null,
): suspend () -> com.welvidor.natives.ivp.common.bean.ResponseInfo<Any?> {
    // The request is cast as a whole, not its answer: index 19 answers the share config unwrapped,
    // which requestRaw hands on as it is.
    val request: suspend () -> Any? = { ApiCallCoroutine.invoke(cmd) }
    // Nothing is sent here; the returned lambda runs the request again each time it is invoked.
    return request as suspend () -> com.welvidor.natives.ivp.common.bean.ResponseInfo<Any?>
}
