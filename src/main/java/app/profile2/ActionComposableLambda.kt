/*
 * Wraps a no-argument action in a two-argument function whose kind picks what invoke does. Kinds
 * 0, 1 and 4 call a composable with the action and fixed changed flags, and never read p2. Kind 2
 * and the fallback read p2 as changed flags and skip their body when the composer allows it. Kind
 * 2 builds a full-size, centered Box node by hand and places an IconButton inside it. Kind 3 only
 * runs the action, and invoke always returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.profile2

import androidx.compose.foundation.layout.fillMaxSize

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.live.LiveBanner
import material.IconButton
import media.AddMediaButton
import app.dialog.returnprize.ReturnPrizeDialog
import sheet.iconButtonContent

// invoke body routed by kind below
class ActionComposableLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke. Values 0 to 4 have their own branches, and any other value falls
     * through to the ReturnPrizeDialog branch.
     */
    @JvmField
    val kind: Int

    /**
     * Passed to every composable branch as its first argument, and called directly by kind 3.
     */
    @JvmField
    val action: () -> Unit

    /**
     * The leading Int is not stored. Only kind and action are kept.
     */
    constructor(ignored: Int, kind: Int, action: () -> Unit) {
        this.kind = kind
        this.action = action
    }

    /**
     * Holds the same state as the other constructor; only the argument order differs.
     */
    constructor(action: () -> Unit, kind: Int) {
        this.kind = kind
        this.action = action
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // p2 is not read here. ChoiceItem always gets updateChangedFlags(1), whatever flags
            // the caller passed.
            0 -> ChoiceItem(action, p1 as Composer, updateChangedFlags(1))
            1 -> AddMediaButton(action, p1 as Composer, updateChangedFlags(1))
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the low two bits of changed equal 2 while the composer is
                // skipping. For example, changed 2 with skipping true goes to skipToGroupEnd,
                // while changed 3 always runs the body.
                if (((changed and 3) != 2 || !composer.skipping)) {
                    val fillModifier = androidx.compose.ui.Modifier.fillMaxSize()
                    // Box layout node: measure policy, locals, key hash and modifier are set on the node
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    // The key hash and locals are read before startReusableNode, so they belong to
                    // the enclosing group.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(fillModifier)
                    val factory = ComposeUiNode.Constructor
                    // Opens the node group that endNode closes after the IconButton. A new
                    // ComposeUiNode is created only while inserting; otherwise the node already in
                    // the slot is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when it differs from the
                    // remembered one. An unchanged hash causes no node update on recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The IconButton is emitted between the node setters and endNode, so it
                    // becomes a child of this Box node.
                    IconButton(action, null, false, null, iconButtonContent, composer, 196608, 30)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // (Post, Boolean) callback; both arguments are ignored
            3 -> action()
            4 -> LiveBanner(action, p1 as Composer, updateChangedFlags(1))
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // Gets 0 as its changed flags, not the incoming value.
                    ReturnPrizeDialog(action, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
