/*
 * Coupon-completion row with text and a url. Its view type defaults to 28, and its border is
 * returned as the payload.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

data class MCouponComplete(
    val viewType: Int = 28,
    val border: MBorder = AppHelpers.defaultBorder(),
    val content: String,
    val url: String,
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
