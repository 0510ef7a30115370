/*
 * Draws from the calling thread's ThreadLocalRandom: small ints from 1 to 9, delays from 500 to
 * 1499 ms.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import rng.BaseRandom

class ThreadLocalRandomSource : BaseRandom() {
    override fun getRandom(): Random = ThreadLocalRandom.current()

    override fun nextSmallInt(): Int = ThreadLocalRandom.current().nextInt(1, 10)

    override fun nextDelayMillis(): Long = ThreadLocalRandom.current().nextLong(500, 1500)
}
