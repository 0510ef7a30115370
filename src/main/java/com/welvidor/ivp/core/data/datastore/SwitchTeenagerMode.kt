/*
 * Returns a copy of the prefs whose logged-in info has its teenager mode flag set to open, keeping
 * other fields.
 */
package com.welvidor.ivp.core.data.datastore

import com.welvidor.natives.emotion.LoggedInUserPrefs

internal fun switchTeenagerMode(prefs: LoggedInUserPrefs, open: Boolean): LoggedInUserPrefs {
    val info = prefs.loggedInInfo.toBuilder().apply {
        isTeenagerMode = open
    }.build()
    return prefs.toBuilder().setLoggedInInfo(info).build()
}
