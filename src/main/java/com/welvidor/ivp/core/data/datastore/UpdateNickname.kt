/*
 * Builds new prefs from the receiver, replacing only the basic-info nickname and keeping other
 * fields.
 */
package com.welvidor.ivp.core.data.datastore

import com.welvidor.natives.emotion.LoggedInUserPrefs

internal fun LoggedInUserPrefs.updateNickname(nickname: String) = toBuilder().setBasicInfo(
    basicInfo.toBuilder().setNickname(nickname).build(),
).build()
