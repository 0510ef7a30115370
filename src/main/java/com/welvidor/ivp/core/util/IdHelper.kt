/*
 * Converts each string to an Int in order, logging and skipping any that fail to parse.
 */
package com.welvidor.ivp.core.util

import timber.log.Timber

fun List<String>.parseIdList(): ArrayList<Int> {
    val ids = arrayListOf<Int>()
    forEach {
        try {
            ids.add(it.toInt())
        } catch (e: Exception) {
            Timber.d("invalid id: $it")
        }
    }
    return ids
}
