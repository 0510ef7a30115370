/*
 * Builds new prefs with the top-level Rong token replaced, outside basic info.
 */
package com.welvidor.ivp.core.data.datastore

import com.welvidor.natives.emotion.LoggedInUserPrefs

internal fun LoggedInUserPrefs.updateRongToken(rongToken: String) =
    toBuilder().setRongToken(rongToken).build()
