/*
 * A two-argument function object that returns its arguments as a Pair, first then second.
 */
package kotlinx.coroutines.channels

import kotlin.Pair
import kotlin.jvm.internal.Lambda

object ChannelsZipPair : Lambda<Pair<Any?, Any?>>(2), Function2<Any?, Any?, Pair<Any?, Any?>> {
    override fun invoke(first: Any?, second: Any?): Pair<Any?, Any?> = first to second
}
