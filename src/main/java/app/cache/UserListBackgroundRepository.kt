/*
 * Keeps a user-id to image-path map in RemoteDefaults.defaults, loaded from SharedPreferences on
 * construction and replaced after a successful fetchUserListBackgrounds. Each fetch sends the last
 * stored version. On a result code of 1, the response list becomes the new map, saved as JSON with
 * the response version under user_list_bg_map and user_list_bg_v. Failures only make log calls and
 * leave the map and stored version as they were.
 */
package app.cache

import android.content.SharedPreferences
import api.OpenApi
import app.network.error.requestAsUiResult
import app.network.error.NorsatiaFailureResult
import app.network.error.NorsatiaSuccessResult
import app.ui2.LogHolder
import com.google.gson.Gson
import com.welvidor.ivp.core.api.model.NetUserListBackground
import com.welvidor.ivp.core.api.model.NetUserListBackgrounds
import com.welvidor.natives.ivp.common.bean.ImiRequestMap

/**
 * Repository that manages user-list background data: disk cache, version-based refresh, and runtime state.
 */
class UserListBackgroundRepository(
    val mobileService: OpenApi,
    private val preferences: SharedPreferences,
    private val gson: Gson,
) {
    init {
        // Cleared before reading the cache, so a missing key, a parse exception or a null parse
        // result all leave an empty map.
        RemoteDefaults.defaults = emptyMap<Int, String>()
        val cached = preferences.getString("user_list_bg_map", null)
        if (cached != null) {
            try {
                val parsed = gson.fromJson<Map<Int, String>>(
                    cached,
                    UserListBackgroundMapToken().type,
                )
                if (parsed != null) {
                    RemoteDefaults.defaults = parsed
                }
            } catch (e: Exception) {
                LogHolder.logger.logVerbose()
            }
        }
    }

    /** Fetches user-list backgrounds from the server and updates the cache. */
    suspend fun fetchUserListBackgrounds() {
        val version = preferences.getString("user_list_bg_v", "") ?: ""
        val request = ImiRequestMap()
        // A blank version means no version key, so the request is sent with an empty map.
        if (version.length > 0) {
            request.put("version", version)
        }
        val result = requestAsUiResult(ApiRequestCoroutine.UserListBackgroundsRequest(this, request))
        when (result) {
            is NorsatiaSuccessResult -> {
                val response = result.data as NetUserListBackgrounds
                // Any result code other than 1 keeps the current map and the stored version.
                if (response.result != 1) {
                    LogHolder.logger.logInfo()
                } else {
                    val customList = response.customList as Iterable<*>
                    val mapped = ArrayList<Pair<Int, String>>()
                    val iterator = customList.iterator()

                    while (iterator.hasNext()) {
                        val item = (iterator.next() as NetUserListBackground)
                        // Non-numeric ids are skipped. For duplicate ids, the last item's path
                        // wins once toMap runs.
                        val entry = item.userId.toIntOrNull()?.let {
                            Pair(it, item.imagePath)
                        }
                        if (entry != null) {
                            mapped.add(entry)
                        }
                    }

                    val map = mapped.toMap()
                    RemoteDefaults.defaults = map
                    val versionName = response.version
                    preferences.edit().putString("user_list_bg_map", gson.toJson(map))
                        .putString("user_list_bg_v", versionName).apply()
                    LogHolder.logger.logInfo()
                }
            }
            else -> {
            }
        }

        if (result is NorsatiaFailureResult<*>) {
            val error = result.error
            error.toString()
            LogHolder.logger.logWarn()
        }
    }
}
