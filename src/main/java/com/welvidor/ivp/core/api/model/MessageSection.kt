/*
 * Pairs each message section with a string value; CALL's value is "tell", not "call".
 */
package com.welvidor.ivp.core.api.model

enum class MessageSection(
    val value: String,
) {
    NORMAL("normal"),
    LIKE("like"),
    CALL("tell"),
}
