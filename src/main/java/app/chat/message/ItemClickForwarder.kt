package app.chat.message

// Routes a click on a big-prize message to the room or the sender listener, chosen by the selector.
class ItemClickForwarder(
    val target: RoomMessageAdapter,
    val item: OutRoomGiftBigPrize,
    val selector: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Selector 0 passes roomId and roomHostName, either of which may be null. Any other value
        // passes the sender uid.
        when (selector) {
            0 -> target.pelnoRexFactory?.invoke(item.roomId, item.roomHostName)
            else -> target.senderClickListener?.invoke(item.sender.uid)
        }
    }
}
