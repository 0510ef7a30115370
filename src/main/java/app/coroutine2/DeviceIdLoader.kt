/*
 * Keeps a persistent random device id and runs a two-flag guard around device id certificate
 * initialisation. The variant selects the branch. Each branch except the certificate call first
 * resolves SharedPreferences. The guard expects a claim (variant 2) before initialisation and a
 * release afterwards.
 */
package app.coroutine2

import android.content.Context
import android.content.SharedPreferences
import android.support.v4.media.session.AppHelpers
import android.text.TextUtils
import androidx.core.content.edit
import app.di.AppComponent
import dagger.hilt.android.EntryPointAccessors as EntryPointLookup
import app.ui2.LogHolder
import java.util.UUID

/**
 * Variant 0 returns the device id, 1 the result of AppHelpers.initDeviceIdCert, 2 claims the init
 * guard, and any other variant releases it.
 */
class DeviceIdLoader(val variant: Int, val context: Context) {
    fun invokeSuspend(): Any? {
        return when (variant) {
            0 -> {
                val context = context.applicationContext
                // If the Hilt lookup or the cast throws, the private "config" preferences file is
                // used instead, so a value can still be read.
                val sharedPrefs = try {
                    (EntryPointLookup.fromApplication(context, PrefsEntryPoint::class.java) as AppComponent)
                        .sharedPreferences.get() as SharedPreferences
                } catch (t: Throwable) {
                    LogHolder.logger.logFatal()
                    context.getSharedPreferences("config", 0)
                }
                val storedId = sharedPrefs.getString("imei", "") ?: ""
                // A null stored value counts as empty. The UUID is generated only the first time
                // and saved, so later calls return the same id.
                if (TextUtils.isEmpty(storedId)) {
                    val newId = UUID.randomUUID().toString()
                    "deviceId(guid): ".plus(newId)
                    LogHolder.logger.logInfo()
                    // apply() writes in the background, and the new id is returned without waiting
                    // for the disk write.
                    sharedPrefs.edit().putString("imei", newId).apply()
                    newId
                } else {
                    storedId
                }
            }
            1 -> try {
                AppHelpers.initDeviceIdCert(context)
            } catch (t: Throwable) {
                LogHolder.logger.logFatal()
                // A failure in certificate initialisation is logged, but true is still returned.
                true
            }
            2 -> {
                val context = context.applicationContext
                val sharedPrefs = try {
                    (EntryPointLookup.fromApplication(context, PrefsEntryPoint::class.java) as AppComponent)
                        .sharedPreferences.get() as SharedPreferences
                } catch (t: Throwable) {
                    LogHolder.logger.logFatal()
                    context.getSharedPreferences("config", 0)
                }
                // Once the disabled flag is set, every later claim returns false.
                if (sharedPrefs.getBoolean("msa_disabled_v1", false)) {
                    false
                } else if (!sharedPrefs.getBoolean("msa_init_in_progress_v1", false)) {
                    // commit = true writes synchronously, so the flag is on disk before
                    // initialisation runs. If the process dies before the release, the flag stays
                    // set for the next claim to find.
                    sharedPrefs.edit(commit = true) { putBoolean("msa_init_in_progress_v1", true) }
                    true
                } else {
                    // The previous initialization never finished, so it is disabled from now on
                    LogHolder.logger.logError()
                    // The disabled flag is committed before the in-progress flag is cleared.
                    sharedPrefs.edit(commit = true) { putBoolean("msa_disabled_v1", true) }
                    sharedPrefs.edit(commit = true) { remove("msa_init_in_progress_v1") }
                    false
                }
            }
            else -> {
                val context = context.applicationContext
                val sharedPrefs = try {
                    (EntryPointLookup.fromApplication(context, PrefsEntryPoint::class.java) as AppComponent)
                        .sharedPreferences.get() as SharedPreferences
                } catch (t: Throwable) {
                    LogHolder.logger.logFatal()
                    context.getSharedPreferences("config", 0)
                }
                // Clearing the flag marks the initialisation as finished, so the next claim
                // succeeds. This branch returns Unit.
                sharedPrefs.edit(commit = true) { remove("msa_init_in_progress_v1") }
            }
        }
    }
}
