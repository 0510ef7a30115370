/*
 * Decides at construction which Partition is active. If the app's manifest metadata sets
 * ONLY_ZONE_1 true, it forces Partition.ONE. Otherwise it uses the int saved under "divideInfo",
 * falling back to ONE. Assigning divide later does not write to the preferences here.
 */
package com.welvidor.natives.ivp.common.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager

class DivideSettings(
    context: Context,
    private val sp: SharedPreferences
) {
    /**
     * False when the package info cannot be read, when there is no metadata, or when the key is
     * absent.
     */
    val onlyZone1: Boolean = (try {
        context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        )
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }).let { it != null && it.metaData?.getBoolean("ONLY_ZONE_1") == true }

    var divide: Partition = findSavedDivide()

    init {
        // onlyZone1 is declared above this block, so it is already set when it is read here; this
        // overrides the value from the property initializer.
        divide = if (onlyZone1) Partition.ONE else findSavedDivide()
    }

    private fun findSavedDivide(): Partition {
        val savedValue = sp.getInt("divideInfo", DEFAULT_DIVIDE.value)
        // A saved value that matches no entry falls back to ONE, the same as having no saved
        // value.
        return Partition.entries.firstOrNull { it.value == savedValue } ?: DEFAULT_DIVIDE
    }

    companion object {
        private val DEFAULT_DIVIDE = Partition.ONE
    }
}
