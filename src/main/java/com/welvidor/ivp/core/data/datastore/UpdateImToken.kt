/*
 * Builds new prefs with the top-level IM token replaced, outside basic info.
 */
package com.welvidor.ivp.core.data.datastore

import com.welvidor.natives.emotion.LoggedInUserPrefs

internal fun LoggedInUserPrefs.updateImToken(imToken: String) =
    toBuilder().setImToken(imToken).build()
