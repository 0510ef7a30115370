/*
 * Builds, once per user id, a queue of home-screen dialogs in a fixed order: a teenager hint, a
 * home activity hint, a sign-in dialog and a VIP relegation notice. Each dialog is added only when
 * its check passes. The teenager check reads a timestamp from defaultPrefs. The sign-in and
 * relegation checks each keep a per-user day string in configPrefs and write it when they pass, so
 * later calls that day return false. Built queues are kept in dialogQueues and returned unchanged
 * on later calls for the same uid.
 */
package com.welvidor.natives.ivp.mainpage.dialogs

import android.content.SharedPreferences
import android.text.format.DateUtils
import androidx.core.content.edit
import com.welvidor.ivp.core.api.model.NetVipRelegationInfo
import com.welvidor.ivp.core.base.BaseDialogFragmentKt
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.di.AppConfigPrefs
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.login.util.HomeActivityRepository
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.mainpage.signin.SignInDialogFragment
import com.welvidor.natives.ivp.mainpage.signin.SignInRepository
import com.welvidor.natives.ivp.mainpage.signin.toSignInModel
import com.welvidor.natives.ivp.teenager.TeenagerHintDialogFragment
import com.welvidor.natives.ivp.user.toVipRelegationInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

@Singleton
class HomeDialogManager @Inject constructor(
    @DefaultPrefs val defaultPrefs: SharedPreferences,
    @AppConfigPrefs val configPrefs: SharedPreferences,
    val signInRepository: SignInRepository,
    val homeActivityRepository: HomeActivityRepository,
) {

    /**
     * Formats day keys as year-month-day in the default locale; two times on the same local day
     * give equal strings, which is how the once-a-day checks compare days.
     */
    val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    }

    /**
     * Queues keyed by uid; once a queue is stored here, buildDialogs returns it without running
     * any check again.
     */
    val dialogQueues = HashMap<Int, LinkedBlockingDeque<BaseDialogFragmentKt>>()

    /**
     * Returns null for a negative uid. The order of the adds sets the order of the dialogs in the
     * queue. A uid of 0 passes the first check but never gets the sign-in dialog.
     */
    suspend fun buildDialogs(user: User): LinkedBlockingDeque<BaseDialogFragmentKt>? {
        val uid = user.uid
        Timber.i("add user $uid dialogs")
        if (uid < 0) {
            Timber.d("invalid user")
            return null
        }

        dialogQueues[uid]?.let {
            return it
        }

        return LinkedBlockingDeque<BaseDialogFragmentKt>().also { dialogQueue ->
            if (!hasShownTeenagerDialogToday()) {
                Timber.i("add teenager")
                dialogQueue.add(TeenagerHintDialogFragment.newInstance())
            }

            homeActivityRepository.getActivityToShow()?.let { activityInfo ->
                Timber.i("add activity")
                dialogQueue.add(HomeActivityHintDialogFragment.newInstance(activityInfo))
            }

            // shouldAutoShowSignIn runs first and records today before getSignInData is called, so
            // if the data comes back null, no sign-in dialog is queued for the rest of that day.
            if (shouldAutoShowSignIn(user) && uid > 0) {
                signInRepository.getSignInData(uid)?.let { networkSignInInfo ->
                    Timber.i("add sign in")
                    dialogQueue.add(SignInDialogFragment.newInstance(networkSignInInfo.toSignInModel()))
                }
            }

            if (shouldCheckVipRelegation(uid)) {
                // Added only when the info exists and hasKeepVip is false; a failed request yields
                // null and adds nothing.
                fetchVipRelegationInfo(uid)
                    ?.toVipRelegationInfo()
                    ?.takeIf { !it.hasKeepVip }
                    ?.let {
                        Timber.i("add vip relegation")
                        dialogQueue.add(VipRelegationDialogFragment.newInstance(it))
                    }
            }

            // The queue is cached only after every check has finished, so a build cancelled at a
            // suspend call leaves nothing cached for this uid.
            dialogQueues[uid] = dialogQueue
        }
    }

    fun shouldAutoShowSignIn(user: User): Boolean {
        // Needs a positive uid, an isAuthenticated other than 1 and a non-empty mobileNo;
        // otherwise it returns false and writes nothing.
        if (user.uid > 0 && user.isAuthenticated != 1 && user.mobileNo.isNotEmpty()) {
            val showDailyTaskKey = "showDailyTaskEachDay-${user.uid}"
            val calendar = Calendar.getInstance()
            val today = dateFormat.format(calendar.time)
            // A missing key reads as the empty string, which never equals today, so the first
            // check for a user returns true.
            val showedToday = today == configPrefs.getString(showDailyTaskKey, "")
            if (!showedToday) {
                configPrefs.edit {
                    putString(showDailyTaskKey, today)
                }
            }
            Timber.i("user ${user.nickName} auto show sign in: ${!showedToday}")
            return !showedToday
        }
        Timber.i("user ${user.nickName} auto show sign in not available")
        return false
    }

    suspend fun fetchVipRelegationInfo(uid: Int): NetVipRelegationInfo? {
        val params = Mobile.uidUserIdRequest(uid)
        // Any failure gives null, except CancellationException, which is rethrown so coroutine
        // cancellation still reaches the caller.
        return runCatching {
            val response = NetManager.getMobileService().vipRelegation(
                requestBody = NetManager.createStampedRequestBody(params),
            )
            response.data
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
    }

    fun hasShownTeenagerDialogToday(): Boolean {
        // A missing key reads as 0, a time that is not today, so the dialog keeps being queued
        // until markTeenagerDialogShown stores the current time.
        val showedToday = DateUtils.isToday(defaultPrefs.getLong(TEENAGER_TIME_KEY, 0))
        Timber.i("showed teenager dialog today: $showedToday")
        return showedToday
    }

    /**
     * buildDialogs does not call this, so the teenager check only turns true for today once this
     * runs.
     */
    fun markTeenagerDialogShown() {
        defaultPrefs.edit {
            putLong(TEENAGER_TIME_KEY, System.currentTimeMillis())
        }
    }

    // Before the 25th of the month always check; from then on at most once a day per user.
    fun shouldCheckVipRelegation(uid: Int): Boolean {
        val calendar = Calendar.getInstance()
        if (calendar.get(Calendar.DAY_OF_MONTH) < 25) {
            return true
        }

        // Example: on day 25 the first call stores today under this user's key and returns true; a
        // second call that day returns false, and the next day's string differs, so it returns
        // true again.
        val today = dateFormat.format(calendar.time)
        val key = "checkVipRelegation-$uid"
        if (today == configPrefs.getString(key, "")) {
            return false
        }

        configPrefs.edit {
            putString(key, today)
        }
        return true
    }

    companion object {
        const val TEENAGER_TIME_KEY = "teenager_time"
    }
}
