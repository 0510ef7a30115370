package com.welvidor.ivp.core.util

/** True when [index] names an element of this collection; a null collection has none. */
fun Collection<*>?.isValidIndex(index: Int): Boolean = this != null && index in indices

@JvmName("isValidIndexIn")
fun isValidIndex(list: Collection<*>?, index: Int): Boolean = list.isValidIndex(index)
