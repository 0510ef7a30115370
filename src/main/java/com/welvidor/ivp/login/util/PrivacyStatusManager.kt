/*
 * Keeps the user's privacy-agreement flag in memory, loaded once from the show_privacy preference
 * and written back by agree and withdraw.
 */
package com.welvidor.ivp.login.util

import android.content.SharedPreferences
import androidx.core.content.edit
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.util.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrivacyStatusManager @Inject constructor(
    @DefaultPrefs private val prefs: SharedPreferences
) {
    /**
     * False when the preference has never been written.
     */
    private var agreed: Boolean = prefs.getBoolean(showPrivacyKey, false)

    var isAgreed: Boolean
        get() = agreed
        set(value) {
            if (value) {
                agree()
            } else {
                // Setting false only clears the in-memory flag; the stored preference keeps true
                // until withdraw is called.
                agreed = false
            }
        }

    fun agree() {
        Timber.i("update status: agreed")
        prefs.edit {
            putBoolean(showPrivacyKey, true)
        }
        agreed = true
    }

    fun withdraw() {
        Timber.i("update status: withdraw")
        prefs.edit {
            putBoolean(showPrivacyKey, false)
        }
        agreed = false
    }

    init {
        Timber.i("initial status: $agreed")
    }

    companion object {
        const val showPrivacyKey = "show_privacy"
    }
}
