/*
 * Shared Integer-to-String map, empty until reassigned; volatile, so a replacement is visible
 * across threads.
 */
package app.cache;

import java.util.Map;

import kotlin.collections.MapsKt;

public abstract class RemoteDefaults {
    public static volatile Map<Integer, String> defaults = MapsKt.emptyMap();
}
