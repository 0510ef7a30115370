/*
 * Draws one tab per FeedItem. Each tab is a centered Box node with a click handler that passes the
 * tab's index to onSelect. The title is drawn in black only when its index equals selectedIndex.
 * The click lambda for each tab is remembered, and is rebuilt only when onSelect or the index
 * changes. The other kind passes the same three values to SegmentedItems with fixed changed flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.profile2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp

import androidx.compose.foundation.layout.fillMaxSize

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import material.Text
import app.post.FeedItem

// Segmented tabs content (kind 0) and its restart lambda (kind 1)
class ItemListComposableLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructor: the first one gives 0 and the second gives 1.
     */
    @JvmField
    val kind: Int

    @JvmField
    val items: List<FeedItem>

    @JvmField
    val selectedIndex: Int

    @JvmField
    val onSelect: (Int) -> Unit

    constructor(selectedIndex: Int, items: List<FeedItem>, onSelect: (Int) -> Unit) {
        kind = 0
        this.items = items
        this.selectedIndex = selectedIndex
        this.onSelect = onSelect
    }

    /**
     * The trailing Int is not stored.
     */
    constructor(items: List<FeedItem>, selectedIndex: Int, onSelect: (Int) -> Unit, ignored: Int) {
        kind = 1
        this.items = items
        this.selectedIndex = selectedIndex
        this.onSelect = onSelect
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Skips the whole tab row only when the low two bits of changed are 2 and the
                // composer is skipping.
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // An empty list emits no nodes. A selectedIndex outside 0 until items.size
                    // leaves every tab unselected.
                    items.forEachIndexed { index, item ->
                        val selected = index == selectedIndex
                        // The result built from tabHorizontalPadding is chained with fillMaxSize.
                        // It is rebuilt on every pass, not remembered.
                        val tabModifier = androidx.compose.foundation.layout.d_2.n(tabHorizontalPadding, 0.0f, 2)
                            .then(androidx.compose.ui.Modifier.fillMaxSize())
                        // Uses or instead of ||, so both changed calls always run and the
                        // composer's slot reads stay in step. A difference in either input
                        // replaces the remembered click lambda.
                        val invalid = composer.changed(onSelect) or composer.changed(index)
                        var onClick: Any? = composer.rememberedValue()
                        // Composer.Empty means nothing has been remembered yet, for example on
                        // first composition.
                        if (invalid || onClick == Composer.Empty) {
                            // Captures onSelect together with this tab's index, so each tab
                            // reports its own position.
                            onClick = IndexedCallbackLambda(onSelect, index, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        val modifier = noRippleClickable(tabModifier, onClick as () -> Unit)
                        // Box layout node: measure policy, locals, key hash and modifier are set on the node
                        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val compositeKeyHash = composer.compoundKeyHash
                        val localMap = composer.currentCompositionLocalMap
                        val materialized = composer.materialize(modifier)
                        val factory = ComposeUiNode.Constructor
                        // Opens this tab's node group, which endNode closes after the Text. A node
                        // is created only while inserting; otherwise the existing one is reused.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The key hash is applied only on insert or when it changed since the last
                        // remembered value.
                        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                            composer.updateRememberedValue(compositeKeyHash)
                            composer.apply(compositeKeyHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                        // For example, with three items and selectedIndex 1, only the second title
                        // is black.
                        val color = if (selected) Color.Black else unselectedTabColor
                        Text(
                            item.title,
                            Modifier.padding(bottom = Dp(tabTextBottomPadding)),
                            color,
                            18.sp,
                            FontWeight.Medium,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            199728,
                            0,
                            131024,
                        )
                        composer.endNode()
                    }
                } else {
                    // Skipping leaves every tab node from the last composition in place.
                    composer.skipToGroupEnd()
                }
            }
            else -> SegmentedItems(items, selectedIndex, onSelect, p1 as Composer, updateChangedFlags(1))
        }
        return Unit
    }
}
