/*
 * An immutable record of twenty values, none nullable; Kotlin generates equality, hashing, copy
 * and component functions from all of them.
 */
package com.welvidor.ivp.core.api.model

data class NetworkWelnoVoItem(
    val activationTime: Long,
    val activityUrl: String,
    val addTime: Long,
    val bottomVipLimit: Int,
    val clientResourcePath: String,
    val common: Int,
    val editTime: Long,
    val expiryDays: Int,
    val frameId: Int,
    val frameName: String,
    val frameStatus: Int,
    val frameType: Int,
    val from: String,
    val fromDesc: String,
    val fromType: Int,
    val iconImg: String,
    val id: Int,
    val previewImg: String,
    val relateActivity: Int,
    val webResourcePath: String,
)
