/*
 * Holds one impression's text, its count, and whether deletion is offered.
 */
package com.welvidor.natives.ivp.profile.impression

data class Impression(
    val content: String,
    var count: Int = 0,
    var deletable: Boolean = false,
)
