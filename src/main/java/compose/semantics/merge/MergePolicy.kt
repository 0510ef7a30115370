/*
 * Implements merge functions for semantics properties as a two-argument function object, where the
 * constructor's kind picks the behavior and the companion holds one shared instance per kind.
 * Callers pass the parent value first and the child value second. Most kinds keep the parent
 * value, some concatenate lists or combine fields, and three throw. Kind 18, or any unlisted kind,
 * returns a comparison result instead of a merged value.
 */
package compose.semantics.merge

import compose.semantics.merge.a_2
import compose.semantics.merge.o_2
import compose.semantics.merge.t_2

/**
 * Merge functions for semantics properties, selected by [kind].
 */
class MergePolicy(val kind: Int) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            // keep the parent value
            0, 2, 3, 4, 7, 9, 10, 11, 13, 14, 15 -> first
            // Returns a new list with the parent's elements followed by the child's, so [a] and
            // [b] give [a, b]; the parent list is copied rather than changed, and a null parent
            // returns the child value as is.
            1, 12 -> {
                val parent = first as List<Any?>?
                if (parent != null) {
                    val merged = parent.toMutableList()
                    merged.addAll(second as List<Any?>)
                    merged
                } else {
                    second
                }
            }
            5 -> throw IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.")
            6 -> throw IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.")
            8 -> throw IllegalStateException("merge function called on unmergeable property PaneTitle.")
            // Builds a fresh a_2 that takes each of a and b from the parent when the parent is
            // present, otherwise from the child.
            16 -> {
                val parent = first as a_2?
                val child = second as a_2
                a_2(parent?.a ?: child.a, parent?.b ?: child.b)
            }
            17 -> first ?: second
            else -> {
                // compares the float value stored under t_2.s_2, a missing value counts as 0
                val firstNode = first as o_2
                // Yields the sign of compareTo rather than a merged value, e.g. 0.5 against a
                // missing value (read as 0) gives 1, and equal values give 0.
                val secondNode = second as o_2
                val firstValue = ((firstNode.d.a.g(t_2.s_2) ?: 0f) as Number).toFloat()
                val secondValue = ((secondNode.d.a.g(t_2.s_2) ?: 0f) as Number).toFloat()
                firstValue.compareTo(secondValue)
            }
        }
    }

    companion object {
        @JvmField val ReplaceMerge = MergePolicy(0)
        @JvmField val ListConcatMerge = MergePolicy(1)
        @JvmField val SelectMerge = MergePolicy(2)
        @JvmField val FirstMerge = MergePolicy(3)
        @JvmField val ClickMerge = MergePolicy(4)
        @JvmField val IsDialogMerge = MergePolicy(5)
        @JvmField val IsPopupMerge = MergePolicy(6)
        @JvmField val FirstOrNullMerge = MergePolicy(7)
        @JvmField val PaneTitleMerge = MergePolicy(8)
        @JvmField val IndexMerge = MergePolicy(9)
        @JvmField val ValueMerge = MergePolicy(10)
        @JvmField val StringFirstMerge = MergePolicy(11)
        @JvmField val StringListMerge = MergePolicy(12)
        @JvmField val FloatMerge = MergePolicy(13)
        @JvmField val StringSecondMerge = MergePolicy(14)
        @JvmField val BooleanMerge = MergePolicy(15)
        @JvmField val RangeMerge = MergePolicy(16)
        @JvmField val OrMerge = MergePolicy(17)
        @JvmField val ProgressMerge = MergePolicy(18)
    }

}
