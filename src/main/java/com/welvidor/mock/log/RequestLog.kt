/*
 * Mutable log entry wrapping a single piece of text content.
 */
package com.welvidor.mock.log

data class RequestLog(
    var content: CharSequence,
)
