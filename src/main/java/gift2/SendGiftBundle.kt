package gift2

/**
 * 送礼参数
 *
 */
data class SendGiftBundle(
        val giftId: Int,
        val receiverUid: Int,
        val giftNum: Int,
        val store: Int,
        val longPress: Boolean,
        val time: Int,
        val lianSong: Int,
        val lianSongTime: Int,
        val fastMode: Boolean = false,
        val password: String? = null,
)
