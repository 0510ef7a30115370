package app.love

/**
 * The love-host screen that the host list adapter reports to; LoveHostActivity implements it and
 * is set on the adapter once hosts are shown.
 */
interface LoveHostListener {
    /** A row's renew button was tapped; position is the row's index in the adapter. */
    fun onRenewClicked(position: Int) {}

    /** A row's wear button was tapped; wear is the row's isWear (1 worn, so the tap removes it). */
    fun onWearClicked(position: Int, wear: Int) {}
}
