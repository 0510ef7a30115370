package app.api

import android.content.SharedPreferences
import app.auth.AuthHelper
import app.callback.CallbackHub
import com.welvidor.ivp.core.data.dao.BadgeDao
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

class BadgeSyncManager(
    scope: CoroutineScope,
    private val repository: AuthHelper,
    val badgeDao: BadgeDao,
    val car1Dao: Car1Dao,
    private val sp: SharedPreferences,
) {
    /**
     * Versions are read once at construction, defaulting to "0" when absent; every request from
     * this instance sends these values.
     */
    val badgeVersion = sp.getString("badge_version", "0") ?: "0"
    val carVersion = sp.getString("car_version", "0") ?: "0"

    init {
        CallbackHub.logger.log()
        // Sync runs once per instance, on the scope passed in.
        scope.launch {
            sync()
        }
    }

    private suspend fun sync() {
        val r = requestVersionInfo()
        // On any non-success result nothing is stored, so the next instance sends the same
        // versions again.
        if (r is HttpResult.Success) {
            saveVersions(r.data)
        }
    }

    suspend fun requestVersionInfo(): HttpResult<BadgeAndCarResponse> {
        val params = hashMapOf(
            "badgeInfoVersion" to badgeVersion,
            "carInfoVersion" to carVersion,
        )
        return requestResult { it.getBadgeAndCarInfo(params) }
    }

    /** The badges the user owns. */
    suspend fun requestBadgeList(): HttpResult<OwnedBadgeResponse> =
        requestResult { RetrofitFactory.sharedHelper.getOpenApi().getOwnedBadge(2456, NetworkHelper.buildRequestBody(hashMapOf())) }

    private suspend fun saveVersions(data: BadgeAndCarResponse) {
        val badgeInfoVersion = data.badgeInfoVersion
        val carInfoVersion = data.carInfoVersion
        withContext(Dispatchers.IO) {
            badgeDao.insertOrUpdate(badgeInfoVersion)
            car1Dao.insertOrUpdate(carInfoVersion)
            // Preferences are written only after both DAO calls return, so an exception in either
            // leaves the old versions stored; apply() writes asynchronously.
            sp.edit().apply {
                putString("badge_version", badgeInfoVersion)
                putString("car_version", carInfoVersion)
                apply()
            }
        }
    }
}
