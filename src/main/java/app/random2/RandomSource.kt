package app.random2

import java.util.Random

internal class RandomSource {
    // Holds one Random instance per thread.
    private val randomHolder: ThreadLocal<Random> = ThreadLocal.withInitial { Random() }

    fun getRandom(): Random {
        // Delegates to randomHolder; no Random is created here.
        return randomHolder.get()!!
    }
}
