/*
 * Builds new prefs from the receiver, replacing only the basic-info gender.
 */
package com.welvidor.ivp.core.data.datastore

import com.welvidor.natives.emotion.LoggedInUserPrefs

internal fun LoggedInUserPrefs.updateGender(gender: Int) = toBuilder().setBasicInfo(
    basicInfo.toBuilder().setGender(gender).build(),
).build()
