package action

/**
 * The QQ open-platform request codes that the app starts QQ with, and the listener action each
 * result is filed under: login, share to QQ and share to Qzone.
 */
object ActivityCircleInfoBinding {
    @JvmField
    val actionMap: Map<Int, String> = mapOf(
        11101 to "action_login",
        10103 to "shareToQQ",
        10104 to "shareToQzone",
    )

    /** The action of a request code, or null for a code the app does not use. */
    @JvmStatic
    fun getAction(requestCode: Int): String? = actionMap[requestCode]
}
