/*
 * A no-argument action whose kind records which constructor built it. invoke casts target back
 * according to kind and either calls the callback with the inverted flag or, only when flag is
 * true, sends Unit to the holder's sink.
 */
package app.settings

import ju.ValueSinkImpl
import text.input.SinkHolder

class FlagCallbackAction : () -> Unit {
    val kind: Int
    val target: Any
    val flag: Boolean

    constructor(callback: (Boolean) -> Unit, flag: Boolean) {
        kind = 0
        target = callback
        this.flag = flag
    }

    constructor(flag: Boolean, holder: SinkHolder) {
        kind = 1
        this.flag = flag
        target = holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // 以取反后的标志调用回调
            0 -> (target as (Boolean) -> Unit).invoke(!flag)
            else -> {
                // 标志为真时向目标发送 Unit
                if (flag) {
                    val sink = (target as SinkHolder).sink()
                    // A null sink means nothing is delivered.
                    if (sink != null) {
                        (sink as ValueSinkImpl).accept(Unit)
                    }
                }
            }
        }
    }
}
