package task

/** Receives the list of items that DispatchTask kind 0 hands on. */
fun interface ChatRoomListener {
    fun submitItems(items: ArrayList<*>)
}
