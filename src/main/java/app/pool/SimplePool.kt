/*
 * An array-backed LIFO stack of pooled objects, where size counts the filled slots from the
 * bottom. acquire pops the top and clears that slot, so the pool keeps no reference to objects it
 * has handed out. release refuses an object that is already stored and returns false when the pool
 * is full; pushToPool drops the item silently in both of those cases.
 */
package app.pool

import androidx.core.util.Pools.Pool
import pooled.PooledItem

open class SimplePool : Pool<Any> {
    @JvmField var size = 0

    @JvmField val items: Array<Any?>

    constructor(maxPoolSize: Int, kind: Int) {
        when (kind) {
            2 -> {
                require(maxPoolSize > 0) { "The max pool size must be > 0" }
                items = arrayOfNulls(maxPoolSize)
            }
            else -> {
                require(maxPoolSize > 0) { "The max pool size must be > 0" }
                items = arrayOfNulls(maxPoolSize)
            }
        }
    }

    constructor() {
        items = arrayOfNulls(256)
    }

    override fun acquire(): Any? = if (size > 0) {
        // The index is decremented before the read, so for example size 3 returns items[2] and
        // leaves size 2 with that slot nulled.
        items[--size].also { items[size] = null }
    } else {
        null
    }

    // Stores the instance without checking whether it is already pooled.
    fun pushToPool(instance: PooledItem) {
        if (size < items.size) {
            items[size++] = instance
        }
    }

    override fun release(instance: Any): Boolean {
        // The identity scan covers the whole array, so each release costs time in proportion to
        // the capacity, and a duplicate throws IllegalStateException.
        check(!items.any { it === instance }) { "Already in the pool!" }

        return if (size < items.size) {
            items[size++] = instance
            true
        } else {
            false
        }
    }
}
