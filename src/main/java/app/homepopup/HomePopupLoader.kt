/*
 * Builds, per user id, the queue of home popup fragments in a fixed order: privacy update,
 * teenager hint, home activity hint, sign-in, then vip relegation. Each step checks stored dates
 * or counts in the two SharedPreferences and the repositories, and some steps make network
 * requests. The finished deque is cached by uid for the lifetime of this loader, so only the first
 * call per uid runs the checks and writes the daily markers.
 */
package app.homepopup

import android.content.SharedPreferences
import android.os.Bundle
import android.text.format.DateUtils
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment as j0_2
import com.welvidor.natives.ivp.mainpage.signin.toSignInModel
import app.mainpage.base.PrivacyUpdateDialog
import app.network.error.RetrofitFactory
import app.network3.NetworkHelper
import util.AppUtils
import app.signin.SignInDialog
import app.signin.SignInRepository
import app.ui2.AppLog
import app.ui2.CommonUtils
import com.welvidor.ivp.core.api.model.NetVipRelegationInfo
import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.ivp.user.VipRelegationInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.cancellation.CancellationException
import login.flow.CacheStore
import login.flow.SettingsStore
import teenager.TeenagerHintDialog

class HomePopupLoader(
    private val sp: SharedPreferences,
    private val configSp: SharedPreferences,
    private val signInRepository: SignInRepository,
    private val homeActivityRepository: SettingsStore,
    private val appConfigRepository: CacheStore,
) {

    /** The preferences the daily checks read; the teenager hint stores its shown time here. */
    val sharedPrefs: SharedPreferences get() = sp

    /**
     * Formats a day as an eight-digit year-month-day string, so the daily markers compared below
     * match only within the same calendar day.
     */
    private val dateFormat by lazy { SimpleDateFormat("yyyyMMdd", Locale.US) }
    /**
     * Maps a uid to the deque built for it; later calls return the same instance, including
     * whatever the caller has already taken from it.
     */
    private val fragmentCache = HashMap<Int, LinkedBlockingDeque<j0_2>>()

    suspend fun loadFragments(prefs: LoggedInUserPrefs): LinkedBlockingDeque<j0_2>? {
        val uid = prefs.uid
        AppLog.i("uid = $uid")
        // Negative uids give null; uid 0 passes here but never reaches the sign-in step.
        if (uid < 0) {
            AppLog.w("Invalid uid.")
            return null
        }

        // Cache.
        val cache = fragmentCache
        if (cache.containsKey(uid)) {
            return cache[uid]
        }

        val results = LinkedBlockingDeque<j0_2>()

        // Privacy update dialog.
        appConfigRepository.updateTime?.let { updateTime ->
            results.add(PrivacyUpdateDialog().apply {
                arguments = Bundle().apply { putString("update_time", updateTime) }
            })
        }

        // Teenager hint dialog.
        val teenagerDateMs = sp.getLong("teenager_time", 0L)
        // With no stored time, the default of 0 is not today, so the teenager hint is queued.
        val todayTeenager = DateUtils.isToday(teenagerDateMs)
        AppLog.i("today = ${todayTeenager}, teenagerDateMs = $teenagerDateMs")
        if (!todayTeenager) {
            AppLog.i("Show teenager hint.")
            results.add(TeenagerHintDialog())
        }

        // Load home activity.
        val repository = homeActivityRepository
        val record = repository.reportShowCount()
        AppLog.i("homeActivity = ${repository.homeActivity}, record = $record")
        // With no record, the current home activity is shown if there is one. Example: a today
        // record with count 3 hides it, while the same count from an earlier day shows it, and the
        // dialog then resets the count to 1.
        val homeActivity = if (record == null) {
            repository.homeActivity
        } else {
            AppLog.i("record = $record")
            // A flagged record hides the dialog once the hint flag is set or it has been shown 3 times.
            if (record.isToday && (repository.hintEnabled || record.showCount >= 3)) {
                null
            } else {
                repository.homeActivity
            }
        }
        if (homeActivity != null) {
            AppLog.i("Show home activity.")
            results.add(
                HomeActivityHintDialog().apply {
                    arguments = bundleOf(
                        "home_activity" to homeActivity,
                    )
                }
            )
        }

        // Load sign-in info.
        val showSignIn = if (prefs.uid > 0 && !prefs.basicInfo.auth && prefs.basicInfo.mobile.isNotEmpty()) {
            // Reached only for a positive uid with auth unset and a non-empty mobile. The day is
            // stored as soon as it is checked, whether or not a dialog is added below, so sign-in
            // is tried at most once per day.
            val key = "showDailyTaskEachDay-" + prefs.uid
            val today = dateFormat.format(Calendar.getInstance().time)
            val before = configSp.getString(key, "")

            val sameDay = before == today
            if (!sameDay) {
                configSp.edit { putString(key, today) }
            }
            AppLog.i("nickname: ${prefs.basicInfo.nickname}, todayShowDailyTask: ${sameDay}")
            !sameDay
        } else {
            AppLog.i("nickname: ${prefs.basicInfo.nickname}, todayShowDailyTask: false")
            false
        }

        if (showSignIn && uid > 0) {
            // No dialog is added when the sign-in info or its model conversion gives null.
            signInRepository.getSignInInfo(uid)?.let { response ->
                AppLog.i("Start sign in.")
                response.toSignInModel()?.let { signInModel ->
                    results.add(SignInDialog().apply {
                        arguments = Bundle().apply {
                            putParcelable("sign_in_response", signInModel)
                        }
                    })
                }
            }
        }

        // Load vip relegation.
        val calendar = Calendar.getInstance()
        val day = calendar[Calendar.DATE]
        // From the 25th on, relegation is checked once per day per uid using its stored marker;
        // before the 25th it is checked on every uncached call and nothing is stored.
        val showVipRelegation = if (day >= 25) {
            val today = dateFormat.format(calendar.time)
            val key = "checkVipRelegation-" + uid
            val before = configSp.getString(key, "")

            val v = before != today
            if (v) {
                configSp.edit { putString(key, today) }
            }
            v
        } else {
            true
        }

        if (showVipRelegation) {
            loadVipRelegation(uid)?.let { vipRelegationInfo ->
                val resultCode = vipRelegationInfo.saveVipSucc
                // Only an explicit 1 counts as success. Null or any other value queues the
                // relegation dialog, while a failed request queues nothing.
                val saveSucc = resultCode != null && resultCode == 1
                val info = VipRelegationInfo(
                    saveSucc,
                    CommonUtils.unboxIntOrZero(vipRelegationInfo.vip),
                    CommonUtils.unboxIntOrZero(vipRelegationInfo.goodnumVip),
                    CommonUtils.unboxIntOrZero(vipRelegationInfo.rechargeRebateActivityVip),
                    vipRelegationInfo.hasRechargeRebate != null && vipRelegationInfo.hasRechargeRebate == 1
                )
                if (!saveSucc) {
                    AppLog.i("Show vip relegation: uid = $uid")
                    results.add(VipRelegationDialog().apply {
                        arguments = bundleOf(
                            "vipRelegationInfo" to info,
                        )
                    })
                }
            }
        }

        // Stored even when empty, so an empty result is also served from the cache.
        cache[uid] = results
        return results
    }

    // Vip relegation info, or null when the request fails.
    private suspend fun loadVipRelegation(uid: Int): NetVipRelegationInfo? {
        val map = AppUtils.buildUserRequest(uid)
        return try {
            val getOpenApi = RetrofitFactory.sharedHelper.getOpenApi()
            val response = getOpenApi.getVipRelegation(
                2199, NetworkHelper.buildRequestBody(map)
            )
            val vipRelegationInfo = response.data as NetVipRelegationInfo

            vipRelegationInfo
        } catch (e: Throwable) {
            // Cancellation is rethrown so the calling coroutine stops; any other failure,
            // including the cast above, yields null.
            if (e is CancellationException) throw e
            null
        }
    }
}
