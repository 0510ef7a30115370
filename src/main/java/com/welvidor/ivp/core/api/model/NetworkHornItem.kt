/*
 * Flat immutable record of Long times, Int ids and flags, and String image and text fields.
 */
package com.welvidor.ivp.core.api.model

/**
 * All twenty properties are non-null and have no defaults, so every one must be passed to the
 * constructor.
 */
data class NetworkHornItem(
    val activationTime: Long,
    val activityUrl: String,
    val addTime: Long,
    val bgImg: String,
    val bottomVipLimit: Int,
    val common: Int,
    val editTime: Long,
    val expiryDays: Int,
    val from: String,
    val fromDesc: String,
    val fromType: Int,
    val iconImg: String,
    val id: Int,
    val leftImg: String,
    val previewImg: String,
    val relateActivity: Int,
    val rightImg: String,
    val skinId: Int,
    val skinName: String,
    val skinStatus: Int,
)
