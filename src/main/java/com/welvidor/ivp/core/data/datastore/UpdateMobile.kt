/*
 * Builds new prefs from the receiver, replacing only the basic-info mobile number.
 */
package com.welvidor.ivp.core.data.datastore

import com.welvidor.natives.emotion.LoggedInUserPrefs

internal fun LoggedInUserPrefs.updateMobile(mobile: String) = toBuilder().setBasicInfo(
    basicInfo.toBuilder().setMobile(mobile).build(),
).build()
