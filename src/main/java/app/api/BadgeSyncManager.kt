/*
 * Keeps the local badge and car lists in line with the server. Construction logs and then launches
 * sync in the given scope. sync sends the two stored version strings and, on success, passes the
 * response to syncBadgeAndCarVersions on the IO dispatcher together with this manager. The other
 * methods fetch the user's owned badges from the API and read one car from Car1Dao.
 */
package app.api

import android.content.SharedPreferences
import app.auth.AuthHelper
import app.callback.CallbackHub
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.data.Car1
import com.welvidor.ivp.core.data.dao.Car1Dao
import com.welvidor.natives.ivp.chatroom.entity.BadgeAndCarResponse
import com.welvidor.natives.ivp.chatroom.entity.OwnedBadgeResponse
import app.network.error.RetrofitFactory
import app.network3.NetworkHelper
import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.http.NetManager

class BadgeSyncManager(
    scope: CoroutineScope,
    private val repository: AuthHelper,
    val badgeDao: BadgeDao,
    val car1Dao: Car1Dao,
    private val sp: SharedPreferences,
) {
    /**
     * Read once at construction and defaulted to "0" when absent, so later writes to the
     * preferences do not change what this instance sends.
     */
    val badgeVersion = sp.getString("badge_version", "0") ?: "0"
    val carVersion = sp.getString("car_version", "0") ?: "0"
    val prefs: SharedPreferences
        get() = sp

    init {
        CallbackHub.logger.log()
        // The property initializers above run before this block, so both versions are set before
        // the launched sync reads them.
        scope.launch {
            sync()
        }
    }

    private suspend fun sync() {
        val r = requestVersionInfo()
        // Any non-Success result is dropped without a retry or a saved version.
        if (r is HttpResult.Success) {
            saveVersions(r.data)
        }
    }

    suspend fun requestVersionInfo(): HttpResult<BadgeAndCarResponse> {
        val params = hashMapOf(
            "badgeInfoVersion" to badgeVersion,
            "carInfoVersion" to carVersion,
        )
        // Both local versions go in a body built by NetManager.createStampedRequestBody.
        return requestResult { NetManager.mobileService.allBadgeAndCar(body = NetManager.createStampedRequestBody(params)) }
    }

    /** The badges the user owns. */
    suspend fun requestBadgeList(): HttpResult<OwnedBadgeResponse> =
        requestResult { RetrofitFactory.sharedHelper.getOpenApi().getOwnedBadge(2456, NetworkHelper.buildRequestBody(hashMapOf())) }

    /** Car [carId] from the synced car list; a Failure (404) when the list holds no such car. */
    suspend fun getCarDetail(carId: Int): HttpResult<Car1> = withContext(Dispatchers.IO) {
        car1Dao.findByCarId(carId)?.let { HttpResult.Success(it) } ?: HttpResult.Failure(404, "no car $carId")
    }

    private suspend fun saveVersions(data: BadgeAndCarResponse) {
        // Each list is stored, and its version recorded, only when the server's version differs.
        withContext(Dispatchers.IO) {
            // Missing server versions fall back to "0", the same default the local versions use.
            syncBadgeAndCarVersions(data.badgeInfoVersion ?: "0", data.carInfoVersion ?: "0", this@BadgeSyncManager, data)
        }
    }
}
