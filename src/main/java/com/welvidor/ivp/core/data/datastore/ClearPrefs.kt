/*
 * Builds a copy of the given prefs with every field reset to its default.
 */
package com.welvidor.ivp.core.data.datastore

import com.welvidor.natives.emotion.LoggedInUserPrefs

internal fun clearPrefs(prefs: LoggedInUserPrefs): LoggedInUserPrefs =
    prefs.toBuilder().apply { clear() }.build()
