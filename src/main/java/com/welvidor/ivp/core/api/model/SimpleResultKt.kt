@file:JvmName("SimpleResultKt")

package com.welvidor.ivp.core.api.model

// Prefers `msg`, falls back to `message`, else an empty string.
fun SimpleResult.adaptedMessage(): String {
    // An empty msg is returned as is, since only null falls through to message.
    return msg ?: message ?: ""
}
