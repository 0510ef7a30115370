package popups

/** A popup whose pending action (if any) runs when the popup is cancelled. */
interface PopupController {
    val listener: Listener?

    fun interface Listener {
        fun onAction()
    }
}
