package androidx.compose.runtime

// Collects [flow] into a z2_2 collector for [callback]; [kind] selects the collector mode.
class a3_2(
    @JvmField val flow: ju.g_2,
    @JvmField val callback: u1_2,
    completion: mt.c?,
    @JvmField val kind: Int,
) : ot.i_2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    /**
     * Each call makes a fresh instance with the same flow and callback; any kind other than 0
     * becomes 1.
     */
    override fun create(current: Any?, completion: mt.c): mt.c {
        return if (kind == 0) {
            a3_2(flow, callback, completion, 0)
        } else {
            a3_2(flow, callback, completion, 1)
        }
    }

    override fun invoke(current: Any?, arg: Any?): Any? {
        current as gu.y_2
        arg as mt.c
        return if (kind == 0) {
            (create(current, arg) as a3_2).invokeSuspend(Unit)
        } else {
            (create(current, arg) as a3_2).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any {
        val coroutine = nt.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                sb.a_2.V(result)
                // Kind 0 uses collector mode 1, any other kind mode 3.
                val collector = if (kind == 0) z2_2(callback, 1) else z2_2(callback, 3)
                // Label is set before collect so a resume after suspension enters branch 1.
                this.label = 1
                if (flow.collect(collector, this) === coroutine) return coroutine
            }
            1 -> {
                sb.a_2.V(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
