/*
 * Maps a network impression to Impression, copying text and count; deletable stays false.
 */
@file:JvmName("ImpressionKt")

package com.welvidor.natives.ivp.profile.impression

import com.welvidor.ivp.core.api.model.NetworkImpression

fun NetworkImpression.toImpression(): Impression {
    return Impression(content = impressionDesc, count = num)
}
