// Stand-in for ObjectBox's Kotlin extensions of QueryBuilder (io.objectbox.kotlin), for machines without ObjectBox's native library.
package io.objectbox.kotlin

import io.objectbox.Property
import io.objectbox.query.QueryBuilder

/** Matches objects whose int property holds this value. */
fun <T> QueryBuilder<T>.equal(property: Property<T>, value: Int): QueryBuilder<T> = equal(property, value.toLong())
