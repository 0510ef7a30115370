package app.signin

/**
 * Decompiled copies of library internals that the shrinker had merged into ComposeLambda
 * (kotlinx.coroutines' mutex and semaphore release on cancellation), moved out of it: the served
 * library holds its own, and nothing in the app constructs these kinds.
 */
class ComposeLambdaLibraryCopies(
    private val kind: Int,
    private val target: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * This uses kind 5 with the mutex as target. The waiter argument is not kept.
     */
    constructor(mutex: pu.c, waiter: pu.b_2) : this(5, mutex)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            5 -> {
                val c1 = target as pu.c
                // The field is reset before c(null) runs, so that call already sees it cleared.
                pu.c.h.set(c1, null)
                c1.c(null)
            }
            6 -> {
                val h_ = target as pu.h_2
                h_.e()
            }
        }
        return Unit
    }
}
