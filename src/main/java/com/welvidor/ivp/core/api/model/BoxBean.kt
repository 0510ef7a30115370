/*
 * Carries box and chat values as immutable properties, of which only chatPreviewImg may be null.
 */
package com.welvidor.ivp.core.api.model

data class BoxBean(
    val boxId: Int,
    val boxNum: Int,
    val chatId: Int,
    val chatIdDays: Int,
    val chatImg: String,
    val chatPreviewImg: String?,
    val img: String,
    val no: Int,
    val status: Int
)
