package app.border

import accessibility.NodeTracker
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.window.PopupLayout
import arrange.Arrangements
import arrange.RowPolicies
import arrange.RowScopeImpl
import composables.ComposeHelpers
import coroutines.Launcher
import dialog.DialogContentLayout
import dialog.DialogDefaults
import geometry.PackedPoint
import grid.ItemSpan
import grid.SpanScope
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
import dialog.Alignments
import dialog.BoxAlign
import dialog.ComposedDecoration
import dialog.Decoration
import dialog.DecorationElement
import dialog.Decorations
import dialog.EmptyDecoration
import dialog.HorizontalAlign
import dialog.VerticalAlign
import unit.Direction
import unit.PackedOffset
import unit.PackedSize

/**
 * One two-argument function whose behaviour depends on kind. Each branch casts captured and the
 * arguments to the types that kind expects, so a kind paired with the wrong captured value fails
 * with ClassCastException when it is called, not when it is built.
 */
class DispatchingLambda2 : Lambda<Any?>, (Any?, Any?) -> Any? {

    @JvmField
    val kind: Int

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

    /**
     * Kinds 0 to 18 each have their own branch. Any other kind value falls through to the
     * paging-hint branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val deltaX = (p1 as Number).toFloat()
            val velocity = (p2 as Number).toFloat()
            val anim = captured as ScrollSemanticsNode
            // The result is always true, whatever the launched task later does.
            Launcher.launch(anim.coroutineScope(), null, null, ScrollByTask(anim, deltaX, velocity, null), 3)
            true
        }
        1 -> {
            val packedSize = (p1 as PackedSize).packed
            // Height sits in the low 32 bits; the result keeps x = 0 in the high bits
            val offset = ((captured as VerticalAlign).align(0, (packedSize and 0xffffffffL).toInt())
                .toLong() and 0xffffffffL) or (0L shl 32)
            // Masking the aligned value keeps a negative result from spreading into the x half.
            // For example, -5 becomes 0x00000000FFFFFFFB, and x stays 0. With width 100 and height
            // 40, only 40 reaches align.
            PackedOffset(offset)
        }
        2 -> {
            val packedSize = (p1 as PackedSize).packed
            val direction = p2 as Direction
            PackedOffset((captured as BoxAlign).align(0L, packedSize, direction))
        }
        3 -> {
            val packedSize = (p1 as PackedSize).packed
            val direction = p2 as Direction
            // Width sits in the high 32 bits; the result keeps y = 0 in the low bits
            val offset = ((captured as HorizontalAlign).align(0, (packedSize shr 32).toInt(), direction)
                .toLong() shl 32) or (0L and 0xffffffffL)
            // For width 100, if align returns 30, the offset is 30L shl 32. The shift discards any
            // sign bits above the low 32, and y stays 0.
            PackedOffset(offset)
        }
        4 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val slotIndex = (p2 as Number).toInt()
            val impl = composer as androidx.compose.runtime.t_2
            if (impl.N(slotIndex and 1, (slotIndex and 3) != 2)) {
                val nodes = captured as List<*>
                val size = nodes.size
                for (index in 0 until size) {
                    @Suppress("UNCHECKED_CAST")
                    val content = nodes[index] as (Any?, Any?) -> Any?
                    val keyHash = impl.T
                    // Folds the 64-bit key into 32 bits by xoring its two halves. For example,
                    // 0x0000000100000002 becomes 3.
                    val composableHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val factory = NodeOps.childFactory
                    impl.Z()
                    if (impl.S) {
                        impl.k(factory)
                    } else {
                        impl.j0()
                    }
                    val setKeyHash = NodeOps.setKeyHash
                    if (impl.S || impl.K() != composableHash) {
                        KeyHashUpdater.update(composableHash, impl, composableHash, setKeyHash)
                    }
                    // Every element of captured is called with impl and 0, in list order. An empty
                    // list emits nothing.
                    content(impl, 0)
                    impl.p(true)
                }
            } else {
                impl.Q()
            }
            Unit
        }
        5 -> {
            val scope = p1 as SpanScope
            @Suppress("UNCHECKED_CAST")
            val spanProvider = captured as (Any?) -> Any?
            val packed = (spanProvider(scope) as ItemSpan).packed
            // Rewraps the packed value. The provider must return an ItemSpan, or the cast fails.
            ItemSpan(packed)
        }
        6 -> {
            // p1 is ignored. Only the clamped form of the index is ever stored by this branch.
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
            // Works as a fold step: p1 is the result so far and p2 the next element. Only composed
            // decorations are materialized with the composer first; any other element is combined
            // as it is.
            if (delegate is ComposedDecoration) {
                @Suppress("UNCHECKED_CAST")
                val valueFactory = delegate.factory as (Any?, Any?, Any?) -> Any?
                delegate = Decorations.materialize(
                    composer,
                    valueFactory(EmptyDecoration.INSTANCE, composer, 0) as Decoration
                )
            }
            modifier.combine(delegate)
        }
        8 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val slotIndex = (p2 as Number).toInt()
            val impl = composer as androidx.compose.runtime.t_2
            if (impl.N(slotIndex and 1, (slotIndex and 3) != 2)) {
                val view = captured as AbstractComposeView
                view.a(0, impl)
            } else {
                impl.Q()
            }
            Unit
        }
        9 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val view = captured as ComposeView
            view.a(1, composer)
            Unit
        }
        10 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val slotIndex = (p2 as Number).toInt()
            val impl = composer as androidx.compose.runtime.t_2
            if (impl.N(slotIndex and 1, (slotIndex and 3) != 2)) {
                var onClick = impl.K()
                if (onClick === androidx.compose.runtime.l.a) {
                    onClick = DialogDefaults.emptySemantics
                    impl.g0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val properties = onClick as (Any?) -> Any?
                @Suppress("UNCHECKED_CAST")
                ComposeHelpers.layout(
                    AppendedSemanticsElement(properties, false),
                    (captured as androidx.compose.runtime.MutableState).value as (Any?, Any?) -> Any?,
                    impl,
                    0
                )
            } else {
                impl.Q()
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
            val impl = composer as androidx.compose.runtime.t_2
            impl.V(-1744780674)
            val host = captured as StringRef
            val result = ComposeHelpers.loadString(host.resId, impl)
            impl.p(false)
            result
        }
        15 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val host = captured as ControlState
            MaterialContent.render(host, composer, 1)
            Unit
        }
        16 -> {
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
            if ((composableHash and 3) == 2 && (composer as androidx.compose.runtime.t_2).z()) {
                composer.Q()
            } else {
                val arrangement = Arrangements.start
                val alignment = Alignments.centerVertically
                @Suppress("UNCHECKED_CAST")
                val content = captured as (Any?, Any?, Any?) -> Any?
                val layout = RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, 54)
                val keyHash = composer.compoundKeyHash
                val impl = composer as androidx.compose.runtime.t_2
                val locals = impl.l()
                val modifier = Decorations.materializeAll(composer, EmptyDecoration.INSTANCE)
                val factory = NodeOps.layoutFactory
                impl.Z()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.j0()
                }
                // The node's measure policy, locals, key hash and modifier are set before content
                // runs, so content is emitted into a fully configured node.
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(layout, NodeOps.setMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written when impl.S is set or when the stored value differs from
                // keyHash. Otherwise the write is skipped.
                if (impl.S || impl.K() != keyHash) {
                    KeyHashUpdater.update(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(modifier, NodeOps.setModifier)
                content(RowScopeImpl.INSTANCE, composer, 6)
                impl.p(true)
            }
            Unit
        }
        else -> {
            // Each holder takes the new hint only when HintRules ranks it above that holder's
            // current hint for its direction. The two checks are independent, so one hint may
            // update both holders, one of them, or neither.
            val prepend = p1 as HintHolder
            val append = p2 as HintHolder
            val read = captured as ViewportHint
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
