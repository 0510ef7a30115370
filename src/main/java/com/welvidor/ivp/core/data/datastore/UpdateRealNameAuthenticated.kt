/*
 * Marks real-name authentication as done; no function in these files sets that flag back to false.
 */
package com.welvidor.ivp.core.data.datastore

import com.welvidor.natives.emotion.LoggedInUserPrefs

internal fun LoggedInUserPrefs.updateRealNameAuthenticated(): LoggedInUserPrefs {
    return toBuilder().setLoggedInInfo(
        loggedInInfo.toBuilder()
            .setRealNameAuth(true)
            .build(),
    ).build()
}
