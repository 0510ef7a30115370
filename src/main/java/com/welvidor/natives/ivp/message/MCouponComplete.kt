/*
 * A message entry whose view type defaults to 28, carrying display text plus a url.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * Only content and url are required; border falls back to createDefaultBorder().
 */
data class MCouponComplete(
    override val viewType: Int = 28,
    override val border: MBorder = createDefaultBorder(),
    val content: String,
    val url: String,
) : MessageType()
