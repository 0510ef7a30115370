/*
 * Returns the given loaded flag unchanged, with no waiting or side effect.
 */
package com.welvidor.ivp.core.data.datastore

internal fun awaitUidLoaded(loaded: Boolean): Boolean {
    return loaded
}
