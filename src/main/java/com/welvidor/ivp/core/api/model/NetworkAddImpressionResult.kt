/*
 * Immutable pair of an integer status code and a message.
 */
package com.welvidor.ivp.core.api.model

data class NetworkAddImpressionResult(val status: Int, val msg: String)
