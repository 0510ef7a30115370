package com.tencent.turingfd.sdk.ams.ad;

import java.io.IOException;

/**
 * Lazily shares one CacheStore across threads and drops it after IO or interrupt failures, so the
 * next query builds a new one.
 */
public abstract class Pomelo {

    public static volatile CacheStore store;

    /**
     * Never returns null: any failure, including a store that could not be built, yields a result
     * made from "" and "e".
     */
    public static CacheResult query(String s) {
        CacheKey cacheKey = new CacheKey(s, s);
        CacheResult cacheResult = null;
        try {
            // Double-checked creation; store is volatile, so the inner check sees a store
            // published by another thread.
            if (store == null) {
                synchronized (Pomelo.class) {
                    if (store == null) {
                        CacheStore cacheStore;
                        try {
                            cacheStore = new CacheStore();
                        } catch (Exception e) {
                            cacheStore = null;
                        }
                        store = cacheStore;
                    }
                }
            }
            cacheResult = store.lookup(cacheKey);
        } catch (Exception e) {
            resetOnError(e);
        }
        if (cacheResult == null) {
            cacheResult = new CacheResult("", "e");
        }
        return cacheResult;
    }

    /**
     * Only IOException or InterruptedException discards the store; errors from close are ignored
     * and store is cleared anyway.
     */
    public static void resetOnError(Exception e) {
        if ((e instanceof IOException ||
                e instanceof InterruptedException) && store != null) {
            synchronized (Pomelo.class) {
                if (store != null) {
                    try {
                        store.close();
                    } catch (Throwable ignore) {
                    }
                    store = null;
                }
            }
        }
    }
}
