/*
 * Forwards one callback argument to one adapter listener picked by a selector fixed at
 * construction, casting the argument to the type that listener takes; listeners with no argument
 * ignore it.
 */
package app.chat.message

// Routes a single callback argument to the adapter listener chosen by the selector.
class ActionForwarder(val target: RoomMessageAdapter, val selector: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Selectors 11, 1, 2, 3, 4, 5 and 7 go to listeners; any other value, such as 0 or 6, goes
        // to dispatchClick. When a listener is null, the safe call skips the cast as well.
        when (selector) {
            11 -> target.leadingImageFactory?.invoke(p1 as Int)
            1 -> target.spanFactory?.invoke(p1 as String)
            2 -> target.mediaFactory?.invoke(p1 as String)
            3 -> target.clickListener?.invoke(p1 as RoomSkillBase)
            4 -> target.privatePrizeFactory?.invoke()
            5 -> target.newUserGuideFactory?.invoke()
            7 -> target.spanFactoryExtra?.invoke()
            else -> target.dispatchClick(p1 as RoomSkillBase)
        }
    }
}
