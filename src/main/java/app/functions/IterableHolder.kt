/*
 * Makes a source iterable by kind: kind 0 walks an ImageRequest through ImageRequestIterator, and
 * any other kind walks an array.
 */
package app.functions

import app.iteration.ImageRequestIterator

class IterableHolder(@JvmField val kind: Int, @JvmField val source: Any?) : Iterable<Any?> {

    override fun iterator(): Iterator<Any?> = when(kind){
        0-> ImageRequestIterator(source as ImageRequest)
        else -> (source as Array<Any?>).iterator()
    }
}
