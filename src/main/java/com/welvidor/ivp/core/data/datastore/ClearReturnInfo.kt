/*
 * Returns a copy of the prefs with only the return info field cleared and all else kept.
 */
package com.welvidor.ivp.core.data.datastore

import com.welvidor.natives.emotion.LoggedInUserPrefs

internal fun clearReturnInfo(prefs: LoggedInUserPrefs): LoggedInUserPrefs =
    prefs.toBuilder()
        .clearReturnInfo()
        .build()
