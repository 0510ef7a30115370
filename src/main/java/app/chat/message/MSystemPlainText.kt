/*
 * Holds one plain-text system notice; the icon path, link, sender and text colour are all optional
 * and null by default, so a renderer must handle each one being absent.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

/**
 * 系统通知 006
 */
data class MSystemPlainText(
    val viewType: Int = 6,
    val border: MBorder = AppHelpers.defaultBorder(),
    val text: String,
    val precedingIconPath: String? = null,
    val link: ColoredLink? = null,
    val sender: MSender? = null,
    val textColor: String? = null
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
