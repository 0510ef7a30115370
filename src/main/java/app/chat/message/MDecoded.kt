/*
 * Row whose text is a UiText rather than a String. Its view type defaults to 27, and its border is
 * returned as the payload.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers
import com.welvidor.ivp.core.UiText

data class MDecoded(
    val viewType: Int = 27,
    val border: MBorder = AppHelpers.defaultBorder(),
    val content: UiText
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
