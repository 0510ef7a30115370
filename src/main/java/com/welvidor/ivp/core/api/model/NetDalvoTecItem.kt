/*
 * Defines an immutable value type whose seventeen read-only properties are all set once through
 * the constructor.
 */
package com.welvidor.ivp.core.api.model

/**
 * Being a data class, equals and hashCode compare all seventeen properties, and copy() yields a
 * changed instance.
 */
data class NetDalvoTecItem(
    val addTime: Long,
    val bgFilePath: String,
    val bgName: String,
    val bgSn: Int,
    val bgType: Int,
    val bigImg: String,
    val description: String,
    val from: String,
    val fromType: Int,
    val id: Int,
    val mp4: String,
    val platform: Int,
    val showType: Int,
    val smallImg: String,
    val status: Int,
    val updateTime: Long,
    val webImg: String,
)
