/*
 * Holds an image URL, a title and a target URL as one value.
 */
package com.welvidor.ivp.core.api.model

data class NetHomeActivity(val imgUrl: String, val title: String, val url: String)
