/*
 * Iterates children, list items, array elements or IndexedSource items behind a single
 * MutableIterator, choosing behavior on every call by the kind code. The secondary constructors
 * set kind 2 for arrays and 3 for IndexedSource; kinds 0 and 1 use the primary constructor
 * directly. Only kind 0 supports remove, which deletes the view last returned.
 */
package app.view

import android.view.ViewGroup
import indexed.IndexedSource
import kotlin.collections.AbstractList as ReadOnlyList

/**
 * 按 [kind] 区分数据源的迭代器：0 为 ViewGroup 的子视图，1 为只读列表，2 为数组，其余为 [IndexedSource]。
 */
internal class ChildIterator(@JvmField val kind: Int, @JvmField val source: Any) :
            MutableIterator<Any?> {
    /**
     * For an IndexedSource, position starts at the item count and counts down to 0.
     */
    constructor(source: IndexedSource) : this(3, source) {
        position = source.itemCount()
    }

    constructor(array: Array<*>) : this(2 , array)

    /**
     * Next index to read for kinds 0 to 2; for IndexedSource, the number of items still to return.
     */
    @JvmField
    var position = 0

    override fun hasNext(): Boolean {
        return when (kind) {
            0 -> position < (source as ViewGroup).childCount
            1 -> position < (source as ReadOnlyList<*>).size
            2 -> position < (source as Array<out Any?>).size
            else -> position > 0
        }
    }

    override fun next(): Any? {
        return when (kind) {
            // getChildAt gives null past the last child, which is turned into
            // IndexOutOfBoundsException.
            0 -> (source as ViewGroup).getChildAt(position++) ?: throw IndexOutOfBoundsException()
            1 -> {
                if (hasNext()) {
                    (source as ReadOnlyList<*>)[position++]
                } else {
                    throw NoSuchElementException()
                }
            }
            2 -> try {
                (source as Array<out Any?>)[position++]
            } catch (exception: ArrayIndexOutOfBoundsException) {
                // position++ has already advanced before the index fails, so it is stepped back to
                // keep the iterator at the end.
                this.position--
                throw NoSuchElementException(exception.message)
            }
            else -> {
                // position 从总数递减到 1，对应下标 0 到总数 - 1
                val indexed = source as IndexedSource
                // With 3 items, position 3, 2, 1 reads indices 0, 1, 2, and position 0 ends
                // iteration.
                indexed.itemAt(indexed.itemCount() - position--)
            }
        }
    }

    override fun remove() {
        when (kind) {
            0 -> {
                // Steps back to the child just returned, so the following child shifts into the
                // current index and is not skipped.
                position--
                (source as ViewGroup).removeViewAt(position)
            }
            1 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            2 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
