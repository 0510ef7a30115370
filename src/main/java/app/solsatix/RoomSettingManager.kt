/*
 * Holds room setting flags as state flows: the enabled and disabled flows start fixed at true and
 * false, and only the window-live flag is backed by SharedPreferences.
 */
package app.solsatix

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

class RoomSettingManager(private val sp: SharedPreferences) {
    val enabledFlow = MutableStateFlow(
        true,
    )
    /**
     * This is the same mutable object as enabledFlow, so holders can change it.
     */
    val enabledState = enabledFlow

    val disabledFlow = MutableStateFlow(
        false,
    )
    val disabledState = disabledFlow

    /**
     * Starts from the "window_live" preference, default false; setWindowLive updates and saves it.
     */
    val windowLiveFlow = MutableStateFlow(
        sp.getBoolean("window_live", false),
    )
    val windowLiveState = windowLiveFlow

    fun setWindowLive(enabled: Boolean) {
        windowLiveFlow.value = enabled
        sp.edit().putBoolean("window_live", enabled).apply()
    }
}
