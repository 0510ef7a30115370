// Stand-in for ObjectBox's Kotlin extension of BoxStore (io.objectbox.kotlin), for machines without ObjectBox's native library.
package io.objectbox.kotlin

import io.objectbox.Box
import io.objectbox.BoxStore

/** The box of the entity class T. */
inline fun <reified T> BoxStore.boxFor(): Box<T> = boxFor(T::class.java)
