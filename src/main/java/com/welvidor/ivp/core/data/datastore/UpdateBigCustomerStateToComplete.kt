/*
 * Sets the big-customer state to the given value with no checks, so unlike updateLoggedInConfig it
 * can move the state from 2 back to 1.
 */
package com.welvidor.ivp.core.data.datastore

import com.welvidor.natives.emotion.LoggedInUserPrefs

internal fun LoggedInUserPrefs.updateBigCustomerStateToComplete(state: Int): LoggedInUserPrefs {
    return toBuilder().setLoggedInInfo(
        loggedInInfo.toBuilder().setBigCustomerState(state).build(),
    ).build()
}
