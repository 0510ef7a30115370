/*
 * Replaces both teenager flags together in the logged-in info and keeps the other fields; callers
 * must pass both values, since neither is read from the current prefs.
 */
package com.welvidor.ivp.core.data.datastore

import com.welvidor.natives.emotion.LoggedInUserPrefs

internal fun LoggedInUserPrefs.updateTeenagerConfig(
    teenagerSwitcherOpen: Boolean,
    teenagerMode: Boolean,
): LoggedInUserPrefs {
    return toBuilder().setLoggedInInfo(
        loggedInInfo.toBuilder()
            .setTeenagerSwitcherOpen(teenagerSwitcherOpen)
            .setTeenagerMode(teenagerMode)
            .build(),
    ).build()
}
