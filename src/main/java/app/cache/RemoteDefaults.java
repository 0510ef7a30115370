package app.cache;

import java.util.Map;

import collections.EmptyMap;

public abstract class RemoteDefaults {
    /**
     * Starts as an empty map. Because it is volatile, a replacement map is visible to all threads
     * at once.
     */
    public static volatile Map defaults = EmptyMap.INSTANCE;
}
