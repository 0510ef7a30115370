/*
 * One function class whose kind chooses, on each call, what to do with target. Several kinds
 * return target or call a nested DispatchLambda, LambdaTask or function and cast its result to
 * ViewModelStoreOwner, so nested instances resolve recursively until a returning kind yields the
 * owner. The rest do UI-tree upkeep: flagging slots for recomposition, flushing pending focus
 * invalidations, marking measurement dirty, rebuilding a layer outline, cancelling a scope,
 * clearing a pending value or checking a popup. Every branch casts target unchecked, so a target
 * of the wrong type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.car

import androidx.compose.runtime.MutableState
import androidx.compose.ui.window.PopupLayout
import androidx.lifecycle.ViewModelStoreOwner
import focus.FocusEntry
import focus.FocusUpdater
import graphics.LayerScope
import kotlinx.coroutines.cancel
import modifier.NodeElement
import node.CompatNode
import node.Coordinator
import node.UiNode
import platform.DeferredHolder
import platform.ScopeHolder
import subcompose.SlotState
import subcompose.SubcomposeHolder
import app.ui.LambdaTask
import vector.VectorList
import java.util.HashSet
import kotlin.jvm.internal.Ref

class DispatchLambda(private val kind: Int, private val target: Any) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> (target as LambdaTask).invoke() as ViewModelStoreOwner
        1 -> target
        2 -> (target as DispatchLambda).invoke() as ViewModelStoreOwner
        3 -> {
            val slot = target as SlotState
            // Kind 3 calls k only while activeState holds false; a null composition is skipped.
            if (!((slot.activeState as MutableState<*>).value as Boolean)) {
                slot.composition?.k()
            }
            Unit
        }
        4 -> {
            val state = (target as SubcomposeHolder).state
            val root = state.root
            val childCount = (root.children as VectorList).vector.size
            // Nothing happens when the slot count equals the root's child count; only a mismatch
            // flags slots and requests a remeasure.
            if (state.slotCount != childCount) {
                // Flag every occupied slot of the hash table for recomposition.
                val values = state.slots.values
                val metadata = state.slots.metadata
                // An array of fewer than two longs gives a negative lastIndex and skips the scan.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var group = metadata[i]
                        if ((group.inv() shl 7 and group and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for each group before lastIndex and 7 at lastIndex: with
                            // lastIndex 5, i=3 gives (3-5).inv()=1, ushr 31 gives 0; i=5 gives
                            // 0.inv()=-1, ushr 31 gives 1.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A slot is flagged when the low byte of group is below 128;
                                // shifting by 8 moves to the next slot, whose value sits at index
                                // i*8+j.
                                if ((group and 0xffL) < 128L) {
                                    (values[(i shl 3) + j] as SlotState).forceRecompose = true
                                }
                                group = group shr 8
                            }
                            // Only the last group is short, so the scan stops there.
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
                // A lookahead root gets a lookahead remeasure, any other root a normal one, and
                // neither is requested again while one is pending.
                if (root.lookaheadRoot != null) {
                    if (!root.delegate.lookaheadMeasurePending) {
                        root.requestLookaheadRemeasure()
                    }
                } else if (!root.measurePending) {
                    root.requestRemeasure()
                }
            }
            Unit
        }
        5 -> target
        6 -> (target as DispatchLambda).invoke() as ViewModelStoreOwner
        7 -> target
        8 -> (target as DispatchLambda).invoke() as ViewModelStoreOwner
        9 -> {
            val updater = target as FocusUpdater
            val nodeEntries = updater.pendingNodeEntries
            val nodes = updater.pendingNodes
            val layoutEntries = updater.pendingLayoutEntries
            updater.invalidateScheduled = false
            // Each CompatNode in the set is updated once after both passes, since a HashSet keeps
            // no duplicates.
            val set = HashSet<CompatNode>()
            val layoutNodes = updater.pendingLayoutNodes
            val layoutContent = layoutNodes.content
            val layoutSize = layoutNodes.size
            // Layout nodes and entries are paired by index, so both lists must stay the same
            // length; detached heads are skipped but still cleared below.
            for (i in 0 until layoutSize) {
                val layoutNode = layoutContent[i] as UiNode
                val entry = layoutEntries.content[i] as FocusEntry
                val head = layoutNode.nodes.head as NodeElement
                if (head.isAttached) {
                    FocusUpdater.invalidate(head, entry, set)
                }
            }
            layoutNodes.clear()
            layoutEntries.clear()
            val nodeContent = nodes.content
            val nodeSize = nodes.size
            // Node elements pair with nodeEntries by index in the same way, and only attached ones
            // are invalidated.
            for (i in 0 until nodeSize) {
                val node: NodeElement = nodeContent[i] as CompatNode
                val entry = nodeEntries.content[i] as FocusEntry
                if (node.isAttached) {
                    FocusUpdater.invalidate(node, entry, set)
                }
            }
            nodes.clear()
            nodeEntries.clear()
            for (compatNode in set) {
                compatNode.update()
            }
            Unit
        }
        10 -> target
        11 -> (target as DispatchLambda).invoke() as ViewModelStoreOwner
        12 -> target
        13 -> (target as DispatchLambda).invoke() as ViewModelStoreOwner
        14 -> target
        15 -> (target as DispatchLambda).invoke() as ViewModelStoreOwner
        // Kind 16 only marks the measure pass dirty, and the lookahead pass when present; it
        // requests no remeasure.
        16 -> (target as UiNode).delegate.let { p ->
            p.measurePass.measureDirty = true; p.lookaheadPass?.lookaheadDirty = true
        }
        17 -> {
            // Run the layer block on the shared scope, then rebuild its outline.
            val block = target as (LayerScope) -> Unit
            // The block writes into the shared scope, so the outline is built from the shape,
            // size, direction and density this block just set.
            val scope = Coordinator.sharedScope
            block(scope)
            scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
            Unit
        }
        18 -> target
        19 -> (target as DispatchLambda).invoke() as ViewModelStoreOwner
        20 -> (target as () -> Any?).invoke() as ViewModelStoreOwner
        21 -> target
        22 -> (target as DispatchLambda).invoke() as ViewModelStoreOwner
        23 -> target
        24 -> (target as DispatchLambda).invoke() as ViewModelStoreOwner

        // Kind 25 returns element 2 as Int; a list shorter than three throws.
        25 -> (target as List<*>).let { l -> (l[2] as Int) }
        26 -> {
            (target as ScopeHolder).scope.cancel(null)
            Unit
        }
        27 -> {
            (target as DeferredHolder).pending = null
            Unit
        }
        // Kind 28 calls whatever function the ref holds at call time, so a later assignment to
        // element changes what runs.
        28 -> (target as Ref.ObjectRef<() -> Unit>).let { r -> r.element() }
        else -> {
            val popup = target as PopupLayout
            val coordinates = PopupLayout.i(popup)
            // True only when PopupLayout.i returns attached coordinates and the content size is
            // known; null coordinates give false.
            coordinates?.takeIf { it.isAttached } != null && popup.popupContentSize != null
        }
    }
}
