package app.cyvenix

/**
 * Told which row of a [ChatroomPopMenu] was picked, after the row is marked and before the menu
 * closes.
 */
fun interface PopMenuListener {
    fun onSelected(position: Int)
}
