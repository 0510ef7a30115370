/*
 * Wraps an account and a callback as a one-argument function; kind 2 ignores the argument and
 * passes the account to the callback, and every kind returns Unit.
 */
package androidx.compose.runtime

import com.welvidor.ivp.core.data.AccountInfo

class AccountCallback(
    @JvmField val kind: Int,
    @JvmField val callback: Any?,
    @JvmField val account: Any?
) : (Any?) -> Any? {
    // Kinds 0, 1 and 3 and the OkHttp callback are library copies: y0_2LibraryCopies.kt.
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            2 -> {
                val callback = callback as Function1<Any?, Any?>
                callback.invoke(account as AccountInfo)
            }
        }
        return Unit
    }
}
