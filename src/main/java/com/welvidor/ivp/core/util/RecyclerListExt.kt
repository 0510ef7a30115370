/*
 * Page counts and index checks for lists and TypedArrays. isIndexInRange also accepts a null list
 * and returns false for it.
 */
package com.welvidor.ivp.core.util

import android.content.res.TypedArray

fun TypedArray.pageCountOfArray(pageSize: Int): Int {
    require(length() > 0)
    // Ceiling division: 25 items with pageSize 10 give 24/10+1 = 3. require rejects empty input.
    return (length() - 1) / pageSize + 1
}

fun List<*>.pageCountOfList(pageSize: Int): Int {
    require(isNotEmpty())
    return (size - 1) / pageSize + 1
}

fun List<*>.isIndexOutOfBounds(index: Int): Boolean {
    return index < 0 || index >= size
}

fun List<*>?.isIndexInRange(index: Int): Boolean {
    return this != null && index in 0 until size
}
