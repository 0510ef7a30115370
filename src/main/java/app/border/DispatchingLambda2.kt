/*
 * Bundles many two-argument callbacks in one class: kind picks the branch, and captured holds the
 * one object that branch casts and uses. The branches cover a scroll launched as a coroutine and
 * offsets from vertical, two-dimensional and horizontal alignments. They also cover composable
 * bodies that skip when the flags' low two bits are 2 and the composer is skipping, grid span
 * lookup, paging index requests, decoration folding, node registration and viewport hint routing.
 * Any kind above 18 goes to the hint branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.border

import accessibility.NodeTracker
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.window.PopupLayout
import androidx.compose.foundation.layout.Arrangement
import arrange.RowPolicies
import arrange.RowScopeImpl
import composables.ComposeHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import dialog.DialogContentLayout
import dialog.DialogDefaults
import geometry.PackedPoint
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import helpers.KeyHashUpdater
import kotlin.jvm.internal.Lambda
import material.ContentHost
import material.DragHandler
import material.MaterialContent
import material.StringRef
import node.NodeOps
import pager.PagingState
import paging.HintHolder
import paging.HintRules
import paging.LoadDirection
import paging.ViewportHint
import semantics.SemanticsEntry
import state.ControlState
import dialog.ComposedDecoration
import dialog.Decoration
import dialog.DecorationElement
import dialog.Decorations
import dialog.EmptyDecoration
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class DispatchingLambda2 : Lambda<Any?>, (Any?, Any?) -> Any? {

    @JvmField
    val kind: Int

    /**
     * Its type depends on kind. A mismatched pair fails with a ClassCastException only when invoke
     * runs.
     */
    @JvmField
    val captured: Any?

    constructor(kind: Int, captured: Any?) : super(2) {
        this.kind = kind
        this.captured = captured
    }

    // The middle argument is accepted but not used
    constructor(captured: Any?, unusedFlags: Int, kind: Int) : super(2) {
        this.kind = kind
        this.captured = captured
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Launches a ScrollByTask on the node's own scope and returns true at once, before any
        // scrolling has happened.
        0 -> {
            val deltaX = (p1 as Number).toFloat()
            val velocity = (p2 as Number).toFloat()
            val anim = captured as ScrollSemanticsNode
            anim.coroutineScope().launch(block = ScrollByTask(anim, deltaX, velocity, null) as suspend CoroutineScope.() -> Unit)
            true
        }
        1 -> {
            // Compose's vertical alignment of a box of the given height; x stays 0. With width 100
            // and height 40, only 40 reaches align.
            val size = p1 as IntSize
            IntOffset(0, (captured as Alignment.Vertical).align(0, size.height))
        }
        // Aligns the size inside IntSize.Zero, so alignments other than the start edge give
        // negative offsets. With Alignment.Center and a 100 by 40 size the result is (-50, -20).
        2 -> {
            val size = p1 as IntSize
            val direction = p2 as LayoutDirection
            (captured as Alignment).align(IntSize.Zero, size, direction)
        }
        3 -> {
            val size = p1 as IntSize
            val direction = p2 as LayoutDirection
            // The width is aligned and y stays 0: for width 100, if align returns 30, the offset is
            // (30, 0).
            IntOffset((captured as Alignment.Horizontal).align(0, size.width, direction), 0)
        }
        4 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val slotIndex = (p2 as Number).toInt()
            val impl = composer as androidx.compose.runtime.Composer
            // Flags 6 with a skipping composer skip the group. Flags 0 or 7 always emit every
            // captured content lambda as its own reusable child node.
            if ((((slotIndex and 3) != 2) || !impl.skipping)) {
                val nodes = captured as List<*>
                val size = nodes.size
                for (index in 0 until size) {
                    @Suppress("UNCHECKED_CAST")
                    val content = nodes[index] as (Any?, Any?) -> Any?
                    val keyHash = impl.compoundKeyHash
                    // The key hash is already an Int, so it is used as it is.
                    val composableHash = keyHash
                    val factory = NodeOps.childFactory
                    impl.startReusableNode()
                    // A node is created only while inserting. On recomposition the existing node
                    // at this position is reused.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    val setKeyHash = NodeOps.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != composableHash) {
                        KeyHashUpdater.update(composableHash, impl, composableHash, setKeyHash)
                    }
                    // Each child gets flags 0, and 0 and 3 is 0, not 2, so the child body never
                    // takes its own skip path.
                    content(impl, 0)
                    impl.endNode()
                }
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val scope = p1 as LazyGridItemSpanScope
            @Suppress("UNCHECKED_CAST")
            val spanProvider = captured as (Any?) -> Any?
            // The provider must return a GridItemSpan, or the cast fails.
            spanProvider(scope) as GridItemSpan
        }
        6 -> {
            // Only the second argument is read. The index passes through clampIndex before it is
            // stored in requestedIndex.
            val index = (p2 as Number).toInt()
            val delegate = captured as PagingState
            val clamped = delegate.clampIndex(index)
            delegate.requestedIndex.set(clamped)
            Unit
        }
        7 -> {
            val modifier = p1 as Decoration
            var delegate: Decoration = p2 as DecorationElement
            val composer = captured as androidx.compose.runtime.Composer
            // A ComposedDecoration is first built by calling its factory with an empty decoration,
            // the composer and flags 0, then materialized. Other elements are combined as they
            // are.
            if (delegate is ComposedDecoration) {
                @Suppress("UNCHECKED_CAST")
                val valueFactory = delegate.factory as (Any?, Any?, Any?) -> Any?
                delegate = Decorations.materialize(
                    composer,
                    valueFactory(EmptyDecoration.INSTANCE, composer, 0) as Decoration
                )
            }
            // The accumulated decoration in the first argument goes on the left, so folding keeps
            // the elements in order.
            modifier.combine(delegate)
        }
        8 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val slotIndex = (p2 as Number).toInt()
            val impl = composer as androidx.compose.runtime.Composer
            // Uses the same skip rule as kind 4.
            if ((((slotIndex and 3) != 2) || !impl.skipping)) {
                val view = captured as AbstractComposeView
                view.a(0, impl)
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val view = captured as ComposeView
            // Unlike kind 8, this branch has no skip check.
            view.a(1, composer)
            Unit
        }
        10 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val slotIndex = (p2 as Number).toInt()
            val impl = composer as androidx.compose.runtime.Composer
            if ((((slotIndex and 3) != 2) || !impl.skipping)) {
                // The semantics lambda is remembered once. The first composition finds
                // Composer.Empty and stores DialogDefaults.emptySemantics, and later compositions
                // reuse it.
                var onClick = impl.rememberedValue()
                if (onClick === androidx.compose.runtime.Composer.Empty) {
                    onClick = DialogDefaults.emptySemantics
                    impl.updateRememberedValue(onClick)
                }
                // The content is read from the captured MutableState during composition, so
                // changing that state recomposes this body.
                @Suppress("UNCHECKED_CAST")
                val properties = onClick as (Any?) -> Any?
                @Suppress("UNCHECKED_CAST")
                ComposeHelpers.layout(
                    AppendedSemanticsElement(properties, false),
                    (captured as androidx.compose.runtime.MutableState<Any?>).value as (Any?, Any?) -> Any?,
                    impl,
                    0
                )
            } else {
                impl.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val view = captured as DialogContentLayout
            view.composeContent(1, composer)
            Unit
        }
        12 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val view = captured as PopupLayout
            view.a(1, composer)
            Unit
        }
        13 -> {
            val index = (p1 as Number).toInt()
            val observer = p2 as SemanticsEntry
            val tracker = captured as NodeTracker
            tracker.register(index, observer)
            Unit
        }
        14 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val impl = composer as androidx.compose.runtime.Composer
            // The string loads inside its own replace group, which closes before the string is
            // returned as the result of invoke.
            impl.startReplaceGroup(-1744780674)
            val host = captured as StringRef
            val result = ComposeHelpers.loadString(host.resId, impl)
            impl.endReplaceGroup()
            result
        }
        15 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val host = captured as ControlState
            MaterialContent.render(host, composer, 1)
            Unit
        }
        16 -> {
            // Only the second argument reaches the drag handler. The first is ignored.
            val position = (p2 as PackedPoint).packed
            (captured as DragHandler).onDrag(position)
            Unit
        }
        17 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val view = captured as ContentHost
            view.content(1, composer)
            Unit
        }
        18 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val composableHash = (p2 as Number).toInt()
            // Flags 6 give 6 and 3 equal to 2, so with a skipping composer the group is skipped.
            // Flags 7 give 3 and always compose the row.
            if ((composableHash and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                composer.skipToGroupEnd()
            } else {
                val arrangement = Arrangement.Start
                val alignment = Alignment.CenterVertically
                @Suppress("UNCHECKED_CAST")
                val content = captured as (Any?, Any?, Any?) -> Any?
                val layout = RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, 54)
                val keyHash = composer.compoundKeyHash
                val impl = composer as androidx.compose.runtime.Composer
                val locals = impl.currentCompositionLocalMap
                val modifier = Decorations.materializeAll(composer, EmptyDecoration.INSTANCE)
                val factory = NodeOps.layoutFactory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // The measure policy, composition locals and modifier are written into the node
                // after it is created or reused and before the content runs.
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(layout, NodeOps.setMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written when impl.inserting is set or when the stored value differs from
                // keyHash. Otherwise the write is skipped.
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(modifier, NodeOps.setModifier)
                // The row content runs inside the open node with RowScopeImpl as its scope, and
                // endNode closes the node afterwards.
                content(RowScopeImpl.INSTANCE, composer, 6)
                impl.endNode()
            }
            Unit
        }
        else -> {
            val prepend = p1 as HintHolder
            val append = p2 as HintHolder
            val read = captured as ViewportHint
            // The same hint is checked separately against the prepend and append holders, so it
            // may replace both, one or neither. Each holder that takes the hint stores it and
            // offers it to its sink.
            if (HintRules.shouldPrioritize(read, prepend.hint, LoadDirection.PREPEND)) {
                prepend.hint = read
                prepend.sink.offer(read)
            }
            if (HintRules.shouldPrioritize(read, append.hint, LoadDirection.APPEND)) {
                append.hint = read
                append.sink.offer(read)
            }
            Unit
        }
    }
}
