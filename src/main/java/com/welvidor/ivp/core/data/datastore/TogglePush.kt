/*
 * Stores the push setting inverted in a copy of the logged-in info, so pushOn true stores
 * pushDisable false.
 */
package com.welvidor.ivp.core.data.datastore

import com.welvidor.natives.emotion.LoggedInUserPrefs

internal fun togglePush(prefs: LoggedInUserPrefs, pushOn: Boolean): LoggedInUserPrefs {
    val info = prefs.loggedInInfo.toBuilder().apply {
        pushDisable = !pushOn
    }.build()
    return prefs.toBuilder().setLoggedInInfo(info).build()
}
