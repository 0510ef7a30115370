@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import android.graphics.RectF
import p1.o_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

/**
 * Decompiled copies of library internals that the shrinker had merged into LambdaDispatcher
 * (Compose runtime's remember dispatch, recomposer and snapshot observers, saveable lists and text
 * inclusion test, kotlinx.coroutines' flow context check, Kotlin's split delimiter search), moved out
 * of it: the served libraries hold their own, and nothing in the app constructs these kinds.
 */
class LambdaDispatcherLibraryCopies(
    val kind: Int,
    val target: Any,
) :
    Function2<Any?, Any?, Any?> {

    /**
     * Wraps a save function as kind 11, where invoke checks every item it returns.
     */
    constructor(save: (Any?, Any?) -> Any?) : this(11, save)

    /**
     * p1 and p2 mean different things per kind and are cast unchecked, so a wrong pairing of kind
     * and arguments throws ClassCastException. Kinds 10, 11, 22 and 26 return a value the caller
     * reads; the rest return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            3 -> {
                val dispatcher = target as d1.j_2
                // The three type checks are separate ifs, so a value matching more than one type
                // gets each treatment in turn.
                if (p2 is androidx.compose.runtime.j_2) {
                    // u.h0_2 is created on first use and stored back on dispatcher.h, so later
                    // calls add to the same instance.
                    var remembering = dispatcher.h as u.h0_2?
                    if (remembering == null) {
                        remembering = u.h0_2()
                        dispatcher.h = remembering
                    }
                    remembering.j(p2)
                    (dispatcher.e as x0.e_2).b(p2)
                }
                if (p2 is androidx.compose.runtime.e2_2) {
                    dispatcher.d(p2)
                }
                if (p2 is androidx.compose.runtime.x1_2) {
                    p2.d()
                }
                return Unit
            }
            4 -> {
                val recomposer = target as androidx.compose.runtime.c2_2
                val changes = p1 as Set<*>
                var continuation: Any? = null
                // The state test, the additions to recomposer.g and the call to recomposer.y() all
                // happen under recomposer.b, so they see one consistent state.
                synchronized(recomposer.b) {
                    // Below Idle the whole set is dropped: nothing is added and nothing is
                    // resumed.
                    if ((recomposer.t.value as androidx.compose.runtime.y1_2) >= androidx.compose.runtime.y1_2.Idle) {
                        val invalidations = recomposer.g
                        if (changes is x0.g_2) {
                            val scatterSet = changes.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // With a single metadata word lastIndex is -1 and no element is read.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // Skip groups whose slots are all empty or deleted.
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // count is 8 for every group before the last and 7 for the
                                        // last one. With lastIndex = 3, i = 1 gives (1 - 3).inv()
                                        // = 1, which shifts to 0, so 8; i = 3 gives 0.inv() = -1,
                                        // which shifts to 1, so 7. A group that scans 7 slots then
                                        // ends the loop through the count != 8 break.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // Only slots whose low byte is below 128 are read; the
                                            // element sits at index i * 8 + j, so group 2, slot 5
                                            // reads elements[21].
                                            if ((slot and 0xffL) < 128L) {
                                                val element = elements[(i shl 3) + j]
                                                // A g1.x_2 element is added only when e(1) returns
                                                // true; any other element is always added. The plain
                                                // Set branch below keeps the same rule.
                                                if (element !is g1.x_2 || element.e(1)) {
                                                    invalidations.a(element)
                                                }
                                            }
                                            // Shifting by 8 brings the next slot's byte into the
                                            // low bits, so slots are read low byte first.
                                            slot = slot shr 8
                                        }
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (element in changes) {
                                if (element is g1.x_2 && !element.e(1)) {
                                    continue
                                }
                                invalidations.a(element)
                            }
                        }
                        continuation = recomposer.y()
                    }
                }
                // Resuming happens after the synchronized block ends, so whatever the resumption
                // runs does not run while recomposer.b is held. A null result resumes nothing.
                if (continuation != null) {
                    (continuation as Continuation<Unit>).resume(Unit)
                }
                return Unit
            }
            5 -> {
                // The set is forwarded whole to channel.f at most once, as soon as one element
                // passes; this kind tests e(4), not the e(1) used by kind 4. A set with no passing
                // element sends nothing.
                val channel = target as iu.h_2
                val changes = p1 as Set<*>
                if (changes is x0.g_2) {
                    val scatterSet = changes.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Skip groups whose slots are all empty or deleted.
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        if (element !is g1.x_2 || element.e(4)) {
                                            channel.f(changes)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                val iterable = changes as Iterable<*>
                // An empty collection returns before iterating; an empty iterable that is not a
                // Collection falls through the loop to the same result.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                for (element in iterable) {
                    if (element is g1.x_2 && !element.e(4)) {
                        continue
                    }
                    channel.f(changes)
                    return Unit
                }
                return Unit
            }
            10 -> {
                val delimiters = target as CharArray
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Every delimiter is one char, so a match always has length 1. With delimiters ','
                // and ';', "a,b" from index 0 gives (1, 1); no delimiter at or after startIndex
                // gives null.
                val index = sequence.indexOfAny(delimiters, startIndex, false)
                return if (index >= 0) Pair(index, 1) else null
            }
            11 -> {
                val save = target as (Any?, Any?) -> List<Any?>
                val scope = p1 as f1.b_2
                val list = save(scope, p2)
                val size = list.size
                for (index in 0 until size) {
                    val item = list[index]
                    if (item != null) {
                        val registry = scope.b
                        // Every non-null item must pass scope.b's check or the whole save fails,
                        // naming the first bad index; null items are never checked, and with
                        // scope.b null nothing is.
                        if (registry != null && !registry.b(item)) {
                            throw IllegalArgumentException("item at index $index can't be saved: $item")
                        }
                    }
                }
                // An empty result becomes null rather than an empty list; otherwise a new
                // ArrayList holding the items is returned.
                return if (list.isNotEmpty()) ArrayList(list) else null
            }
            12 -> {
                val observer = target as g1.t_2
                val changes = p1 as Set<*>
                val pending = observer.b
                while (true) {
                    val old = pending.get()
                    // Notifications pile up without a lock: null becomes the new set itself, a
                    // single stored set becomes a two-item list, and a stored list gets the new
                    // set appended. Example: A stored, then B, then C gives [A, B], then [A, B,
                    // C]. Any other stored type goes to v_2.d.
                    val merged: Collection<Any?> = when (old) {
                        null -> changes
                        is Set<*> -> listOf(old, changes)
                        is List<*> -> old + listOf(changes)
                        else -> androidx.compose.runtime.v_2.d("Unexpected notification")
                    }
                    // A failed compareAndSet is retried with the same merged value while pending
                    // still holds old; once another writer has replaced old, the outer loop
                    // re-reads and rebuilds merged from the newer value, so no set is lost.
                    do {
                        if (pending.compareAndSet(old, merged)) {
                            // observer.a runs only when observer.b() is true after a successful
                            // swap; either way the call ends with Unit.
                            if (observer.b()) {
                                (observer.a as (Any?) -> Any?).invoke(g1.r_2(0, observer))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }
            22 -> {
                val collector = target as ku.u_2
                // count is the running total carried from one element to the next and returned for
                // the next call.
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.b[key]
                // For the Job key the walk climbs from the emitting Job through its parents while
                // they are lu.q_2, stopping at the collect Job or at the first Job of another
                // type. Emission is accepted only when that stopping point is the collect Job
                // itself; with no collect Job the walk must run off the top and end at null.
                if (key === gu.e1_2.a) {
                    val collectJob = collectElement as gu.f1_2?
                    var emissionParent: Any? = null
                    var job: gu.f1_2? = element as gu.f1_2?
                    while (job != null) {
                        if (job === collectJob || job !is lu.q_2) {
                            emissionParent = job
                            break
                        }
                        val handle = gu.m1_2.b.get(job) as gu.n_2?
                        job = handle?.parent
                    }
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $emissionParent, expected child of $collectJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The Job adds to the count only when the collect context has a Job as well.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // Int.MIN_VALUE marks a mismatch; later increments from the remaining elements
                    // cannot lift it back to a non-negative count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            26 -> {
                val strategy = target as q5.e_2
                val rect1 = o_2.v(p1 as RectF)
                val rect2 = o_2.v(p2 as RectF)
                // When strategy.a is 28 the rects are compared with rect1.f(rect2) instead of the
                // center test.
                val matches = when (strategy.a) {
                    28 -> rect1.f(rect2)
                    else -> {
                        // Whether the center of the first rect lies inside the second.
                        val center = rect1.a()
                        // The Long from rect1.a() is split as two float bit patterns: x from the
                        // high 32 bits, y from the low 32.
                        val x = Float.fromBits((center shr 32).toInt())
                        val y = Float.fromBits((center and 0xffffffffL).toInt())
                        // The test is half-open: a center on rect2.a or rect2.b counts as inside,
                        // one on rect2.c or rect2.d does not. With rect2.a = 0 and rect2.c = 10, x
                        // = 10 fails.
                        x >= rect2.a && x < rect2.c && y >= rect2.b && y < rect2.d
                    }
                }
                return matches
            }
        }
        return Unit
    }
}
