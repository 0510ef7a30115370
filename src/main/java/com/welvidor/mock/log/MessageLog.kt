/*
 * Mutable log entry holding text content plus a filtered flag that starts false.
 */
package com.welvidor.mock.log

data class MessageLog(
    var content: CharSequence,
    var filtered: Boolean = false,
)
