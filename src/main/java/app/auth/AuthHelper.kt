/*
 * Gathers device, app and SIM facts used before a carrier login, caching each in a volatile
 * companion field so repeated calls skip the system lookups, and sends two network requests for
 * rooms and prizes. The operator lookup depends on the SIM count: when no operator name is known
 * and at least one SIM is counted, the carrier SDK's network type code is mapped to a name. The
 * instance, one operator path and the app-name lookup run under a lock; the other getters fill
 * their fields without one. The DiskCache overrides keep nothing and the login-listener callbacks
 * ignore their arguments.
 */
package app.auth

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.TypedArray
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import androidx.viewbinding.ViewBindings
import app.errors.PrizeUnavailable
import app.errors.RequestFailure
import app.errors.SessionInvalid
import app.network.error.stripQuotes
import app.network.error.requestResult
import app.network.error.RetrofitFactory
import arrow.core.Either
import app.ui2.LogHolder
import json.JsonParser
import com.cmic.gen.sdk.auth.GenAuthnHelper
import com.cmic.gen.sdk.view.GenLoginClickListener
import com.google.gson.reflect.TypeToken
import com.welvidor.ivp.core.api.model.NetNorsatiaResponse
import com.welvidor.ivp.core.api.model.NetNorsatiaRoundResult
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.widget.EmptyView
import org.json.JSONObject
import java.io.File

class AuthHelper :
    DiskCache,
    GenLoginClickListener {
        companion object {
            @JvmField
            @Volatile
            var instance: AuthHelper? = null

            /**
             * Last operator name; getOperatorType refreshes it on a 5000 ms timer, on every call
             * while the operator_sub preference is set, or when it is null.
             */
            @Volatile
            var operatorType: String? = null

            @Volatile
            var cachedCode: String? = null

            @Volatile
            var cachedModel: String? = null

            /**
             * Last computed SIM count, rewritten at most once per 1000 ms by getSimCardCount and
             * returned unchanged between refreshes.
             */
            @Volatile
            var simCardCount: Int = 0

            /**
             * Time in ms of the last SIM count refresh; its initial 0 forces a refresh on the
             * first call.
             */
            @Volatile
            var simCountTimestamp: Long = 0

            @Volatile
            var packageName: String? = null

            /**
             * Cached signature digest, or "-1" once a lookup could not produce one;
             * getAppSignature computes nothing while it is non-null.
             */
            @Volatile
            var appSignature: String? = null

            @Volatile
            var cachedTag: String? = null

            @JvmField
            @Volatile
            var brand: String? = null

            @Volatile
            var cachedSdk: String? = null

            @JvmField
            @Volatile
            var model: String? = null

            @JvmField
            @Volatile
            var osVersion: String? = null

            /**
             * Cached app label; a failed lookup stores null, so the next call tries the lookup
             * again.
             */
            @Volatile
            var appName: String? = null

            /**
             * Time in ms when getOperatorType last did its timed refresh; the initial 0 makes the
             * first call refresh.
             */
            @Volatile
            var cachedRegion: Long = 0

            @JvmField
            @Volatile
            var displayName: String? = null

            @JvmField
            @Volatile
            var manufacturer: String? = null

            /**
             * The second null check inside the lock stops two racing first callers from each
             * creating an instance.
             */
            @JvmStatic
            fun getInstance(): AuthHelper {
                if (instance == null) {
                    synchronized(AuthHelper::class.java) {
                        if (instance == null) {
                            instance = AuthHelper()
                        }
                    }
                }
                return instance!!
            }

            /**
             * Returns the framework status_bar_height dimension in pixels only when the view's
             * on-screen top equals params.y, and 0 otherwise or when that dimension is missing.
             * Example: a view at screen y 0 with params.y 0 gets the bar height; a view at y 63
             * with params.y 0 gets 0.
             */
            fun getStatusBarHeight(
                src: View,
                params: WindowManager.LayoutParams,
            ): Int {
                val location = IntArray(2)
                src.getLocationOnScreen(location)
                if (location[1] == params.y) {
                    val resources = src.context.applicationContext.resources
                    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                    if (resourceId > 0) {
                        return resources.getDimensionPixelSize(resourceId)
                    }
                }
                return 0
            }

            /**
             * Sends both user ids, the room and an index that is 0 for a non-empty roomId and 1
             * for an empty one; the body comes from NetManager.createStampedRequestBody and the
             * result is whatever requestResult wraps around guardianList.
             */
            suspend fun uploadRoomEntry(
                userId: Int,
                targetUserId: Int,
                roomId: String,
            ): Any? {
                val index = if (roomId.isNotEmpty()) 0 else 1
                val map = ImiRequestMap()
                map.put("roomId", roomId)
                map.put("uid", userId)
                map.put("userId", targetUserId)
                map.put("index", index)
                return requestResult { NetManager.mobileService.guardianList(requestBody = NetManager.createStampedRequestBody(map)) }
            }

            /**
             * Resolves the label resource from this app's package info against the given context's
             * resources and caches it; on any exception it logs, returns null and leaves appName
             * null.
             */
            @JvmStatic
            fun getAppName(context: Context): String? {
                if (appName == null) {
                    val label =
                        synchronized(ShanYanUtil::class.java) {
                            try {
                                val pm = context.packageManager
                                context
                                    .resources
                                    .getString(
                                        pm.getPackageInfo(
                                            getPackageName(context)!!,
                                            0,
                                        ).applicationInfo.labelRes,
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ShanYanUtil.logWarning("ExceptionShanYanLogger", "getAppName  Exception_e=", e)
                                null
                            }
                        }
                    appName = label
                }
                return appName
            }

            /**
             * Lazily copies Build.MODEL into the cache; getBrand and getOsVersion follow the same
             * pattern for Build.BRAND and Build.VERSION.RELEASE.
             */
            @JvmStatic
            fun getModel(): String? {
                if (model == null) {
                    model = Build.MODEL
                }
                return model
            }

            /**
             * Caches the package name of the first context passed; contexts given to later calls
             * are ignored.
             */
            @JvmStatic
            fun getPackageName(context: Context): String? {
                if (packageName == null) {
                    packageName = context.packageName
                }
                return packageName
            }

            @JvmStatic
            fun getBrand(): String? {
                if (brand == null) {
                    brand = Build.BRAND
                }
                return brand
            }

            @JvmStatic
            fun getOsVersion(): String? {
                if (osVersion == null) {
                    osVersion = Build.VERSION.RELEASE
                }
                return osVersion
            }

            /**
             * Re-reads the operator from SimInfo after more than 5000 ms since cachedRegion (which
             * also restarts the timer), on every call while the operator_sub preference is true,
             * or once under the class lock while nothing is cached. Example: a call 3000 ms after
             * a timed refresh, with the preference off and a value cached, returns the cached
             * value without reading SimInfo.
             */
            @JvmStatic
            fun getOperatorType(context: Context): String? {
                if (System.currentTimeMillis() - cachedRegion > 5000) {
                    operatorType = SimInfo.readOperator(context)
                    cachedRegion = System.currentTimeMillis()
                } else if (ShanYanUtil.getBooleanPref(context, "operator_sub")) {
                    operatorType = SimInfo.readOperator(context)
                } else if (operatorType == null) {
                    synchronized(AuthHelper::class.java) {
                        if (operatorType == null) {
                            operatorType = SimInfo.readOperator(context)
                        }
                    }
                }
                // getSimCardCount runs only when no usable name was found; with at least one SIM,
                // the carrier SDK's operatortype code is mapped, so "2" becomes CUCC and any
                // unlisted code becomes Unknown_Operator. Without a SIM the null or unknown value
                // is returned as it is.
                if ((operatorType == null || "Unknown_Operator" == operatorType) && getSimCardCount(context) > 0) {
                    val currentType =
                        GenAuthnHelper
                            .getInstance(context)
                            .getNetworkType(context)
                            .optString("operatortype")
                    ShanYanUtil.logDebug("CheckAuthEnableShanYanLogger", "cmcc current Type", currentType)
                    val operatorTypeStr =
                        when (currentType) {
                            "1" -> "CMCC"
                            "2" -> "CUCC"
                            "3" -> "CTCC"
                            "4" -> "CMHK"
                            else -> "Unknown_Operator"
                        }
                    ShanYanUtil.logDebug("CheckAuthEnableShanYanLogger", "cmcc current Type end", operatorTypeStr)
                    operatorType = operatorTypeStr
                }
                ShanYanUtil.logDebug("CheckAuthEnableShanYanLogger", "current Operator Type", operatorType)
                return operatorType
            }

            /**
             * Between refreshes the cached companion count is returned. The local simCardCount
             * shadows the companion field only inside the refresh block, so the final return reads
             * the companion value stored at the end of that block.
             */
            fun getSimCardCount(context: Context): Int {
                val currentTime = System.currentTimeMillis()
                val timeLen = currentTime - simCountTimestamp
                if (timeLen > 1000) {
                    // The timestamp is set before reading, so a read that throws still stores a
                    // count of 0 and blocks new reads for the next 1000 ms.
                    simCountTimestamp = System.currentTimeMillis()
                    var simCardCount = 0
                    try {
                        // Both slot properties are joined into one comma list, so "READY" and
                        // "ABSENT" give "READY,ABSENT"; an empty second property leaves the first
                        // alone.
                        var stateValue = SimInfo.getSystemProperty(context, "gsm.sim.state")
                        val stateValue2 = SimInfo.getSystemProperty(context, "gsm.sim.state.2")
                        if (!ShanYanUtil.isEmptyString(stateValue2)) {
                            stateValue = "$stateValue,$stateValue2"
                        }
                        val array =
                            if (ShanYanUtil.isEmptyString(stateValue)) {
                                null
                            } else {
                                // Trailing empty entries are dropped, so "READY," splits into one
                                // entry rather than two.
                                stateValue.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                            }
                        ShanYanUtil.logDebug(
                            "CheckAuthEnableShanYanLogger",
                            "sim state",
                            array.contentToString(),
                        )
                        simCardCount =
                            if (array != null) {
                                // Every entry other than ABSENT or NOT_READY, ignoring case,
                                // counts: "READY,ABSENT" gives 1 and "LOADED,READY" gives 2.
                                array.count {
                                    !"ABSENT".equals(
                                        it,
                                        true,
                                    ) && !"NOT_READY".equals(
                                        it,
                                        true,
                                    )
                                }
                            } else {
                                // Used only when no state property is set: each of slots 0 and 1
                                // whose SimInfo state equals 5 adds one, giving 0 to 2.
                                val simState1 = SimInfo.getSimState(context, 0)
                                val simState2 = SimInfo.getSimState(context, 1)
                                ShanYanUtil.logDebug(
                                    "CheckAuthEnableShanYanLogger",
                                    "simState1",
                                    simState1,
                                    "statesLength",
                                    simState2,
                                )
                                val icount = if (simState1 == 5) 1 else 0
                                if (simState2 == 5) icount + 1 else icount
                            }
                    } catch (e: Exception) {
                        ShanYanUtil.logDebug(
                            "CheckAuthEnableShanYanLogger",
                            "simCardCount Exception",
                            e,
                        )
                    }
                    ShanYanUtil.logDebug("CheckAuthEnableShanYanLogger", "current sim card count", simCardCount)
                    Companion.simCardCount = simCardCount
                }
                ShanYanUtil.logVerbose(
                    "CheckAuthEnableShanYanLogger",
                    "current simCount",
                    simCardCount,
                    timeLen,
                )
                return simCardCount
            }

            /**
             * Computes once and caches the uppercased ShanYanUtil.md5HexOfBytes of the first
             * signing signature, or "-1" when the context is null, the lookup throws or no
             * signature is listed. Because "-1" is cached too, the first computed value is
             * returned by every later call, whatever context it passes.
             */
            fun getAppSignature(context: Context?): String? =
                appSignature ?: run {
                    var temp = "-1"
                    if (context != null) {
                        try {
                            val packageInfo: PackageInfo =
                                context.packageManager.getPackageInfo(
                                    getPackageName(context)!!,
                                    PackageManager.GET_SIGNATURES,
                                )
                            val signatures = packageInfo.signatures
                            if (signatures != null && signatures.size > 0) {
                                temp = ShanYanUtil.md5HexOfBytes(signatures[0].toByteArray()).uppercase()
                            }
                        } catch (e: Exception) {
                        }
                    }
                    appSignature = temp
                    appSignature
                }

            // Verifies that the empty view layout contains every required child view.
            fun bind(rootView: View): AuthHelper {
                // id always holds the last id checked, so the exception names the first missing
                // view; the checks stop at the first miss.
                var id = R.id.btn_login
                if (ViewBindings.findChildViewById<Button>(rootView, id) != null) {
                    id = R.id.iv_empty_view_logo
                    if (ViewBindings.findChildViewById<ImageView>(rootView, id) != null) {
                        id = R.id.iv_loading
                        if (ViewBindings.findChildViewById<ImageView>(rootView, id) != null) {
                            id = R.id.ll_new_empty_tip
                            if (ViewBindings.findChildViewById<LinearLayout>(rootView, id) != null) {
                                id = R.id.tv_empty
                                if (ViewBindings.findChildViewById<TextView>(rootView, id) != null) {
                                    // The cast throws ClassCastException when all children exist
                                    // but the root is not an EmptyView; the returned AuthHelper is
                                    // new and keeps no reference to the view.
                                    rootView as EmptyView
                                    return AuthHelper()
                                }
                            }
                        }
                    }
                }
                val resourceName = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }

        fun a(l: Long): Long = l

        fun o(arr: TypedArray): Int = 0

        /**
         * Sends a GET to the user/getPrize path with a fixed roomId, serialId "1", the user's id
         * and secret key, and returns Either: Right with the round data on success, Left with a
         * typed error otherwise. Any exception thrown by the request itself becomes
         * RequestFailure.
         */
        suspend fun requestPrize(
            userId: Int,
            userSecretKey: String,
        ): Any {
            val jsonMap = HashMap<String, String>()
            jsonMap["roomId"] = "9009-14-dc91ebdf465a8b3f92f836dbe153bce7"
            jsonMap["userId"] = userId.toString()
            jsonMap["userSecretKey"] = userSecretKey
            jsonMap["serialId"] = "1"
            val url = android.support.v4.media.session.AppHelpers.norsatiaGameUrl("user/getPrize")
            try {
                val jsonResult =
                    RetrofitFactory.sharedHelper.webApi.getWithQueryMap(url, jsonMap)
                val type = object : TypeToken<NetNorsatiaResponse<NetNorsatiaRoundResult>>() {}.type
                val netNorsatiaResponse =
                    try {
                        // The raw body passes through stripQuotes before parsing; a body that
                        // fails to parse is logged and reported as RequestFailure.
                        JsonParser().fromJsonType(jsonResult.stripQuotes(), type) as NetNorsatiaResponse<NetNorsatiaRoundResult>
                    } catch (e: Exception) {
                        LogHolder.logParseError()
                        return Either.Left(RequestFailure)
                    }
                // Error codes are checked before success, so result -8 gives PrizeUnavailable even
                // with msg "OK"; success needs msg exactly "OK" and result 1, so msg "ok" with
                // result 1 falls to RequestFailure.
                return when {
                    netNorsatiaResponse.result == -11 || netNorsatiaResponse.result == -12 ->
                        Either.Left(SessionInvalid)
                    netNorsatiaResponse.result == -8 ->
                        Either.Left(
                            PrizeUnavailable,
                        )
                    netNorsatiaResponse.msg == "OK" && netNorsatiaResponse.result == 1 ->
                        Either.Right(netNorsatiaResponse.data)
                    else -> Either.Left(RequestFailure)
                }
            } catch (e: Exception) {
                return Either.Left(RequestFailure)
            }
        }

        /**
         * put drops the writer without calling it, and get always misses with null, so nothing is
         * ever stored or found.
         */
        override fun put(
            entryData: Key,
            contentId: DiskCache.Writer,
        ) = Unit

        override fun get(entryData: Key): File? = null

        override fun delete(entryData: Key) = Unit

        override fun clear() = Unit

        fun e(convertFunction: Throwable): Any = throw convertFunction

        override fun onLoginClickComplete(
            context: Context?,
            json: JSONObject?,
        ) = Unit

        override fun onLoginClickStart(
            context: Context?,
            json: JSONObject?,
        ) = Unit
    }
