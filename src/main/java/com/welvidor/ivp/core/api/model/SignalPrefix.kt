/*
 * Enum with one constant, FOLLOW, which carries a fixed bracketed string in value.
 */
package com.welvidor.ivp.core.api.model

enum class SignalPrefix(val value: String) {
    FOLLOW("[gztz]"),
}
