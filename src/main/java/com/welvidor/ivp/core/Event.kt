package com.welvidor.ivp.core

/**
 * A value sent once through LiveData: the first observer to ask takes it, later asks get null,
 * while peekContent reads it at any time.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}
