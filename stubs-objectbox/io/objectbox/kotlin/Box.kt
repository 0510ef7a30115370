// Stand-in for ObjectBox's Kotlin extension of Box (io.objectbox.kotlin), for machines without ObjectBox's native library.
package io.objectbox.kotlin

import io.objectbox.Box
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder

/** Builds a query whose conditions the block sets. */
inline fun <T> Box<T>.query(block: QueryBuilder<T>.() -> Unit): Query<T> {
    val builder = query()
    block(builder)
    return builder.build()
}
