package app.oaid

import android.content.Context

/**
 * One route to the device's advertising identifier (OAID); LiveRoomUtils.fetchWithTimeout picks
 * the route for the device and waits at most 2 s for its answer.
 */
interface OaidProvider {
    /** The identifier, or null when this route has none. */
    suspend fun fetch(context: Context): Any?
}
