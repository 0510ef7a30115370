/*
 * Every field is nullable, so callers must handle null for each one.
 */
package com.welvidor.ivp.core.api.model

data class NetIMToken(
    val imIsOpen: Int?,
    val imKey: String?,
    val rimIsOpen: Int?
)
