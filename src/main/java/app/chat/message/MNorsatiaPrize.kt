package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.e_2

/**
 * The border defaults to e_2.L(), not e_2.u(), and the type is 30.
 */
data class MNorsatiaPrize(
    val viewType: Int = TYPE,
    val border: MBorder = e_2.L(),
    val tag: String,
    val tagColor: Int,
    val self: Boolean,
    val user: MSimpleUser,
    val prizeString: String,
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border

    companion object {
        private const val TYPE = 30
    }
}
