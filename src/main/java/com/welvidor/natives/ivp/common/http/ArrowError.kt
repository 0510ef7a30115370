/*
 * Holds an optional code, exception and UiText message, each of which defaults to null.
 */
package com.welvidor.natives.ivp.common.http

import com.welvidor.ivp.core.UiText

data class ArrowError(
    val code: Int? = null,
    val e: Exception? = null,
    val message: UiText? = null,
)
