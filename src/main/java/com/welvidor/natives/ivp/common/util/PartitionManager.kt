/*
 * Holds the app's selected partition as a Hilt singleton, backed by the shared preferences under
 * divideInfoKey. On construction it reads the ONLY_ZONE_1 manifest meta-data flag; when that flag
 * is set the partition starts as ONE, and otherwise it starts from the saved id. selectPartition
 * and togglePartition change the in-memory value and then write it back synchronously.
 */
package com.welvidor.natives.ivp.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.welvidor.ivp.core.di.AppConfigPrefs
import com.welvidor.ivp.core.util.Timber
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PartitionManager @Inject constructor(
    @ApplicationContext val context: Context,
    @AppConfigPrefs val prefs: SharedPreferences,
) {

    /**
     * Property initializers run in declaration order, so this flag is set before currentPartition
     * reads it.
     */
    var onlyZoneOne: Boolean = checkOnlyZoneOneFlag()

    var currentPartition: Partition = when (onlyZoneOne) {
        true -> Partition.ONE
        else -> findPartitionById(getSavedPartitionId())
    }

    fun findPartitionById(id: Int): Partition {
        // An unknown id falls back to defaultPartition, so a stale saved id still resolves to ONE.
        return Partition.entries.firstOrNull { id == it.id } ?: defaultPartition
    }

    fun getPartitionName(id: Int): String {
        // An unknown id gives ONE's label.
        return Partition.entries.firstOrNull { id == it.id }?.label ?: Partition.ONE.label
    }

    fun getSavedPartitionId(): Int {
        return prefs.getInt(divideInfoKey, defaultPartition.id)
    }

    fun checkOnlyZoneOneFlag(): Boolean {
        val applicationInfo: ApplicationInfo? = try {
            context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        // A missing package or missing metaData yields false; only an explicit true value turns
        // the flag on.
        return applicationInfo != null && applicationInfo.metaData?.getBoolean("ONLY_ZONE_1") == true
    }

    @SuppressLint("ApplySharedPref")
    fun savePartition() {
        val id = currentPartition.id
        Timber.k("save partition..: $id")
        // commit() writes synchronously on the calling thread.
        prefs.edit().putInt(divideInfoKey, id).commit()
    }

    fun selectPartition(id: Int) {
        currentPartition = findPartitionById(id)
        savePartition()
    }

    fun togglePartition() {
        // Any partition other than ONE toggles back to ONE, so more than two entries would never
        // reach the others through this method.
        currentPartition = when (currentPartition) {
            Partition.ONE -> Partition.TWO
            else -> Partition.ONE
        }
        savePartition()
    }

    companion object {
        const val divideInfoKey = "divideInfo"

        val defaultPartition: Partition = Partition.ONE
    }
}
