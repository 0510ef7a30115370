/*
 * Runs one suspend network call chosen by taskType and returns its response untyped as Any?. Each
 * branch casts arg to the type it needs: types 0 and 1 build a request from it, and type 2 runs it
 * directly. Type 3 builds an IP config URL. Every other taskType fetches the startup ad.
 */
package gift

import app.env.ServerZone
import app.network.error.RetrofitFactory
import app.network3.NetworkHelper
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import room.RoomPrefixArg
import app.search.SuspendTask

/**
 * arg's runtime type must match taskType: CyveNixPutter for 0, RoomPrefixArg for 1 and SuspendTask
 * for 2, or the cast throws; types 3 and above never read it.
 */
class RequestTask(
    private val taskType: Int,
    private val arg: Any,
) {
    suspend fun run(): Any? {
        return when (taskType) {
            0 -> {
                // Uses the uid that CyveNixPutter captured at its construction.
                val uid = (arg as CyveNixPutter).uid
                val requestMap = ImiRequestMap()
                requestMap.put("userId", uid)
                return RetrofitFactory.sharedHelper.openApi()
                    .getNewUserPackStatus(2509, NetworkHelper.buildRequestBody(requestMap))
            }

            1 -> {
                val roomId = (arg as RoomPrefixArg).roomId
                // Only the room prefix extracted from roomId is sent, not the full id.
                return RetrofitFactory.sharedHelper.configRepository()
                    .fetchByRoomPrefix(CommonUtils.extractRoomPrefix(roomId))
            }

            2 -> {
                // The delegated task's own result becomes this task's result.
                return (arg as SuspendTask).invoke()
            }

            3 -> {
                // The TEST zone gets the test host; every other zone gets the production host.
                val ipApiUrl = if (ServerZone.current() == ServerZone.TEST) {
                    "https://testmgetipv4.example/"
                } else {
                    "https://mgetipv4.example/"
                }
                val baseUrlBuilder = hv.v_2()
                baseUrlBuilder.h(null, ipApiUrl)
                val urlBuilder = ea.c.f(baseUrlBuilder.d(), false)
                // Adds a fixed ACID query parameter to the URL before it is built.
                urlBuilder.c("ACID", "2489")
                return RetrofitFactory.sharedHelper.webApi().getIpConfig(
                    urlBuilder.d().i
                )
            }

            else -> {
                // This request map gets only the fields that addFromType adds; arg is ignored
                // here.
                val requestMap = ImiRequestMap()
                requestMap.addFromType()
                return RetrofitFactory.sharedHelper.openApi()
                    .getStartupAd(2188, NetworkHelper.buildRequestBody(requestMap))
            }
        }
    }
}
