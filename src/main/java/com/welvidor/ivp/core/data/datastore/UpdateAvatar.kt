/*
 * Builds new prefs from the receiver, replacing only the basic-info avatar URL.
 */
package com.welvidor.ivp.core.data.datastore

import com.welvidor.natives.emotion.LoggedInUserPrefs

internal fun LoggedInUserPrefs.updateAvatar(url: String) = toBuilder().setBasicInfo(
    basicInfo.toBuilder().setAvatarUrl(url).build(),
).build()
