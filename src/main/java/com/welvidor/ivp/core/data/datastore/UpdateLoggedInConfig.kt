/*
 * Writes three logged-in settings into new prefs in one builder pass and keeps the other logged-in
 * fields as they were.
 */
package com.welvidor.ivp.core.data.datastore

import com.welvidor.natives.emotion.LoggedInUserPrefs

internal fun LoggedInUserPrefs.updateLoggedInConfig(
    bigCustomerState: Int,
    norsatiaOpen: Boolean,
    memberDayOpen: Boolean,
): LoggedInUserPrefs {
    // 大客状态已为 2 时不再回退为 1
    val newBigCustomerState = if (loggedInInfo.bigCustomerState == 2 && bigCustomerState == 1) {
        loggedInInfo.bigCustomerState
    } else {
        bigCustomerState
    }
    return toBuilder().setLoggedInInfo(
        loggedInInfo.toBuilder()
            .setNorsatiaOpen(norsatiaOpen)
            .setBigCustomerState(newBigCustomerState)
            .setMemberDayOpen(memberDayOpen)
            .build(),
    ).build()
}
