package login.flow

import android.content.SharedPreferences
import androidx.core.content.edit
import java.text.SimpleDateFormat
import java.util.Locale
import repository.PrivacyUpdateInfo

/**
 * The app-config cache: the pending privacy-agreement update and the date it is shown with. The
 * read state is kept in the preferences under "privacy_update_info" as "<update time>,<read flag>".
 */
class CacheStore(sharedPreferences: SharedPreferences) {
    val preferences: SharedPreferences = sharedPreferences
    val apiDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    val outputDateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
    var privacyUpdateDate: String? = null
    var privacyUpdate: PrivacyUpdateInfo? = null

    /** The date of an unread privacy update, as shown to the user; null when there is none. */
    val updateTime: String?
        get() = if (privacyUpdate == null) null else privacyUpdateDate

    /** Marks the pending privacy update as read, so it is not offered again. */
    fun updatePrivacyUpdate() {
        val info = privacyUpdate ?: return
        preferences.edit { putString("privacy_update_info", "${info.updateTime},1") }
        privacyUpdate = null
        privacyUpdateDate = null
    }
}
