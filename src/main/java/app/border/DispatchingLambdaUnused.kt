@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.border

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.window.PopupLayout
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.composableLambda
import geometry.OffsetValue
import graphics.DrawCanvas
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layer.LayerHandle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.Alignment
import layouts.RowPolicies
import layouts.RowScopeImpl
import material.StyleProvider
import material.TypeScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import measure.ReusableHost
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import modifier.ModifierChain
import androidx.compose.ui.materialize
import node.Callbacks
import node.Coordinator
import node.DrawBlock
import androidx.compose.ui.node.ComposeUiNode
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
import sync.EntryCollector
import text.TextStyleSpec
import velocity.MotionTracker

/**
 * Another version's kinds of DispatchingLambda (Compose layout, popup, paging, grid, scroll, draw and
 * drag bodies), moved out of it: nothing in the app constructs them (it builds kind 22 only).
 */
class DispatchingLambdaUnused(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        23 -> {
            val composer = a as androidx.compose.runtime.Composer
            // The value of b is unused, but the cast still checks its type, so a non-Int throws
            // ClassCastException.
            b as Int
            Panels.layout(firstArg as PanelScope, secondArg as ComposableLambda, composer, 385)
            Unit
        }
        21 -> {
            val composer = a as androidx.compose.runtime.Composer
            b as Int
            widgets.Widgets.content(firstArg as ModifierChain, secondArg as Function1<Any?, Any?>, composer, 1)
            Unit
        }
        20 -> {
            val lazyArgs = a as LazyGridItemSpanScope
            b as Int
            // b is the item index, so a b outside the list makes get throw
            // IndexOutOfBoundsException. The span must be a GridItemSpan, or the cast fails.
            (firstArg as Function3<Any?, Any?, Any?, Any?>).invoke(lazyArgs, b, (secondArg as List<*>).get(b)) as GridItemSpan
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
            val placement = a as LazyGridItemSpanScope
            b as Int
            // This is the same as kind 20, but the items come from an ArrayList, and an
            // out-of-range b throws in the same way.
            (firstArg as Function3<Any?, Any?, Any?, Any?>).invoke(placement, b, (secondArg as ArrayList<*>).get(b)) as GridItemSpan
        }
        17 -> {
            val composer = a as androidx.compose.runtime.Composer
            b as Int
            StyleProvider.provide(firstArg as TextStyleSpec, secondArg as Function2<Any?, Any?, Any?>, composer, 1)
            Unit
        }
        16 -> {
            val contentComposer = a as androidx.compose.runtime.Composer
            if (((b as Int) and 3) == 2 && (contentComposer as androidx.compose.runtime.Composer).skipping) {
                contentComposer.skipToGroupEnd()
            } else {
                StyleProvider.provide((firstArg as TypeScale).primaryStyle, secondArg as ComposableLambda, contentComposer, 0)
            }
            Unit
        }
        15 -> {
            val composer = a as androidx.compose.runtime.Composer
            if (((b as Int) and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = androidx.compose.ui.Modifier
                    .defaultMinSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight)
                    .padding(firstArg as PaddingValues)
                val arrangement = Arrangement.Center
                val alignment = Alignment.CenterVertically
                val content = secondArg as Function3<Any?, Any?, Any?, Any?>
                val rowPolicy = RowPolicies.rowPolicy(arrangement, alignment, composer, 54)
                val keyHash = composer.compoundKeyHash
                val impl = composer as androidx.compose.runtime.Composer
                val locals = impl.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    impl.updateRememberedValue(keyHash)
                    impl.apply(keyHash, setKeyHash)
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                content.invoke(RowScopeImpl.INSTANCE, composer, 6)
                impl.endNode()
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
            val composer = a as androidx.compose.runtime.Composer
            if ((((composerOrInt and 3) != 2) || !composer.skipping)) {
                var semantics = composer.rememberedValue()
                if (semantics == androidx.compose.runtime.Composer.Empty) {
                    semantics = PopupLambdas.SEMANTICS
                    composer.updateRememberedValue(semantics)
                }
                val element = AppendedSemanticsElement(semantics as Function1<Any?, Any?>, false)
                val changed = composer.changedInstance(layout)
                var onPositioned = composer.rememberedValue()
                if (changed || onPositioned == androidx.compose.runtime.Composer.Empty) {
                    onPositioned = PopupLambda(layout, 1)
                    composer.updateRememberedValue(onPositioned)
                }
                var modifier = androidx.compose.ui.layout.a_2.e(element, onPositioned as Function1<Any?, Any?>)
                // Alpha is 0 while the position cannot be calculated. The extra graphics layer is
                // added only in that case, so a fully visible popup keeps the plain modifier.
                val alpha = if (layout.canCalculatePosition) 1.0f else 0.0f
                if (alpha != 1.0f) {
                    modifier = androidx.compose.ui.graphics.a_2.c(modifier, alpha, 0.0f, null, 520187)
                }
                val content = (secondArg as androidx.compose.runtime.MutableState<Any?>).value as Function2<Any?, Any?, Any?>
                var policy = composer.rememberedValue()
                if (policy == androidx.compose.runtime.Composer.Empty) {
                    policy = PopupMeasurePolicy.INSTANCE
                    composer.updateRememberedValue(policy)
                }
                val keyHash = composer.compoundKeyHash
                // The key hash is already an Int, so it is used as it is.
                val hash = keyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(policy as MeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hash) {
                    composer.updateRememberedValue(hash)
                    composer.apply(hash, setKeyHash)
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                content.invoke(composer, 0)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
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
            val density = a as Density
            val constraints = b as Constraints
            // A max width of Int.MAX_VALUE means the width is unbounded, and the split below needs
            // a finite width.
            require(constraints.maxWidth != Constraints.Infinity) { "LazyVerticalGrid's width should be bound by parent." }
            val maxWidth = constraints.maxWidth
            val cells = firstArg as GridCells.Fixed
            val arrangement = secondArg as Arrangement.Horizontal
            val spacing = with(density) { arrangement.spacing.roundToPx() }
            // GridCells.Fixed splits the width left after the gaps into equal slots; the first
            // remainder slots get one extra pixel each. For example, maxWidth 100, count 3 and
            // spacing 4 give 31, 31 and 30.
            val sizesArray = with(cells) { density.calculateCrossAxisCellSizes(maxWidth, spacing) }.toIntArray()
            val positions = IntArray(sizesArray.size)
            // arrange fills positions, and this always uses left-to-right order.
            with(arrangement) { density.arrange(maxWidth, sizesArray, LayoutDirection.Ltr, positions) }
            IndexedPair(22, sizesArray, positions)
        }
        7 -> {
            val composerOrInt = b as Int
            val composer = a as androidx.compose.runtime.Composer
            if ((((composerOrInt and 3) != 2) || !composer.skipping)) {
                val predicate = ((firstArg as ReusableHost).activeState as androidx.compose.runtime.MutableState<Any?>).value as Boolean
                val content = secondArg as Function2<Any?, Any?, Any?>
                // Compose's ReusableContentHost, through the Composer's public members.
                composer.startReusableGroup(207, predicate)
                val changed = composer.changed(predicate)
                // content is invoked only while the value read from activeState is true.
                if (predicate) {
                    content.invoke(composer, 0)
                } else {
                    composer.deactivateToEndGroup(changed)
                }
                composer.endReusableGroup()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val columnScope = a as SubcomposeMeasureScope
            val constraints = b as Constraints
            val receiver = androidx.compose.foundation.layout.c(columnScope, constraints)
            // The content is wrapped as kind 5 so that the ComposableLambda receives the receiver
            // built from this scope and these constraints.
            val content = DispatchingLambdaUnused(5, secondArg as ComposableLambda, receiver)
            // The content is subcomposed under the Unit slot, and the result is measured with the
            // same constraints.
            val measurables = columnScope.subcompose(Unit, composableLambdaInstance(-1945019079, true, content) as @androidx.compose.runtime.Composable () -> Unit)
            with(firstArg as MeasurePolicy) { columnScope.measure(measurables, constraints) }
        }
        5 -> {
            val composerOrInt = b as Int
            val composer = a as androidx.compose.runtime.Composer
            if ((((composerOrInt and 3) != 2) || !composer.skipping)) {
                (firstArg as ComposableLambda).invoke(secondArg as androidx.compose.foundation.layout.c, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        4 -> {
            val composerOrInt = b as Int
            val composer = a as androidx.compose.runtime.Composer
            if ((((composerOrInt and 3) != 2) || !composer.skipping)) {
                (firstArg as ComposableLambda).invoke(secondArg as androidx.compose.foundation.lazy.layout.y0_2, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val modifier = a as SubcomposeMeasureScope
            val density = b as Constraints
            // The content gets a scope built from firstArg and this subcompose scope, along with
            // the same constraints.
            val scope = androidx.compose.foundation.lazy.layout.e0_2(firstArg as androidx.compose.foundation.lazy.layout.w_2, modifier)
            (secondArg as Function2<Any?, Any?, Any?>).invoke(scope, density) as MeasureResult
        }
        2 -> {
            val slot = a as androidx.compose.runtime.Composer
            b as Int
            val pinnedItems = firstArg as androidx.compose.foundation.lazy.layout.w_2
            val state = secondArg as androidx.compose.foundation.lazy.layout.v_2
            val composer = slot as androidx.compose.runtime.Composer
            if ((((b and 3) != 2) || !composer.skipping)) {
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
                    composer.startReplaceGroup(-660404355)
                    androidx.compose.foundation.lazy.layout.j_2.d(provider, pinnedItems.a, index, state.a, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-660169871)
                    composer.endReplaceGroup()
                }
                val changed = composer.changedInstance(state)
                var currentState = composer.rememberedValue()
                if (changed || currentState == androidx.compose.runtime.Composer.Empty) {
                    currentState = UnaryLambda(3, state)
                    composer.updateRememberedValue(currentState)
                }
                androidx.compose.runtime.b0_2.d(key, currentState as Function1<Any?, Any?>, composer)
            } else {
                composer.skipToGroupEnd()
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
            val composer = a as androidx.compose.runtime.Composer
            if ((((composerOrInt and 3) != 2) || !composer.skipping)) {
                val scope = firstArg as PanelScope
                Panels.layout(
                    scope,
                    composableLambda(composer, 1156688164, true, ContentLambda(5, secondArg as ContentItem, scope)),
                    composer,
                    384
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
