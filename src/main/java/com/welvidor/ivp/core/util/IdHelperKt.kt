/*
 * Converts string ids to integers, logging and dropping each entry that does not parse, so the
 * result can be shorter than the input.
 */
package com.welvidor.ivp.core.util

import timber.log.Timber

fun List<String>.parseIdList(): ArrayList<Int> {
    val ids = ArrayList<Int>()
    for (id in this) {
        try {
            ids.add(id.toInt())
        } catch (e: Exception) {
            Timber.d("invalid id: $id")
        }
    }
    return ids
}
