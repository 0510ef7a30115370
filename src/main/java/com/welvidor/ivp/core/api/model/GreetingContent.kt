/*
 * Wraps a single greeting text in an immutable data class.
 */
package com.welvidor.ivp.core.api.model

data class GreetingContent(
    val content: String
)
