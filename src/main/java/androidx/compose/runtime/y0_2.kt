package androidx.compose.runtime

import com.welvidor.ivp.core.data.AccountInfo

class y0_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : (Any?) -> Any? {
    // Kinds 0, 1 and 3 and the OkHttp callback are library copies: y0_2LibraryCopies.kt.
    override fun invoke(arg: Any?): Any? {
        when (a) {
            2 -> {
                val callback = b as Function1<Any?, Any?>
                callback.invoke(c as AccountInfo)
            }
        }
        return Unit
    }
}
