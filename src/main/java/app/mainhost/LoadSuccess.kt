package app.mainhost

import app.live.LiveList

/**
 * Represents a load attempt that finished with completion.
 */
data class LoadSuccess(
    val data: LiveList,
) : PageState() {
    /**
     * Prints "Success" rather than the class name.
     */
    override fun toString(): String = "Success(data=$data)"
}
