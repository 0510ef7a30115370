/*
 * Three non-null strings: name, url and coverImg, which no constructor argument can leave null.
 */
package com.welvidor.ivp.core.api.model

data class TeenagerModeBannerBean(
    val name: String,
    val url: String,
    val coverImg: String,
)
