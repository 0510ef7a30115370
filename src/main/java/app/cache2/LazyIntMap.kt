/*
 * Wraps a HashMap as a MutableMap<Int, Any?> whose get fills missing entries from loader on first
 * read. Every other member forwards straight to the backing map, so entries, keys and values are
 * live views of the cache.
 */
package app.cache2

import app.fire.MultiLambda

class LazyIntMap(val loader: MultiLambda) : MutableMap<Int, Any?> {
    private val map = HashMap<Int, Any?>()

    override fun clear() {
        map.clear()
    }

    override fun containsKey(key: Int): Boolean {
        return map.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        return map.containsValue(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Int, Any?>>
        get() = map.entries

    /**
     * A miss and a stored null look the same here. A key mapped to null, or one whose loader
     * returns null, calls loader again on every get. Any loaded value is stored before returning.
     */
    override fun get(key: Int): Any? {
        var value = map[key]
        if (value == null) {
            value = loader(key)
            map[key] = value
        }
        return value
    }

    override fun isEmpty(): Boolean = map.isEmpty()

    override val keys: MutableSet<Int>
        get() = map.keys

    override fun put(key: Int, value: Any?): Any? {
        return map.put(key, value)
    }

    override fun putAll(from: Map<out Int, Any?>) {
        map.putAll(from)
    }

    override fun remove(key: Int): Any? {
        return map.remove(key)
    }

    override val size: Int
        get() = map.size

    override val values: MutableCollection<Any?>
        get() = map.values

}
