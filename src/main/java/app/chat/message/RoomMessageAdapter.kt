package app.chat.message

/**
 * The listeners of the older room message list that its rows' click forwarders (ActionForwarder)
 * hand on to; each is null until the screen sets it, and a null listener ignores the click.
 */
class RoomMessageAdapter {
    var leadingImageFactory: ((Int) -> Unit)? = null
    var spanFactory: ((String) -> Unit)? = null
    var mediaFactory: ((String) -> Unit)? = null
    var clickListener: ((RoomSkillBase) -> Unit)? = null
    var privatePrizeFactory: (() -> Unit)? = null
    var newUserGuideFactory: (() -> Unit)? = null
    var spanFactoryExtra: (() -> Unit)? = null

    /** The two row callbacks that OnCallbackInvoker runs (kind 0, and every other kind). */
    @JvmField var onCallback: (() -> Any?)? = null
    @JvmField var onBackListener: (() -> Any?)? = null

    /** A row's click that no other listener takes: handed to [clickListener]. */
    fun dispatchClick(skill: RoomSkillBase) {
        clickListener?.invoke(skill)
    }
}
