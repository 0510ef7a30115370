/*
 * Implements many unrelated orderings in one Comparator, and the type code fixed at construction
 * selects the ordering. Each branch casts both arguments to the class it expects, so an instance
 * may only sort values of that class; anything else throws ClassCastException. Code 3 builds on
 * codes 6 and 7 by creating fresh MultiComparator instances inside compare. Any type outside 0 to
 * 23 falls through to the LocalMediaFolder ordering. Several branches swap the arguments to sort
 * in descending order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.activity.callback

import android.graphics.Rect
import android.view.View

import androidx.compose.foundation.lazy.layout.f0_2
import androidx.compose.runtime.u0_2
import androidx.media3.common.b_2

import com.google.common.collect.w_2
import com.google.common.collect.y_2
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder

import androidx.compose.ui.node.LayoutNode

import traversal.ViewOrdering

import io.rong.imlib.model.CombineMsgInfo
import io.rong.message.CombineV2Message

import java.util.Collections
import java.util.Comparator

import codec.CodecEntry

import kotlin.Pair

import ranking.PriorityEntry
import scoring.ScoredEntry
import scoring.TimedEntry
import stats.PercentileSample

class MultiComparator constructor(@JvmField val type: Int) :
    Comparator<Any?> {
    override fun compare(obj1: Any?, obj2: Any?): Int {
        when (type) {
            // Descending by j: the second argument's value minus the first's.
            0 -> return (obj2 as b_2).j - (obj1 as b_2).j
            1 -> {
                val i1 = obj1 as Int
                val i2 = obj2 as Int
                // -1 sorts before every other value and two -1s are equal; all other values sort
                // ascending. For example, compare(-1, 5) is -1, compare(5, -1) is 1 and compare(3,
                // 7) is -4.
                return if (i1 == -1) {
                    if (i2 == -1) 0 else -1
                } else {
                    if (i2 == -1) 1 else i1 - i2
                }
            }

            // Ascending by the score of each list's first element; an empty list throws.
            2 -> return java.lang.Integer.compare(
                ((obj1 as List<*>)[0] as ActivityCircleInfoBinding).score,
                ((obj2 as List<*>)[0] as ActivityCircleInfoBinding).score
            )

            3 -> {
                val list1 = obj1 as List<TrackCandidate>
                val list2 = obj2 as List<TrackCandidate>
                // Each list is reduced to its maximum candidate twice, once under code 6 and once
                // under code 7. compareBasic of the code-6 maxima goes to w_2.f. The list sizes
                // follow, then the code-7 maxima compared under code 7. Collections.max throws
                // NoSuchElementException on an empty list.
                return w_2.f(
                    TrackCandidate.compareBasic(
                        Collections.max(
                            list1,
                            MultiComparator(6)
                        ),
                        Collections.max(
                            list2,
                            MultiComparator(6)
                        )
                    )
                ).a(list1.size, list2.size)
                    .b(
                        Collections.max(
                            list1,
                            MultiComparator(7)
                        ),
                        Collections.max(
                            list2,
                            MultiComparator(7)
                        ),
                        MultiComparator(7)
                    )
                    .e()
            }

            // Compares each list's greatest element under ScoredTrackCandidate's natural ordering.
            4 -> return Collections.max(obj1 as List<ScoredTrackCandidate>).compareWith(
                Collections.max(obj2 as List<ScoredTrackCandidate>)
            )

            // Only the first element of each list is compared; an empty list throws.
            5 -> return (obj1 as List<GroupedTrackCandidate>)[0].compareWith((obj2 as List<GroupedTrackCandidate>)[0])
            6 -> return TrackCandidate.compareBasic(obj1 as TrackCandidate, obj2 as TrackCandidate)
            7 -> {
                val p1 = obj1 as TrackCandidate
                val p2 = obj2 as TrackCandidate
                val p1VisToo = p1.withinConstraints && p1.withinCapabilities
                // The ordering for both pixel count and bitrate is picked from p1's flags alone.
                // It is valueOrdering when p1 is within both constraints and capabilities,
                // otherwise whatever its a() returns.
                val priority = if (p1VisToo) TrackOrderings.valueOrdering else TrackOrderings.valueOrdering.a()
                p1.parameters.javaClass // null check on the parameters
                val p1wcd = p1.pixelCount
                val p2wcd = p2.pixelCount
                return y_2.a.b(p1wcd, p2wcd, priority)
                    .b(p1.bitrate, p2.bitrate, priority)
                    .e()
            }

            8 -> {
                val p1 = obj1 as f0_2
                val p2 = obj2 as f0_2
                return p1.index.compareTo(p2.index)
            }

            9 -> return (obj1 as u0_2).b.compareTo((obj2 as u0_2).b)
            10 -> return (obj1 as PercentileSample).index - (obj2 as PercentileSample).index
            11 -> return (obj1 as PercentileSample).value.compareTo((obj2 as PercentileSample).value)
            12 -> {
                val a1 = obj1 as ByteArray
                val a2 = obj2 as ByteArray
                return if (a1.size == a2.size) {
                    for (i in a1.indices) {
                        val b1 = a1[i]
                        val b2 = a2[i]
                        if (b1 != b2) return b1 - b2
                    }
                    0
                } else {
                    // Arrays of different length are ordered by length alone, so a shorter array
                    // comes first whatever its bytes. Equal lengths compare byte by byte as signed
                    // values.
                    a1.size - a2.size
                }
            }

            13 -> return java.lang.Integer.compare(
                (obj2 as PriorityEntry).priority,
                (obj1 as PriorityEntry).priority
            )

            14 -> {
                val n1: LayoutNode = obj1 as LayoutNode
                val n2: LayoutNode = obj2 as LayoutNode
                val elevation1: Float = n1.layoutDelegate.measurePassDelegate.zIndex
                val elevation2: Float = n2.layoutDelegate.measurePassDelegate.zIndex
                // Lower zIndex sorts first; equal zIndex falls back to placeOrder, so nodes at the
                // same elevation keep their placement sequence.
                return if (elevation1 == elevation2) {
                    n1.placeOrder().compareTo(n2.placeOrder())
                } else {
                    java.lang.Float.compare(elevation1, elevation2)
                }
            }

            15 -> {
                val c1: View = obj1 as View
                val c2: View = obj2 as View
                return if (c1 === c2) {
                    0
                } else {
                    // Both views must already be in ViewOrdering.boundsCache, or the !! throws.
                    // The order is by top edge, then bottom edge: equal tops with bottoms 40 and
                    // 30 give 10.
                    val containerRect = ViewOrdering.boundsCache
                    val rect1 = containerRect.get(c1)!! as Rect
                    val rect2 = containerRect.get(c2)!! as Rect
                    val topDiff = rect1.top - rect2.top
                    if (topDiff == 0) rect1.bottom - rect2.bottom else topDiff
                }
            }

            16 -> {
                val c1 = obj1 as View
                val c2 = obj2 as View
                return if (c1 === c2) {
                    0
                } else {
                    val containerRect = ViewOrdering.boundsCache
                    val rect1 = containerRect.get(c1)!! as Rect
                    val rect2 = containerRect.get(c2)!! as Rect
                    val leftDiff = rect1.left - rect2.left
                    // Horizontal counterpart of code 15: left edge, then right edge. Either
                    // difference is multiplied by directionSign, so a sign of -1 reverses the
                    // order.
                    if (leftDiff == 0) (rect1.right - rect2.right) * ViewOrdering.directionSign else ViewOrdering.directionSign * leftDiff
                }
            }

            // The only branch whose casts accept null; nulls pass straight to CombineV2Message.b.
            17 -> return CombineV2Message.b(obj1 as CombineMsgInfo?, obj2 as CombineMsgInfo?)
            18 -> return java.lang.Integer.compare(
                (obj1 as ScoredEntry).item.rank,
                (obj2 as ScoredEntry).item.rank
            )

            19 -> return java.lang.Long.compare((obj1 as TimedEntry).time, (obj2 as TimedEntry).time)
            20 -> {
                val p1 = obj1 as CodecEntry
                val p2 = obj2 as CodecEntry
                // Descending by secondaryScore; ties are broken by ascending name, then ascending
                // type.
                val typeComparison = java.lang.Integer.compare(p2.secondaryScore, p1.secondaryScore)
                if (typeComparison == 0) {
                    val propComparison = p1.name.compareTo(p2.name)
                    return if (propComparison == 0) p1.type.compareTo(p2.type) else propComparison
                }
                return typeComparison
            }

            21 -> {
                val p1 = obj1 as CodecEntry
                val p2 = obj2 as CodecEntry
                // Descending by primaryScore; unlike code 20, the name and type tie-breakers are
                // descending too.
                val nameComparison = java.lang.Integer.compare(p2.primaryScore, p1.primaryScore)
                if (nameComparison == 0) {
                    val propComparison = p2.name.compareTo(p1.name)
                    return if (propComparison == 0) p2.type.compareTo(p1.type) else propComparison
                }
                return nameComparison
            }

            22 -> {
                val p1 = obj1 as Pair<*, *>
                val p2 = obj2 as Pair<*, *>
                // Ascending by each pair's span, second minus first. For example, (2, 5) against
                // (0, 10) gives 3 - 10 = -7, so the narrower pair comes first.
                return (p1.second as Number).toInt() - (p1.first as Number).toInt() -
                    ((p2.second as Number).toInt() - (p2.first as Number).toInt())
            }

            23 -> return (obj2 as LocalMedia).E.compareTo((obj1 as LocalMedia).E)
            else -> {
                val o1f = obj1 as LocalMediaFolder
                val o2f = obj2 as LocalMediaFolder
                // Folders compare descending by e only when both b() results are non-null;
                // otherwise they count as equal.
                return if (o1f.b() != null && o2f.b() != null) java.lang.Integer.compare(
                    o2f.e,
                    o1f.e
                ) else 0
            }
        }
    }
}
