/*
 * Provides an abstract download-listener base whose companion holds shared chat UI helpers: a
 * report confirmation dialog built by hand on the Compose runtime, view-tree lookups for a
 * saved-state owner, and a layout inflater. ReportDialog turns a report argument into a three-line
 * message and remembers it along with a copy-and-navigate callback. It then hands both to
 * ReportConfirmDialog, which emits a box of nodes holding a title, the message, a clickable text
 * row and a close icon. Both dialogs drive the Composer directly, so each started group or node
 * must be ended in matching order, and remembered values must be read in the same sequence on
 * every pass. setSavedStateOwner writes the tag that findSavedStateOwner reads while it walks up
 * through parentOrDisjointParent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.bindings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import com.liulishuo.okdownload.core.listener.DownloadListener2
import androidx.compose.runtime.Composer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color as Color2
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner
import com.welvidor.natives.ivp.chatroom.ui.report.ReportContentArg
import com.welvidor.natives.ivp.resource.R as ResR
import com.welvidor.natives.ivp.sdk.R as SdkR

/**
 * Extends DownloadListener2 with an integer variant chosen by subclasses; only variant 21 changes
 * hashCode and toString, and every other value keeps the inherited behaviour.
 */
abstract class ChatUiUtils(@JvmField val variant: Int) : DownloadListener2() {

    /**
     * With variant 21 the hash comes from the simple class name, so two instances of the same
     * subclass hash alike; other variants keep the hash from super.
     */
    override fun hashCode(): Int = when (variant) {
        21 -> toString().hashCode()
        else -> super.hashCode()
    }

    /**
     * With variant 21 the text is the subclass's simple name; the !! throws for a class with no
     * simple name, such as an anonymous object, so that variant needs a named subclass.
     */
    override fun toString(): String = when (variant) {
        21 -> this::class.simpleName!!
        else -> super.toString()
    }

    companion object {
        /**
         * Shared through the companion and mutable; it starts as null, so readers must handle null
         * until something assigns it.
         */
        @JvmField
        var appContext: Context? = null

        // True when the message was sent by the user uid (a chat line or a gift), so the list
        // follows the user's own message even while older ones are being read.
        @JvmStatic
        fun hasTypeId(item: com.welvidor.natives.ivp.message.MessageType, uid: Int): Boolean = when (item) {
            is com.welvidor.natives.ivp.message.MChat -> item.sender.uid == uid
            is com.welvidor.natives.ivp.message.MGift -> item.sender.uid == uid
            else -> false
        }

        /**
         * Builds the error text for a property read before setup, with the name in backticks; for
         * example "foo" gives "`foo` is not set. Have you called `setup()`?".
         */
        @JvmStatic
        fun requireSetupMessage(property: String): String = "`$property` is not set. Have you called `setup()`?"

        /**
         * Stores the owner under the same tag id that findSavedStateOwner reads; passing null
         * clears this view's entry, so the lookup then continues to ancestors.
         */
        @JvmStatic
        fun View.setSavedStateOwner(owner: SavedStateRegistryOwner?) {
            setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        /**
         * Emits the fixed-size report confirmation card; changed carries per-parameter state bits
         * from the caller, and its bit 0 forces the body to run.
         */
        @JvmStatic
        fun ReportConfirmDialog(
            content: String?,
            onDismiss: () -> Unit,
            onCopyAndNav: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val comp = composer as androidx.compose.runtime.Composer
            // The group key must stay constant so the runtime can match this call's slots across
            // recompositions.
            comp.startRestartGroup(680128391)
            // Each parameter gets a three-bit field: content in bits 1 to 3, onDismiss in bits 4
            // to 6, onCopyAndNav in bits 7 to 9; 2, 16 or 128 means unchanged and 4, 32 or 256
            // means changed since the last pass.
            val dirty = changed or (if (comp.changed(content)) 4 else 2) or (if (comp.changedInstance(onDismiss)) 32 else 16) or
                (if (comp.changedInstance(onCopyAndNav)) 256 else 128)
            // The mask 0x93 keeps bit 0 and the low "unchanged" bit of each field; the result
            // equals 146 (2 + 16 + 128) only when all three are unchanged and no forced pass is
            // requested. Unchanged arguments give a dirty value of 146, so the body may skip; a
            // new content gives 4|16|128 = 148, which masks to 144, so the body runs.
            if ((((dirty and 0x93) != 146) || !comp.skipping)) {
                val companion = androidx.compose.ui.Modifier
                // The card is 270 by 294 dp; the close icon's padding reuses the 5 dp corner
                // radius below.
                val sized = companion.size(Dp(270f), Dp(294f))
                val cornerRadius = 5f
                val clipped = sized.clip(RoundedCornerShape(cornerRadius.dp))
                // Colors are app resources resolved against the current theme of the context read
                // through LocalContext.
                val context = comp.consume(LocalContext)
                val backgroundColor = Color2(context.resources.getColor(ResR.color.live_dark, context.theme))
                val rectangle = RectangleShape
                val withBackground = clipped.background(backgroundColor, rectangle)
                // The first remembered slot holds an empty click handler that is created on the
                // first pass and reused afterwards.
                var swallowClick = comp.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (swallowClick === empty) {
                    swallowClick = {}
                    comp.updateRememberedValue(swallowClick)
                }
                // Consumes clicks on the dialog body so they don't reach what is behind it
                @Suppress("UNCHECKED_CAST")
                val dialogModifier = withBackground.clickable(onClick = swallowClick as () -> Unit)
                val topStart = Alignment.TopStart
                // The outer Box aligns children top-start and holds two of them: the column and
                // the close image.
                val outerPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val outerHash = comp.compoundKeyHash
                val outerLocals = comp.currentCompositionLocalMap
                val outerModifier = comp.materialize(dialogModifier)
                val createNode = ComposeUiNode.Constructor
                // Every node follows the same steps: start a reusable node, create it when
                // inserting or reuse the existing one, then set the measure policy, composition
                // locals, key hash and modifier; a matching endNode closes it.
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(createNode)
                } else {
                    comp.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(outerPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(outerLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash has its own remembered slot and is pushed to the node only on
                // insert or when it differs, so a plain recomposition skips that update.
                if (comp.inserting || comp.rememberedValue() != outerHash) {
                    comp.updateRememberedValue(outerHash)
                    comp.apply(outerHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(outerModifier, setModifier)

                // The column fills the card and stacks the title, the message and the button from
                // the top.
                val columnModifier = companion.fillMaxSize(1.0f)
                val columnPolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
                val columnHash = comp.compoundKeyHash
                val columnLocals = comp.currentCompositionLocalMap
                val columnMaterialized = comp.materialize(columnModifier)
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(createNode)
                } else {
                    comp.useNode()
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(columnLocals, setLocals)
                if (comp.inserting || comp.rememberedValue() != columnHash) {
                    comp.updateRememberedValue(columnHash)
                    comp.apply(columnHash, setHash)
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(columnMaterialized, setModifier)

                // The title row is full width and 72 dp high, with its text centered.
                val titleModifier = companion.fillMaxWidth(1.0f).height(Dp(72f))
                val center = Alignment.Center
                val titlePolicy = maybeCachedBoxMeasurePolicy(center, false)
                val titleHash = comp.compoundKeyHash
                val titleLocals = comp.currentCompositionLocalMap
                val titleMaterialized = comp.materialize(titleModifier)
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(createNode)
                } else {
                    comp.useNode()
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(titlePolicy, setMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(titleLocals, setLocals)
                if (comp.inserting || comp.rememberedValue() != titleHash) {
                    comp.updateRememberedValue(titleHash)
                    comp.apply(titleHash, setHash)
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(titleMaterialized, setModifier)
                val white = Color2.White
                // The Text emitted here becomes the child of the title box because that node is
                // still open.
                emit(comp) { Text("\u4e3e\u62a5\u4fe1\u606f\u786e\u8ba4", color = white, fontSize = 17.sp, fontWeight = FontWeight.Medium) }
                comp.endNode()

                // Weight 1 gives the message area all the height left after the title and the
                // button; it also gets a darker background and 16 dp padding.
                val contentModifier = with(ColumnScopeInstance) { companion.weight(1.0f) }.fillMaxWidth(1.0f)
                    .background(Color2(context.resources.getColor(ResR.color.black_20, context.theme)), rectangle)
                    .padding(16.dp)
                val contentPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val contentHash = comp.compoundKeyHash
                val contentLocals = comp.currentCompositionLocalMap
                val contentMaterialized = comp.materialize(contentModifier)
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(createNode)
                } else {
                    comp.useNode()
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(contentPolicy, setMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(contentLocals, setLocals)
                if (comp.inserting || comp.rememberedValue() != contentHash) {
                    comp.updateRememberedValue(contentHash)
                    comp.apply(contentHash, setHash)
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(contentMaterialized, setModifier)
                // A null content is shown as empty text.
                emit(comp) { Text(content ?: "", color = white, fontSize = 16.sp, lineHeight = 22.sp) }
                comp.endNode()

                val buttonSize = companion.fillMaxWidth(1.0f).height(Dp(48f))
                // True only when the onCopyAndNav field reports a change, so the remembered
                // handler is replaced when the caller passes a different lambda and kept
                // otherwise.
                val copyChanged = (dirty and 0x380) == 256
                var copyClick = comp.rememberedValue()
                if (copyChanged || copyClick === empty) {
                    copyClick = onCopyAndNav
                    comp.updateRememberedValue(copyClick)
                }
                @Suppress("UNCHECKED_CAST")
                val buttonModifier = buttonSize.clickable(onClick = copyClick as () -> Unit)
                val buttonPolicy = maybeCachedBoxMeasurePolicy(center, false)
                val buttonHash = comp.compoundKeyHash
                val buttonLocals = comp.currentCompositionLocalMap
                val buttonMaterialized = comp.materialize(buttonModifier)
                // The button box is 48 dp high and its whole row takes the click.
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(createNode)
                } else {
                    comp.useNode()
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(buttonPolicy, setMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(buttonLocals, setLocals)
                if (comp.inserting || comp.rememberedValue() != buttonHash) {
                    comp.updateRememberedValue(buttonHash)
                    comp.apply(buttonHash, setHash)
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(buttonMaterialized, setModifier)
                emit(comp) { Text("\u590d\u5236\u4ee5\u4e0a\u5185\u5bb9\u524d\u5f80\u4eba\u5de5\u5ba2\u670d", color = Color2(4294921241L), fontSize = 16.sp) }
                // This closes the button box, and the next endNode closes the column, so the close
                // image that follows becomes a sibling of the column inside the outer box.
                comp.endNode()
                comp.endNode()

                val tint = Color2(4289703855L)
                // SrcIn paints the tint over the icon's opaque pixels only, keeping its shape.
                val colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn)
                val closeSize = companion.size(Dp(40f))
                val topEnd = Alignment.TopEnd
                // align is a BoxScope modifier here, placing the icon in the outer box's top-end
                // corner, over the title row.
                val closeAligned = with(BoxScopeInstance) { closeSize.align(topEnd) }
                // This is the same test as copyChanged but for the onDismiss field, where 32 means
                // the caller reported a changed lambda.
                val dismissChanged = (dirty and 0x70) == 32
                var dismissClick = comp.rememberedValue()
                if (dismissChanged || dismissClick === empty) {
                    dismissClick = onDismiss
                    comp.updateRememberedValue(dismissClick)
                }
                @Suppress("UNCHECKED_CAST")
                val closeModifier = closeAligned.clickable(onClick = dismissClick as () -> Unit).padding(cornerRadius.dp)
                emit(comp) {
                    Image(painterResource(SdkR.drawable.fast_message_ic_close), "close", closeModifier, colorFilter = colorFilter)
                }
                // This closes the outer box, balancing all five startReusableNode calls in this
                // body.
                comp.endNode()
            } else {
                // When nothing changed, skipping to the group end keeps the slots and nodes from
                // the previous pass.
                comp.skipToGroupEnd()
            }
            // The registered scope reruns the dialog with the same arguments when state read
            // inside it changes; or 1 sets the force bit so that this rerun is not skipped.
            comp.endRestartGroup()?.updateScope { c, _ -> ReportConfirmDialog(content, onDismiss, onCopyAndNav, c, updateChangedFlags(changed or 1)) }
        }

        /**
         * Builds the report message from a ReportContentArg and shows it in ReportConfirmDialog,
         * passing onDismiss through for the close icon.
         */
        @JvmStatic
        fun ReportDialog(reportData: ReportContentArg, onDismiss: () -> Unit, composer: Composer, changed: Int) {
            val comp = composer as androidx.compose.runtime.Composer
            comp.startRestartGroup(1885452914)
            // Only two fields are tracked here: reportData in bits 1 to 3 and onDismiss in bits 4
            // to 6.
            val dirty = (if (comp.changed(reportData)) 4 else 2) or changed or (if (comp.changedInstance(onDismiss)) 32 else 16)
            // The skip test covers the two fields: a dirty value of 2|16 = 18 with bit 0 clear
            // lets the body skip when the composer is skipping.
            if ((((dirty and 0x13) != 18) || !comp.skipping)) {
                val context = comp.consume(androidx.compose.ui.platform.LocalContext)
                // The text is rebuilt only when reportData reports a change (value 4) or on the
                // first pass.
                val dataChanged = (dirty and 0xe) == 4
                var text = comp.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (dataChanged || text === empty) {
                    val reported = "\u88ab\u4e3e\u62a5\u4eba\uff1a" + reportData.targetNick
                    val id = "ID\uff1a" + reportData.targetId
                    val reason = "\u4e3e\u62a5\u5185\u5bb9\uff1a" + reportData.content
                    // Three labeled lines, the target nick, the target id and the content, are
                    // joined with newlines.
                    text = reported + "\n" + id + "\n" + reason
                    comp.updateRememberedValue(text)
                }
                val message = text as String
                val dismissFlags = dirty and 0x70
                // The non-short-circuit or runs every changed call on each pass, keeping the slot
                // sequence stable; the callback is rebuilt when the context, the message or
                // onDismiss changes.
                val invalid = comp.changedInstance(context) or comp.changed(message) or (dismissFlags == 32)
                var copyAndNav = comp.rememberedValue()
                if (invalid || copyAndNav === empty) {
                    // The result is remembered and later used as the click handler of the
                    // copy-and-navigate row.
                    copyAndNav = androidx.compose.runtime.ReportCopyAction(context, onDismiss, message, 4)
                    comp.updateRememberedValue(copyAndNav)
                }
                @Suppress("UNCHECKED_CAST")
                ReportConfirmDialog(message, onDismiss, copyAndNav as () -> Unit, comp, dismissFlags)
            } else {
                comp.skipToGroupEnd()
            }
            // As in ReportConfirmDialog, the restart lambda recalls this function with the force
            // bit set.
            comp.endRestartGroup()?.updateScope { c, _ -> ReportDialog(reportData, onDismiss, c, updateChangedFlags(changed or 1)) }
        }

        /**
         * Walks from this view upward through parentOrDisjointParent and returns the first owner
         * stored by setSavedStateOwner; a tag of another type is skipped, and a non-View parent or
         * the end of the chain gives null.
         */
        @JvmStatic
        fun View.findSavedStateOwner(): SavedStateRegistryOwner? {
            var view: View? = this
            while (view != null) {
                val owner = view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
                if (owner != null) {
                    return owner
                }
                view = view.parentOrDisjointParent() as? View
            }
            return null
        }

        /**
         * The real parent is used first; a view with no parent falls back to the parent stored
         * under the disjoint-parent tag, and null comes back when neither exists.
         */
        @JvmStatic
        fun View.parentOrDisjointParent(): ViewParent? {
            val parent = parent
            if (parent != null) {
                return parent
            }
            return getTag(SdkR.id.view_tree_disjoint_parent) as? ViewParent
        }

        /**
         * Because attachToRoot is false, the layout params come from the LinearLayout but the view
         * is not added, so the caller must add it.
         */
        @JvmStatic
        fun inflateChild(layout: LinearLayout, layoutRes: Int): View {
            return LayoutInflater.from(layout.context).inflate(layoutRes, layout, false)
        }

        // Runs a library composable (Image, Text) in the dialog's composer at the point where the
        // compiled dialog called it.
        private fun emit(composer: Composer, content: @Composable () -> Unit) {
            // The cast matches how a composable lambda is called, with the composer and changed
            // flags; passing 0 gives no state information, so the callee runs its own changed
            // checks.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}
