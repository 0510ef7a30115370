/*
 * Keeps a user-id to RichLevelIconEntry map in StringTable.values, loaded from SharedPreferences
 * on construction and replaced by fetchRichLevelIcons. The fetch sends the stored version and maps
 * the returned list. It then writes both the JSON map and the new version back, so the next call
 * sends that version.
 */
package app.cache

import android.content.SharedPreferences
import api.OpenApi
import app.network.error.requestAsUiResult
import app.ui2.LogHolder
import app.network.error.NorsatiaFailureResult
import app.network.error.NorsatiaSuccessResult
import com.google.gson.Gson
import com.welvidor.ivp.core.api.model.NetRichLevelIcon
import com.welvidor.ivp.core.api.model.NetRichLevelIcons
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import kotlinx.coroutines.Job as JobHandle
import kotlinx.coroutines.CoroutineScope as ApplicationScope

/**
 * Repository that manages rich-level icon data: disk cache, version-based refresh, and runtime state.
 */
class RichLevelIconRepository(
    val mobileService: OpenApi,
    val scope: ApplicationScope,
    private val preferences: SharedPreferences,
    private val gson: Gson,
) {
    private var richLevelIcons: JobHandle? = null

    init {
        // Reset first, so a missing or unparsable cache leaves an empty map rather than whatever
        // was there before.
        StringTable.values = emptyMap<Int, RichLevelIconEntry>()

        val cached = preferences.getString("rich_level_icon_map", null)
        if (cached != null) {
            try {
                val parsed = gson.fromJson<Map<Int, RichLevelIconEntry>>(
                    cached,
                    RichLevelIconMapToken().type,
                )
                // Gson returns null for the JSON text null. That case is skipped, so the table
                // keeps the empty map.
                if (parsed != null) {
                    StringTable.values = parsed
                }
            } catch (e: Exception) {
                LogHolder.logger.logVerbose()
            }
        }
    }

    /** Fetches rich-level icons from the server and updates the cache. */
    suspend fun fetchRichLevelIcons() {
        val version = preferences.getString("rich_level_icon_v", "") ?: ""
        val request = ImiRequestMap()
        // An empty stored version, as on first run, sends no version key at all.
        if (version.length > 0) {
            request.put("version", version)
        }

        val result = requestAsUiResult(ApiRequestCoroutine.RichLevelIconsRequest(this, request))
        when (result) {
            is NorsatiaSuccessResult -> {
                val response = result.data as NetRichLevelIcons?
                if (response == null) {
                    LogHolder.logger.logError()
                } else if (response.result != 1) {
                    LogHolder.logger.logInfo()
                } else {
                    val customList = response.customList as Iterable<*>
                    val mapped = ArrayList<Pair<Int, RichLevelIconEntry>>()
                    val iterator = customList.iterator()

                    while (iterator.hasNext()) {
                        val icon = (iterator.next() as NetRichLevelIcon)

                        // Entries whose userId is not a decimal integer, such as "abc", are
                        // dropped. toMap keeps the last entry for a repeated id, so id 5 with path
                        // a and then id 5 with path b gives 5 → b.
                        val entry = icon.userId.toIntOrNull()?.let {
                            Pair(it, RichLevelIconEntry(icon.imagePath, icon.chatImagePath))
                        }

                        if (entry != null) {
                            mapped.add(entry)
                        }
                    }

                    val map = mapped.toMap()
                    StringTable.values = map
                    val versionName = response.version
                    // Map and version are written in one editor, so they are saved together;
                    // apply() writes asynchronously.
                    preferences.edit().putString("rich_level_icon_map", gson.toJson(map)).putString("rich_level_icon_v", versionName).apply()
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
