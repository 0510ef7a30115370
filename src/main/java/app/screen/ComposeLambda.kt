/*
 * Packs eight callbacks into one three-argument function class: kind picks the body, captured and
 * extra hold the values bound at construction, and invoke's arguments arrive per call. Kind 0
 * takes a text style plus a start and end index and sets a font span. Kind 5 takes a modifier and
 * a Composer and returns a modifier. The remaining kinds take a scope or list first, a Composer
 * second and the changed bits third, and emit UI. The composable bodies share one pattern: skip
 * when the changed bits report unchanged inputs while the composer is skipping, and rebuild
 * remembered objects only when their keys change or the slot still holds Composer.Empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.screen

import actions.BoundAction
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.Composer
import app.lazy2.LoadState
import app.profile.impression.Impression
import app.profile.impression.ImpressionColors
import app.shared.ui.PayloadHolder
import callbacks.Invoker
import clicks.ThrottledClick
import collections.IterableUtils
import collections.ListUtils
import com.welvidor.natives.ivp.common.bean.Family
import com.welvidor.natives.ivp.common.util.ScreenContent
import composition.LambdaFactory
import content.ContentLambda
import units.TextUnits
import effects.CountEffect
import font.FontResolver
import font.FontWeightSpec
import font.ResolvedTypeface
import graphics.ColorFactory
import graphics.Colors
import interaction.InteractionChannel
import layout.Arrangements
import layout.Boxes
import layout.Spacers
import material.ActionButtons
import material.TabSlot
import material.Texts
import androidx.compose.ui.node.ComposeUiNode
import platform.Locals
import profile.ListContent
import profile.ProfileWidgets
import spans.FontSpan
import styles.TextSpanStyle
import text.ParagraphState
import text.SpanContext
import dialog.Alignments
import dialog.BaseModifier
import dialog.ModifierMaterializer
import dialog.UiModifier
import unit.ConstraintsUtil
import unit.DensityScope

/**
 * kind is fixed at construction, and captured and extra must have the types the chosen branch
 * casts them to, or invoke throws a ClassCastException.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
    @JvmField val extra: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Any kind other than 0 to 6, negatives included, runs the last branch.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                // Resolves the span's font and applies the typeface to the range.
                val spannable = captured as Spannable
                val spanContext = extra as SpanContext
                val style = first as TextSpanStyle
                val start = second as Int
                val end = third as Int
                val fontFamily = style.fontFamily
                val weight = style.fontWeight
                // Missing style parts fall back to normal weight, style 0 and synthesis 65535, so
                // the resolver always receives concrete values.
                val fontWeight = weight ?: FontWeightSpec.normal
                val fontStyle = style.fontStyle
                val styleValue = if (fontStyle != null) fontStyle.value else 0
                val synthesis = style.fontSynthesis
                val synthesisValue = if (synthesis != null) synthesis.value else 65535
                val paragraph = spanContext.paragraph as ParagraphState
                val result = (paragraph.fontResolver as FontResolver).resolve(fontFamily, fontWeight, styleValue, synthesisValue)
                val typeface: Typeface
                // A result that is not already a ResolvedTypeface is wrapped in a PayloadHolder
                // that keeps the previous cache value. The holder replaces typefaceCache on the
                // paragraph, and its value supplies the typeface.
                if (result !is ResolvedTypeface) {
                    val previous = paragraph.typefaceCache
                    val holder = PayloadHolder(result, previous)
                    paragraph.typefaceCache = holder
                    typeface = holder.value as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                // The span runs from start to end of the spannable and carries the resolved
                // typeface.
                spannable.setSpan(FontSpan(1, typeface), start, end, 33)
                return Unit
            }

            1 -> {
                // Impression items, each tinted with a color from the palette.
                val impressions = captured as ArrayList<*>
                val onClick = extra as () -> Any?
                val changed = third as Int
                var index = 0
                val composer = second as Composer
                // The body runs unless the bits under 0x11 equal 16 while the composer is
                // skipping; in that case the whole group is skipped.
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    val size = impressions.size
                    var position = 0
                    while (position < size) {
                        val item = impressions[position]
                        position++
                        val next = index + 1
                        // index counts items, and the negative check catches Int overflow before
                        // the value picks a color.
                        if (index < 0) {
                            android.support.v4.media.LiveRoomUtils.throwIndexOverflow()
                        }
                        // Colors cycle through the palette: with four entries, the fifth item
                        // (index 4) takes entry 0. Color.parseColor parses each entry and rejects
                        // strings it does not recognize.
                        val palette: List<*> = ImpressionColors.palette
                        ProfileWidgets.ImpressionItemRow(
                            item as Impression,
                            ColorFactory.fromArgb(Color.parseColor(palette[index % palette.size] as String)),
                            onClick,
                            composer,
                            0
                        )
                        index = next
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                // Badge grid limited to as many items as fit into the available width.
                val callback = captured as () -> Any?
                val badges = extra as List<*>
                val scope = first as androidx.compose.foundation.layout.c
                var changed = third as Int
                // When the bits under mask 6 are clear, the scope's state is unknown. It is
                // checked with composer.changed and recorded as 4 when changed or 2 when not, and
                // the skip test below reads those bits.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((second as Composer).changed(scope)) 4 else 2)
                }
                val composer = second as Composer
                if ((((changed and 0x13) != 18) || !composer.skipping)) {
                    val density = composer.consume(Locals.density) as DensityScope
                    val maxWidth = ConstraintsUtil.maxWidth(scope.b)
                    val padding = ProfileWidgets.horizontalPadding
                    val paddingPx = density.toPx(padding)
                    val two = 2.0f
                    // How many badges of badgeWidth fit after padding is removed on both sides,
                    // truncated: at 1080 px wide with 48 px padding and 180 px badges, (1080 - 96)
                    // / 180 = 5.46 gives 5.
                    val count = ((maxWidth - paddingPx * two) / density.toPx(ProfileWidgets.badgeWidth)).toInt()
                    // The CountEffect is rebuilt only when count or callback changes, so the same
                    // object is passed on while the width stays the same.
                    val changedCount = composer.changed(count) or composer.changed(callback)
                    var effect = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (changedCount || effect === empty) {
                        effect = CountEffect(count, callback, null)
                        composer.updateRememberedValue(effect)
                    }
                    b0_2.g(composer, count, effect as (Any?, Any?) -> Any?)
                    // Only the first count badges are shown. The distinct replace-group keys below
                    // let the composer switch between the hint text and the list when that prefix
                    // empties or fills.
                    val visible = ListUtils.take(badges, count)
                    val modifier = BaseModifier.empty
                    if (visible.isEmpty()) {
                        composer.startReplaceGroup(2056274984)
                        // With nothing to show, a fixed hint text appears in hintTextColor at 10
                        // sp.
                        Texts.text(
                            "~\u8fd8\u6ca1\u83b7\u5f97\u5fbd\u7ae0~",
                            androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.b_2.a.a(modifier, Alignments.emptyTextAlignment),
                                8.0f, 0.0f, 0.0f, 0.0f, 14
                            ),
                            ProfileWidgets.hintTextColor, TextUnits.sp(10), null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 3462, 0, 131056
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2056624664)
                        val fillWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                        val spacing = ProfileWidgets.itemSpacing
                        // Content padding adds itemSpacing to the horizontal padding, and items
                        // sit twice itemSpacing apart.
                        val contentPadding = androidx.compose.foundation.layout.a_2.a(padding + spacing, 0.0f, 2)
                        val arrangement = Arrangements.spaced(spacing * two)
                        // changedInstance compares by identity, so ListContent is rebuilt whenever
                        // take yields a different list object, even one with equal badges.
                        val changedList = composer.changedInstance(visible)
                        var content = composer.rememberedValue()
                        if (changedList || content === empty) {
                            content = ListContent(visible, 1)
                            composer.updateRememberedValue(content)
                        }
                        com.bumptech.glide.AppHelpers.b(
                            fillWidth, null, contentPadding, arrangement, null, null, false, null,
                            content as (Any?) -> Any?, composer, 24966, 490
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                // Family items with a click action bound to the context.
                val families = captured as List<Family>
                val context = extra as Context
                val changed = third as Int
                val composer = second as Composer
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    // Each family remembers its own BoundAction, rebuilt when the context or that
                    // family instance changes. Slots are matched by loop position, so reordering
                    // families rebuilds the actions whose position changed.
                    for (family in families) {
                        val changedItem = composer.changedInstance(context) or composer.changedInstance(family)
                        var onClick = composer.rememberedValue()
                        if (changedItem || onClick === Composer.Empty) {
                            onClick = BoundAction(6, context, family)
                            composer.updateRememberedValue(onClick)
                        }
                        ProfileWidgets.FamilyItem(family, onClick as () -> Any?, composer, Family.`$stable`)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                // Computes the center of each tab in pixels and runs a side effect with them.
                val state = captured as androidx.compose.runtime.MutableState<Any?>
                val density = extra as DensityScope
                val tabPositions = first as List<*>
                var changed = third as Int
                // When the list's state is unknown, it is compared by equality if bit 8 is clear
                // and by identity if it is set, then recorded as 4 or 2.
                if ((changed and 6) == 0) {
                    val changedList = if ((changed and 8) == 0) {
                        (second as Composer).changed(tabPositions)
                    } else {
                        (second as Composer).changedInstance(tabPositions)
                    }
                    changed = changed or (if (changedList) 4 else 2)
                }
                val composer = second as Composer
                if ((((changed and 0x13) != 18) || !composer.skipping)) {
                    val centers = ArrayList<Any?>(IterableUtils.sizeOrDefault(tabPositions, 10))
                    for (tab in tabPositions as Iterable<TabSlot>) {
                        val left = tab.left
                        // Each center is left plus half the width, converted to pixels: a tab at
                        // 100 dp with width 80 dp centers at 140 dp, which is 280 px at density 2.
                        centers.add(density.toPx(tab.width / 2 + left))
                    }
                    // centers is a new list on every run, so changedInstance reports a change and
                    // the BoundAction over centers and state is rebuilt each time this body runs.
                    val changedState = composer.changedInstance(centers) or composer.changed(state)
                    var effect = composer.rememberedValue()
                    if (changedState || effect === Composer.Empty) {
                        effect = BoundAction(8, centers, state)
                        composer.updateRememberedValue(effect)
                    }
                    b0_2.j(effect as () -> Any?, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                // Clickable modifier whose clicks are throttled by the remembered last click time.
                val interactionSource = captured as InteractionChannel
                val onClick = extra as () -> Any?
                val modifier = first as UiModifier
                val composer = second as Composer
                // This branch returns the built modifier rather than Unit, and its replace group
                // is closed before returning.
                composer.startReplaceGroup(205568167)
                var lastClick = composer.rememberedValue()
                val empty = Composer.Empty
                // The last-click time is remembered once, starting at 0 and with no key, so it
                // survives recomposition and every rebuilt click handler.
                if (lastClick === empty) {
                    lastClick = androidx.compose.runtime.mutableLongStateOf(0L)
                    composer.updateRememberedValue(lastClick)
                }
                val lastClickTime = lastClick as t2_2
                // The constant 1000L reports no change after the first composition, so
                // ThrottledClick is rebuilt only when onClick changes. The new handler reuses the
                // same last-click state, so throttling carries over.
                val changedClick = composer.changed(1000L) or composer.changed(onClick)
                var throttled = composer.rememberedValue()
                if (changedClick || throttled === empty) {
                    throttled = ThrottledClick(lastClickTime, onClick, 0)
                    composer.updateRememberedValue(throttled)
                }
                val clickable = androidx.compose.foundation.a_2.c(modifier, interactionSource, null, true, null, throttled as () -> Any?)
                composer.endReplaceGroup()
                return clickable
            }

            6 -> {
                // Footer item of the list showing the current load state.
                val loadState = captured as LoadState
                val onRetry = extra as () -> Any?
                val changed = third as Int
                val composer = second as Composer
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    val modifier = BaseModifier.empty
                    val boxModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), 16.0f
                    )
                    val measurePolicy = Boxes.measurePolicy(Alignments.contentAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = ComposeUiNode.Constructor
                    // Emits a box layout node by hand: the node is created when inserting and
                    // reused otherwise. Its measure policy, composition locals, key hash and
                    // modifier are then set, and endNode below closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is applied only when inserting or when the remembered hash
                    // differs, so an unchanged node is not updated again.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Branches on the LoadState ordinal, so reordering that enum's constants
                    // changes the footer. Ordinal 2 shows a clickable error text in the alert
                    // color, 3 a muted end-of-list text, and any other a spacer.
                    val ordinal = loadState.ordinal
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            composer.startReplaceGroup(1930891459)
                            Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.d(modifier, 1.0f))
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1930882958)
                            Texts.text(
                                "\u6ca1\u6709\u66f4\u591a\u4e86", null, Colors.muted, TextUnits.sp(12), null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058
                            )
                            composer.endReplaceGroup()
                        }
                    } else {
                        composer.startReplaceGroup(-272038074)
                        val errorColor = Colors.alert
                        val fontSize = TextUnits.sp(12)
                        // The retry Invoker is rebuilt only when onRetry changes, so the clickable
                        // keeps the same callback across recompositions.
                        val changedRetry = composer.changed(onRetry)
                        var retry = composer.rememberedValue()
                        if (changedRetry || retry === Composer.Empty) {
                            retry = Invoker(onRetry, 19)
                            composer.updateRememberedValue(retry)
                        }
                        Texts.text(
                            "\u52a0\u8f7d\u51fa\u9519",
                            androidx.compose.foundation.a_2.e(7, modifier, null, retry as () -> Any?, false),
                            errorColor, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3462, 0,
                            131056
                        )
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Full-size box holding the action button with the screen content.
                val onClick = captured as () -> Any?
                val screenContent = extra as ScreenContent
                val changed = third as Int
                val composer = second as Composer
                if ((((changed and 0x11) != 16) || !composer.skipping)) {
                    // Uses the same node-emission sequence as the footer branch, with a fill
                    // modifier, and places the action button inside the node.
                    val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.b
                    val measurePolicy = Boxes.measurePolicy(Alignments.contentAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, fillModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The button's content is a ContentLambda over screenContent, created through
                    // LambdaFactory under a fixed key.
                    ActionButtons.action(
                        onClick, null, false, null, null, null,
                        LambdaFactory.create(1005833381, ContentLambda(8, screenContent), composer),
                        composer, 805306368, 510
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
