package util

object Redirects {
    /** Whether an HTTP status code is a redirect (300, 301, 302, 303, 307, 308). */
    @JvmStatic
    fun isRedirect(code: Int): Boolean = when (code) {
        300, 301, 302, 303, 307, 308 -> true
        else -> false
    }
}
