/*
 * Decides whether the home activity dialog may be shown, using one SharedPreferences string under
 * home_activity of the form "millis,count". setActivity converts the network model and holds it in
 * memory, and getActivityToShow returns it or null depending on that record. recordDialogShown and
 * markNeverShowAgain rewrite the record with the current time. A count of -1 means hidden today,
 * and hiddenToday is loaded from the record at construction and can then be overridden by
 * setHiddenToday.
 */
package com.welvidor.ivp.login.util

import android.content.SharedPreferences
import android.text.format.DateUtils
import androidx.core.content.edit
import com.welvidor.ivp.core.api.model.NetHomeActivity
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.util.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeActivityRepository @Inject constructor(
    @DefaultPrefs private val prefs: SharedPreferences
) {

    var activity: HomeActivity? = null
    /**
     * Read once when the singleton is built: true only if the saved time is today and the saved
     * count is -1.
     */
    private var hiddenToday: Boolean = isHiddenToday()

    fun getActivityToShow(): HomeActivity? {
        val info = getSavedRecord().also {
            Timber.i("current activity: $activity, info: $it")
        }
        // With no record the dialog has never been shown, so the held activity, possibly null, is
        // returned without any limit check.
        if (info.isNullOrEmpty()) return activity
        val infoSplit = info.split(separator)
        // When hidden today only the date is checked and the count cap is skipped; otherwise "t,3"
        // returns null while "t,2" still returns the activity.
        if (hiddenToday) {
            if (DateUtils.isToday(infoSplit[0].toLong())) {
                Timber.i("notShowAnymoreToday")
                return null
            }
        } else {
            if (infoSplit[1].toInt() >= maxShowTimes) {
                Timber.i("show activity dialog exceed max time")
                return null
            }
        }
        return activity
    }

    private fun getSavedRecord(): String? {
        return prefs.getString(homeActivityKey, "")
    }

    private fun isHiddenToday(): Boolean {
        val info = getSavedRecord()
        if (info.isNullOrEmpty()) return false
        val infoSplit = info.split(separator)
        if (!DateUtils.isToday(infoSplit[0].toLong())) return false
        return infoSplit[1].toInt() == -1
    }

    fun markNeverShowAgain() {
        // Writes -1 only while the hidden-today flag is set, and the record's time becomes now.
        if (hiddenToday) {
            saveRecord(-1)
        }
    }

    fun setHiddenToday(boolean: Boolean) {
        hiddenToday = boolean
    }

    fun recordDialogShown() {
        val info = getSavedRecord()
        if (!info.isNullOrEmpty()) {
            val infoSplit = info.split(separator)
            // A stored -1 becomes 0 here, so the count restarts from there.
            val times = infoSplit[1].toInt() + 1
            Timber.i("show activity dialog $times time")
            saveRecord(times)
        } else {
            saveRecord(1)
            Timber.i("show activity dialog first time")
        }
    }

    private fun saveRecord(showTimes: Int) {
        // Every write stamps the current time, so the saved time is that of the latest write, not
        // of the first showing.
        val key = System.currentTimeMillis().toString() + separator + showTimes
        prefs.edit {
            putString(homeActivityKey, key)
        }
    }

    private fun NetHomeActivity?.toHomeActivity(): HomeActivity? {
        return if (this == null) null else HomeActivity(imgUrl, url)
    }

    fun setActivity(activity: NetHomeActivity?) {
        this.activity = activity?.toHomeActivity()
    }

    companion object {
        const val homeActivityKey = "home_activity"
        const val separator = ","
        const val maxShowTimes = 3
    }
}
