/*
 * Limits for sending gifts, read from JSON; @SerializedName maps the keys dayLimit, reminderLimit
 * and recordGiftFlag onto renamed properties.
 */
package com.welvidor.ivp.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor, and a missing key keeps
 * 0, -1 or 1.
 */
data class NetSendGiftSetting(
    val singleLimit: Int = 0,
    @SerializedName("dayLimit")
    val dailyLimit: Int = 0,
    @SerializedName("reminderLimit")
    val remind: Int = -1,
    @SerializedName("recordGiftFlag")
    val onRank: Int = 1
)
