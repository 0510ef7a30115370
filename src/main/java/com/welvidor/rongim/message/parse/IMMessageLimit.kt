/*
 * Holds the fromType strings of a message extra's limit entry.
 */
package com.welvidor.rongim.message.parse

data class IMMessageLimit(
    var fromType: List<String>,
)
