/*
 * Keeps the logged-in user's stored preferences in a DataStore and exposes them as a StateFlow
 * that is shared eagerly in the injected scope. A separate isLoaded flag turns true once the first
 * stored value or a read failure arrives. Synchronous readers such as uid and isTeenagerModeOn
 * return the current snapshot, so before loading they see the default instance; awaitUid waits on
 * isLoaded first. Every write goes through updateData with a helper that returns modified prefs,
 * so the DataStore serializes writes and they reach readers through the same state flow.
 */
package com.welvidor.ivp.core.data.datastore

import androidx.datastore.core.DataStore
import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.ivp.core.data.teenagerModeOn
import com.welvidor.natives.emotion.LoggedInUserPrefs
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform

@Singleton
class LoggedInUserRepository @Inject constructor(
    private val userDataStore: DataStore<LoggedInUserPrefs>,
    externalScope: CoroutineScope,
) {

    private val _isLoaded = MutableStateFlow(false)
    val isLoaded = _isLoaded.asStateFlow()

    /**
     * Eagerly starts collecting at construction, so loading begins before any subscriber appears.
     */
    val userPreferencesState: StateFlow<LoggedInUserPrefs> = userDataStore.data
        .transform {
            emit(it)
            // The flag is set after emit returns, and by then stateIn has already stored the
            // value, so anyone who sees isLoaded as true reads the loaded prefs rather than the
            // default.
            _isLoaded.value = true
        }.catch {
            // Cancellation is rethrown so that shutting down the scope is not turned into a
            // default emission.
            if (it is CancellationException) {
                throw it
            }
            logVerbose { "$it" }
            // On a read failure the repository still marks itself loaded and publishes the default
            // instance, so waiters return at once instead of running into the timeout, and readers
            // then see defaults.
            _isLoaded.value = true
            emit(LoggedInUserPrefs.getDefaultInstance())
        }.stateIn(
            externalScope,
            SharingStarted.Eagerly,
            LoggedInUserPrefs.getDefaultInstance(),
        )

    val isTeenagerModeOn: Boolean
        get() = userPreferencesState.value.teenagerModeOn

    /**
     * This reads the current snapshot without waiting, so it gives the default instance's uid
     * until loading finishes.
     */
    fun uid() = userPreferencesState.value.uid

    // Waits for the stored prefs to load; UNKNOWN_UID if they don't within the timeout
    suspend fun awaitUid(timeout: Duration = DEFAULT_UID_TIMEOUT): Int {
        // withTimeoutOrNull yields null when time runs out, and that null maps to false. With the
        // default of 2 seconds and no load, the caller gets UNKNOWN_UID (-1).
        val isLoaded = withTimeoutOrNull(timeout) {
            isLoaded.first { it }
        } ?: false
        return if (isLoaded) {
            uid()
        } else {
            UNKNOWN_UID
        }
    }

    suspend fun awaitAuthenticatedUid(timeout: Duration = DEFAULT_UID_TIMEOUT): Int? {
        val uid = awaitUid(timeout)
        // Only positive uids count as authenticated, so both -1 from a timeout and 0 map to null.
        return uid.takeIf { it > 0 }
    }

    suspend fun clear() {
        userDataStore.updateData { prefs ->
            clearPrefs(prefs)
        }
    }

    suspend fun clearReturnInfo() {
        userDataStore.updateData { prefs ->
            clearReturnInfo(prefs)
        }
    }

    suspend fun saveLoginInfo(loginData: NetworkLogin, imToken: String? = null) {
        // A null or non-positive uid skips the write entirely and leaves the stored prefs
        // untouched.
        if ((loginData.uid ?: 0) > 0) {
            userDataStore.updateData { prefs ->
                saveLoginInfo(prefs, loginData, this, imToken)
            }
        }
    }

    suspend fun updateAvatar(avatar: String) {
        userDataStore.updateData { prefs ->
            prefs.updateAvatar(avatar)
        }
    }

    suspend fun updateGender(gender: Int) {
        userDataStore.updateData { prefs ->
            prefs.updateGender(gender)
        }
    }

    suspend fun updateMobile(mobile: String) {
        userDataStore.updateData { prefs ->
            prefs.updateMobile(mobile)
        }
    }

    suspend fun updateNickname(nickname: String) {
        userDataStore.updateData { prefs ->
            prefs.updateNickname(nickname)
        }
    }

    suspend fun clearShareHostId() {
        userDataStore.updateData { prefs ->
            clearShareHostId(prefs)
        }
    }

    suspend fun updateImToken(token: String) {
        userDataStore.updateData { prefs ->
            prefs.updateImToken(token)
        }
    }

    suspend fun updateRongToken(token: String) {
        userDataStore.updateData { prefs ->
            prefs.updateRongToken(token)
        }
    }

    suspend fun updateRealNameAuthenticated() {
        userDataStore.updateData { prefs ->
            prefs.updateRealNameAuthenticated()
        }
    }

    suspend fun updateBigCustomerStateToComplete(customerId: Int) {
        userDataStore.updateData { prefs ->
            prefs.updateBigCustomerStateToComplete(customerId)
        }
    }

    // 按值 切换/设置 青少年模式
    suspend fun switchTeenagerMode(open: Boolean) {
        userDataStore.updateData { prefs ->
            switchTeenagerMode(prefs, open)
        }
    }

    suspend fun updateTeenagerConfig(show: Boolean, on: Boolean) {
        userDataStore.updateData { prefs ->
            prefs.updateTeenagerConfig(show, on)
        }
    }

    suspend fun togglePush(isOn: Boolean) {
        userDataStore.updateData { prefs ->
            togglePush(prefs, isOn)
        }
    }

    suspend fun updateLoggedInConfig(norsatiaOpen: Boolean, bigCustomerState: Int, memberDayOpen: Boolean) {
        // logInfo runs before the update. The helper takes bigCustomerState first, which is a
        // different order from this method's own parameters.
        logInfo()
        userDataStore.updateData { prefs ->
            prefs.updateLoggedInConfig(bigCustomerState, norsatiaOpen, memberDayOpen)
        }
    }

    /**
     * Returns whole days since registration, or 0 for null or unparseable input. The time is
     * parsed in the device's default time zone. For example, a time 36 hours ago gives 129,600,000
     * / 86,400,000 = 1, since the fraction is truncated.
     */
    internal fun calculateRegDays(regTime: String?): Int {
        if (regTime == null) return 0
        try {
            val sdf =
                SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault(),
                )
            val regDate = sdf.parse(regTime)
            if (regDate != null) {
                val regMillis = regDate.time
                val nowMillis = Date().time
                val diffMillis = nowMillis - regMillis
                // The divisor is 86,400,000, which fits in Int, and the division happens in Long;
                // a future regTime gives zero or a negative count.
                return (diffMillis / (1000 * 60 * 60 * 24)).toInt()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0
    }

    companion object {
        /**
         * This value is returned by awaitUid when prefs have not loaded within the timeout.
         */
        const val UNKNOWN_UID = -1
        private val DEFAULT_UID_TIMEOUT = 2.seconds
    }
}
