/*
 * Declares a generic cache keyed by K whose get may return null.
 */
package arrow.core;

import org.jetbrains.annotations.Nullable;

public interface MemoizationCache<K, V> {
    V e(K key, V value);

    @Nullable
    V get(K key);
}
