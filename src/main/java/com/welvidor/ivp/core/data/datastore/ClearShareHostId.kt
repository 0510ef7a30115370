/*
 * Returns a copy of the prefs whose logged-in info has shareEmceeId set to an empty string, with
 * every other field kept.
 */
package com.welvidor.ivp.core.data.datastore

import com.welvidor.natives.emotion.LoggedInUserPrefs

internal fun clearShareHostId(prefs: LoggedInUserPrefs): LoggedInUserPrefs {
    val info = prefs.loggedInInfo.toBuilder().apply {
        shareEmceeId = ""
    }.build()
    return prefs.toBuilder().setLoggedInInfo(info).build()
}
