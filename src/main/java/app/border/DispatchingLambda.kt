package app.border

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.window.PopupLayout
import catalog.ItemSpanLambda
import changes.DeactivateOp
import checks.Failures
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import composable.ComposableLambdas
import geometry.OffsetValue
import graphics.DrawCanvas
import grid.FixedCells
import grid.SpanScope
import grid.SpanValue
import keys.KeyHashes
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layer.LayerHandle
import layouts.Arrangements
import layouts.HorizontalArrangement
import layouts.Padding
import layouts.RowPolicies
import layouts.RowScopeImpl
import material.SizeDefaults
import material.StyleProvider
import material.TypeScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import measure.ReusableHost
import measure.SubcomposeScope
import metrics.ConstraintsValue
import metrics.DensityScope
import metrics.Direction
import modifier.Alignments
import modifier.ModifierChain
import modifier.Modifiers
import node.Callbacks
import node.Coordinator
import node.DrawBlock
import node.NodeSetters
import node.Owners
import paging.HintSlot
import paging.LoadDirection
import paging.PagingHint
import panels.PanelContent
import panels.PanelScope
import panels.Panels
import platform.NodeFilter
import pointer.PointerChange
import popup.PopupLambda
import popup.PopupLambdas
import popup.PopupMeasurePolicy
import screens.Screens
import semantics.SemanticsEntry
import slots.IndexedPair
import spans.SpanLambda
import sync.EntryCollector
import text.TextStyleSpec
import velocity.MotionTracker

// Two-argument lambda whose body is selected by [kind].
class DispatchingLambda(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // The third argument is ignored.
    constructor(firstArg: Any?, secondArg: Any?, dummy: Int, kind: Int) : this(
        kind = kind,
        firstArg = firstArg,
        secondArg = secondArg
    )

    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        23 -> {
            val composer = a as androidx.compose.runtime.Composer
            // The value of b is unused, but the cast still checks its type, so a non-Int throws
            // ClassCastException.
            b as Int
            Panels.layout(firstArg as PanelScope, secondArg as ComposableLambda, composer, 385)
            Unit
        }
        22 -> {
            val composer = a as androidx.compose.runtime.Composer
            b as Int
            (firstArg as PanelContent).render(secondArg as PanelScope, composer, 1)
            Unit
        }
        21 -> {
            val composer = a as androidx.compose.runtime.Composer
            b as Int
            widgets.Widgets.content(firstArg as ModifierChain, secondArg as Function1<Any?, Any?>, composer, 1)
            Unit
        }
        20 -> {
            val lazyArgs = a as SpanScope
            b as Int
            // b is the item index, so a b outside the list makes get throw
            // IndexOutOfBoundsException. The span is repacked into a new SpanValue.
            val placement = ((firstArg as ItemSpanLambda).invoke(lazyArgs, b, (secondArg as List<*>).get(b)) as SpanValue).packed
            SpanValue(placement)
        }
        19 -> {
            val prependHint = a as HintSlot
            val appendHint = b as HintSlot
            val hint = secondArg as PagingHint?
            if (firstArg as LoadDirection == LoadDirection.PREPEND) {
                prependHint.value = hint
                // A null hint clears value but pushes nothing onto updates.
                if (hint != null) {
                    prependHint.updates.push(hint)
                }
            } else {
                appendHint.value = hint
                if (hint != null) {
                    appendHint.updates.push(hint)
                }
            }
            Unit
        }
        18 -> {
            val placement = a as SpanScope
            b as Int
            // This is the same as kind 20, but the items come from an ArrayList, and an
            // out-of-range b throws in the same way.
            val packed = ((firstArg as SpanLambda).invoke(placement, b, (secondArg as ArrayList<*>).get(b)) as SpanValue).packed
            SpanValue(packed)
        }
        17 -> {
            val composer = a as androidx.compose.runtime.Composer
            b as Int
            StyleProvider.provide(firstArg as TextStyleSpec, secondArg as Function2<Any?, Any?, Any?>, composer, 1)
            Unit
        }
        16 -> {
            val contentComposer = a as androidx.compose.runtime.Composer
            if (((b as Int) and 3) == 2 && (contentComposer as androidx.compose.runtime.t_2).z()) {
                contentComposer.Q()
            } else {
                StyleProvider.provide((firstArg as TypeScale).primaryStyle, secondArg as ComposableLambda, contentComposer, 0)
            }
            Unit
        }
        15 -> {
            val composer = a as androidx.compose.runtime.Composer
            if (((b as Int) and 3) == 2 && (composer as androidx.compose.runtime.t_2).z()) {
                composer.Q()
            } else {
                val modifier = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.d_2.a(SizeDefaults.minWidth, SizeDefaults.minHeight),
                    firstArg as Padding
                )
                val arrangement = Arrangements.preset
                val alignment = Alignments.verticalDefault
                val content = secondArg as Function3<Any?, Any?, Any?, Any?>
                val rowPolicy = RowPolicies.rowPolicy(arrangement, alignment, composer, 54)
                val keyHash = composer.compoundKeyHash
                val impl = composer as androidx.compose.runtime.t_2
                val locals = impl.l()
                val materialized = Modifiers.materialize(composer, modifier)
                val factory = NodeSetters.factory
                impl.Z()
                if (impl.S) {
                    impl.k(factory)
                } else {
                    impl.j0()
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, NodeSetters.setMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (impl.S || impl.K() != keyHash) {
                    KeyHashes.update(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, NodeSetters.setModifier)
                content.invoke(RowScopeImpl.INSTANCE, composer, 6)
                impl.p(true)
            }
            Unit
        }
        14 -> {
            val composer = a as androidx.compose.runtime.Composer
            b as Int
            Screens.content(firstArg as ModifierChain, secondArg as ComposableLambda, composer, 49)
            Unit
        }
        13 -> {
            val slot = a as Int
            val request = b as SemanticsEntry
            val requester = secondArg as EntryCollector
            // Entries whose id is in the filter's ids are dropped. Any other entry is added first
            // and then signalled with Unit on updates.
            if (!(firstArg as NodeFilter).ids.contains(request.id)) {
                requester.add(slot, request)
                requester.updates.offer(Unit)
            }
            Unit
        }
        12 -> {
            val composerOrInt = b as Int
            val layout = firstArg as PopupLayout
            val composer = a as androidx.compose.runtime.Composer as androidx.compose.runtime.t_2
            if (composer.N(composerOrInt and 1, (composerOrInt and 3) != 2)) {
                var semantics = composer.K()
                if (semantics == androidx.compose.runtime.l.a) {
                    semantics = PopupLambdas.SEMANTICS
                    composer.g0(semantics)
                }
                val element = AppendedSemanticsElement(semantics as Function1<Any?, Any?>, false)
                val changed = composer.h(layout)
                var onPositioned = composer.K()
                if (changed || onPositioned == androidx.compose.runtime.l.a) {
                    onPositioned = PopupLambda(layout, 1)
                    composer.g0(onPositioned)
                }
                var modifier = androidx.compose.ui.layout.a_2.e(element, onPositioned as Function1<Any?, Any?>)
                // Alpha is 0 while the position cannot be calculated. The extra graphics layer is
                // added only in that case, so a fully visible popup keeps the plain modifier.
                val alpha = if (layout.canCalculatePosition) 1.0f else 0.0f
                if (alpha != 1.0f) {
                    modifier = androidx.compose.ui.graphics.a_2.c(modifier, alpha, 0.0f, null, 520187)
                }
                val content = (secondArg as androidx.compose.runtime.MutableState).value as Function2<Any?, Any?, Any?>
                var policy = composer.K()
                if (policy == androidx.compose.runtime.l.a) {
                    policy = PopupMeasurePolicy.INSTANCE
                    composer.g0(policy)
                }
                val keyHash = composer.T
                // This folds the 64-bit T into an Int by xoring its high and low halves, so
                // 0x0000000500000003 gives 6.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = composer.l()
                val materialized = Modifiers.materialize(composer, modifier)
                val factory = NodeSetters.factory
                composer.Z()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.j0()
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(policy as MeasurePolicy, NodeSetters.setMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.S || composer.K() != hash) {
                    KeyHashes.update(hash, composer, hash, setKeyHash)
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, NodeSetters.setModifier)
                content.invoke(composer, 0)
                composer.p(true)
            } else {
                composer.Q()
            }
            Unit
        }
        11 -> {
            val composer = a as androidx.compose.runtime.Composer
            b as Int
            AndroidCompositionLocals_androidKt.a(firstArg as AndroidComposeView, secondArg as Function2<Any?, Any?, Any?>, composer, 1)
            Unit
        }
        10 -> {
            val scrollTarget = a as Float
            b as Float
            val offsetRef = firstArg as Ref.FloatRef
            // element holds the total consumed so far, so only the new part of the target is
            // scrolled. For example, target 30 and element 10 scroll by 20, and if 15 is consumed,
            // element becomes 25.
            val delta = scrollTarget - offsetRef.element
            val consumed = ((secondArg as ScrollSession).scope as ScrollHandler).scrollBy(delta)
            offsetRef.element += consumed
            Unit
        }
        9 -> {
            val which = a as DrawCanvas
            val state = b as LayerHandle
            val coordinator = firstArg as Coordinator
            val node = coordinator.layoutNode
            // For a detached node, the canvas and layer are not stored, no reads are observed, and
            // drawSkipped is set to true.
            if (node.isAttached()) {
                coordinator.canvas = which
                coordinator.layer = state
                val snapshotObserver = Owners.requireOwner(node).snapshotObserver
                Coordinator.layerScope
                snapshotObserver.observeReads(coordinator, Callbacks.drawCallback, secondArg as DrawBlock)
                // drawSkipped is cleared only on the attached path, after the reads are observed.
                coordinator.drawSkipped = false
            } else {
                coordinator.drawSkipped = true
            }
            Unit
        }
        8 -> {
            val density = a as DensityScope
            val constraints = (b as ConstraintsValue).packed
            // A max width of Int.MAX_VALUE means the width is unbounded, and the split below needs
            // a finite width.
            if (ConstraintsValue.maxWidth(constraints) == Int.MAX_VALUE) {
                Failures.illegalArgument("LazyVerticalGrid's width should be bound by parent.")
            }
            val maxWidth = ConstraintsValue.maxWidth(constraints)
            val cells = firstArg as FixedCells
            val arrangement = secondArg as HorizontalArrangement
            val spacing = density.toPx(arrangement.spacing())
            val count = cells.count
            // The width left after the gaps is split into equal slots. For example, maxWidth 100,
            // count 3 and spacing 4 give available 92, slotSize 30 and remainder 2, so the sizes
            // are 31, 31 and 30.
            val available = maxWidth - (count - 1) * spacing
            // count must be at least 1, because a zero count makes this integer division throw
            // ArithmeticException.
            val slotSize = available / count
            val remainder = available % count
            val sizes = ArrayList<Int>(count)
            for (i in 0 until count) {
                // The first remainder slots get one extra pixel each, so the sizes always add up
                // to exactly available.
                sizes.add((if (i < remainder) 1 else 0) + slotSize)
            }
            val sizesArray = sizes.toIntArray()
            val positions = IntArray(sizesArray.size)
            // arrange fills positions, and this always uses left-to-right order.
            arrangement.arrange(density, maxWidth, sizesArray, Direction.Ltr, positions)
            IndexedPair(22, sizesArray, positions)
        }
        7 -> {
            val composerOrInt = b as Int
            val composer = a as androidx.compose.runtime.Composer as androidx.compose.runtime.t_2
            if (composer.N(composerOrInt and 1, (composerOrInt and 3) != 2)) {
                val predicate = ((firstArg as ReusableHost).activeState as androidx.compose.runtime.MutableState).value as Boolean
                val content = secondArg as Function2<Any?, Any?, Any?>
                composer.Y(predicate)
                val changed = composer.g(predicate)
                // content is invoked only while the value read from activeState is true.
                if (predicate) {
                    content.invoke(composer, 0)
                } else {
                    if (composer.l_2 != 0) {
                        androidx.compose.runtime.v_2.c("No nodes can be emitted before calling dactivateToEndGroup")
                    }
                    if (!composer.S) {
                        if (!changed) {
                            composer.P()
                        } else {
                            val reader = composer.G
                            val start = reader.g
                            val end = reader.h
                            val recorder = composer.M
                            recorder.flush(false)
                            recorder.changeList.operations.push(DeactivateOp.INSTANCE)
                            androidx.compose.runtime.v_2.a(start, composer.s_2, end)
                            composer.G.t()
                        }
                    }
                }
                if (composer.y && composer.G.i == composer.z) {
                    composer.z = -1
                    composer.y = false
                }
                composer.p(false)
            } else {
                composer.Q()
            }
            Unit
        }
        6 -> {
            val columnScope = a as SubcomposeScope
            val constraints = (b as ConstraintsValue).packed
            val receiver = androidx.compose.foundation.layout.c(columnScope, constraints)
            // The content is wrapped as kind 5 so that the ComposableLambda receives the receiver
            // built from this scope and these constraints.
            val content = DispatchingLambda(5, secondArg as ComposableLambda, receiver)
            // The content is subcomposed under the Unit slot, and the result is measured with the
            // same constraints.
            val measurables = columnScope.subcompose(Unit, composableLambdaInstance(-1945019079, true, content))
            (firstArg as MeasurePolicy).measure(columnScope, measurables, constraints)
        }
        5 -> {
            val composerOrInt = b as Int
            val composer = a as androidx.compose.runtime.Composer as androidx.compose.runtime.t_2
            if (composer.N(composerOrInt and 1, (composerOrInt and 3) != 2)) {
                (firstArg as ComposableLambda).invoke(secondArg as androidx.compose.foundation.layout.c, composer, 0)
            } else {
                composer.Q()
            }
            Unit
        }
        4 -> {
            val composerOrInt = b as Int
            val composer = a as androidx.compose.runtime.Composer as androidx.compose.runtime.t_2
            if (composer.N(composerOrInt and 1, (composerOrInt and 3) != 2)) {
                (firstArg as ComposableLambda).invoke(secondArg as androidx.compose.foundation.lazy.layout.y0_2, composer, 0)
            } else {
                composer.Q()
            }
            Unit
        }
        3 -> {
            val modifier = a as SubcomposeScope
            val density = (b as ConstraintsValue).packed
            // The content gets a scope built from firstArg and this subcompose scope, along with
            // the constraints rewrapped as a ConstraintsValue.
            val scope = androidx.compose.foundation.lazy.layout.e0_2(firstArg as androidx.compose.foundation.lazy.layout.w_2, modifier)
            (secondArg as Function2<Any?, Any?, Any?>).invoke(scope, ConstraintsValue(density)) as MeasureResult
        }
        2 -> {
            val slot = a as androidx.compose.runtime.Composer
            b as Int
            val pinnedItems = firstArg as androidx.compose.foundation.lazy.layout.w_2
            val state = secondArg as androidx.compose.foundation.lazy.layout.v_2
            val composer = slot as androidx.compose.runtime.t_2
            if (composer.N(b and 1, (b and 3) != 2)) {
                val provider = pinnedItems.b.invoke() as androidx.compose.foundation.lazy.layout.z_2
                var index = state.c
                val key = state.a
                // The stored index is rechecked because the list may have changed. If it is past
                // itemCount, or provider.c at that index no longer equals state.a, the index is
                // looked up again by key.
                if (index >= provider.itemCount || provider.c(index) != key) {
                    index = provider.b(key)
                    // A lookup result of -1 leaves state.c unchanged.
                    if (index != -1) {
                        state.c = index
                    }
                }
                // With -1, only the second group is opened and closed, so nothing from the
                // provider is composed.
                if (index != -1) {
                    composer.V(-660404355)
                    androidx.compose.foundation.lazy.layout.j_2.d(provider, pinnedItems.a, index, state.a, composer, 0)
                    composer.p(false)
                } else {
                    composer.V(-660169871)
                    composer.p(false)
                }
                val changed = composer.h(state)
                var currentState = composer.K()
                if (changed || currentState == androidx.compose.runtime.l.a) {
                    currentState = UnaryLambda(3, state)
                    composer.g0(currentState)
                }
                androidx.compose.runtime.b0_2.d(key, currentState as Function1<Any?, Any?>, composer)
            } else {
                composer.Q()
            }
            Unit
        }
        1 -> {
            val scrollAmount = a as Float
            b as Float
            val offsetRef = firstArg as Ref.FloatRef
            val previous = offsetRef.element
            // As in kind 10, the amount actually consumed is added to the previous total, not the
            // requested amount.
            offsetRef.element = (secondArg as ScrollHandler).scrollBy(scrollAmount - previous) + previous
            Unit
        }
        0 -> {
            val pager = a as PointerChange
            val state = (b as OffsetValue).packed
            // The tracker gets the pointer change before the delta is sent. trySend does not
            // suspend, and a null channel means the delta is dropped.
            com.bumptech.glide.f_2.j(firstArg as MotionTracker, pager)
            (secondArg as DraggableNode).channel?.trySend(DragDelta(state))
            Unit
        }
        else -> {
            val composerOrInt = b as Int
            val composer = a as androidx.compose.runtime.Composer as androidx.compose.runtime.t_2
            if (composer.N(composerOrInt and 1, (composerOrInt and 3) != 2)) {
                val scope = firstArg as PanelScope
                Panels.layout(
                    scope,
                    ComposableLambdas.remember(1156688164, ContentLambda(5, secondArg as ContentItem, scope), composer),
                    composer,
                    384
                )
            } else {
                composer.Q()
            }
            Unit
        }
    }
}
