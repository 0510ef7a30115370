package app.random2

import adapter.MissionAdapter

import java.util.Random

internal class RandomSource : RandomSourceBase() {
    // Holds one Random instance per thread.
    private val randomHolder: MissionAdapter<Random> = MissionAdapter(5)

    override fun random(): Random {
        // Delegates to randomHolder; no Random is created here.
        return randomHolder.get()
    }
}
