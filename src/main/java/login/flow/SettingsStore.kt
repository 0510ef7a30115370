package login.flow

import android.content.SharedPreferences
import android.text.format.DateUtils
import androidx.core.content.edit
import com.welvidor.ivp.login.util.HomeActivity
import com.welvidor.ivp.login.util.HomeActivityRepository

/**
 * The home-activity popup's settings: the activity to show, the "don't show again today" flag and
 * the show record, kept in the preferences under "home_activity" as "<last show time>,<count>"
 * (a count of -1 marks the popup hidden for that day).
 */
class SettingsStore(private val sharedPreferences: SharedPreferences, private val homeActivityRepository: HomeActivityRepository) {
    /** The activity the login stored (HomeActivityRepository, which the login view models hold). */
    var homeActivity: HomeActivity?
        get() = homeActivityRepository.activity
        set(value) { homeActivityRepository.activity = value }

    var hintEnabled: Boolean = reportShowCount().let { it != null && it.isToday && it.showCount == -1 }

    /** The stored show record, or null when none (or an unreadable one) is stored. */
    fun reportShowCount(): SavedHomeActivityInfo? {
        val saved = sharedPreferences.getString(HOME_ACTIVITY_KEY, "")
        if (saved.isNullOrEmpty()) return null
        val parts = saved.split(",")
        val lastShowTime = parts[0].toLongOrNull() ?: return null
        val showCount = parts.getOrNull(1)?.toIntOrNull() ?: return null
        return SavedHomeActivityInfo(showCount, DateUtils.isToday(lastShowTime), lastShowTime)
    }

    /** Stores the count with the current time as the last show. */
    fun updateShowCount(showCount: Int) {
        sharedPreferences.edit {
            putString(HOME_ACTIVITY_KEY, "${System.currentTimeMillis()},$showCount")
        }
    }

    private companion object {
        const val HOME_ACTIVITY_KEY = "home_activity"
    }
}
