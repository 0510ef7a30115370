/*
 * Static factories for maps and sets. Maps are always android ArrayMap, with or without a starting
 * capacity. Sets come from the collections factories on API level 23 and above, and from HashSet
 * below that.
 */
package com.tencent.msdk.dns.base.compat;

import android.os.Build;
import android.util.ArrayMap;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import collections.SetFactory;
import collections.SizedSetFactory;

public abstract class CollectionCompat {
    public static <K, V> Map<K, V> createMap() {
        return new ArrayMap<>();
    }

    public static <E> Set<E> createSet() {
        // Checks the running platform's API level, so the same call returns different set types on
        // different devices.
        if (Build.VERSION.SDK_INT >= 23) {
            return SetFactory.newSet();
        }
        return new HashSet<>();
    }

    public static <K, V> Map<K, V> createMap(int i) {
        return new ArrayMap<>(i);
    }

    public static <E> Set<E> createSet(int i) {
        if (Build.VERSION.SDK_INT >= 23) {
            return SizedSetFactory.newSet(i);
        }
        return new HashSet<>(i);
    }
}
