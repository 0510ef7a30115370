package app.mapper

import font.FontSlant
import font.FontSynthesisMode
import font.FontWeightSpec
import graphics.Color2
import graphics.Colors
import graphics.ShadowSpec
import locale.Locales
import text.input.AlignMode
import text.input.BaselineOffset
import text.input.BreakMode
import text.input.DecorationSpec
import text.input.DirectionMode
import text.input.GeometricTransform
import text.input.HyphenMode
import text.input.IndentSpec
import text.input.LineSpacingStyle
import text.input.LinearityMode
import text.input.TextUnitTypeCheck
import units.SizeUnit

/**
 * Decompiled copies of Compose text's state savers (an annotated string's ranges and annotations, link,
 * paragraph and span styles, platform paragraph style, line break, text motion) that the shrinker had
 * merged into ArgsDispatcher as kinds 0 to 8, moved out of it: the served Compose holds its own, and
 * nothing in the app constructs these kinds.
 */
class ArgsDispatcherLibraryCopies(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val list = input as List<Any>
                // The list holds the request type, the item, start, end and tag at indices 0 to 4.
                // A null type, start, end or tag throws a NullPointerException.
                val type = (list[0] as ImageRequest?)!!
                val start = (list[2] as Int?)!!
                val end = (list[3] as Int?)!!
                val tag = (list[4] as String?)!!
                // A saved false marks an absent value.
                when (type) {
                    ImageRequest.Vip -> {
                        val item = list[1]
                        // Each mapped branch needs a present item. False or null becomes null, and
                        // the !! then throws, so an absent item is never turned into a listener.
                        ContextAvailableListener((if (item == false || item == null) null
                        else (LogHolder.vipImageRequestMapper.extra as (Any) -> Any?).invoke(item) as UserProfile)!!,
                            tag, start, end)
                    }
                    ImageRequest.MysticCount -> {
                        val item = list[1]
                        ContextAvailableListener((if (item == false || item == null) null
                        else (LogHolder.countImageRequestMapper.extra as (Any) -> Any?).invoke(item) as ImageRequestInfo)!!,
                            tag, start, end)
                    }
                    ImageRequest.MysticRank -> {
                        val item = list[1]
                        ContextAvailableListener((if (item == false || item == null) null
                        else (LogHolder.rankImageRequestMapper.extra as (Any) -> Any?).invoke(item) as ChatRoomWebChromeClient)!!,
                            tag, start, end)
                    }
                    ImageRequest.Default -> {
                        val item = list[1]
                        ContextAvailableListener((if (item == false || item == null) null
                        else (LogHolder.animatableImageRequestMapper.extra as (Any) -> Any?).invoke(item) as ChatRepository)!!,
                            tag, start, end)
                    }
                    ImageRequest.Grayscale -> {
                        val item = list[1]
                        ContextAvailableListener((if (item == false || item == null) null
                        else (LogHolder.lbImageRequestMapper.extra as (Any) -> Any?).invoke(item) as GrayscaleRequest)!!,
                            tag, start, end)
                    }
                    ImageRequest.Blur -> {
                        val item = list[1]
                        ContextAvailableListener((if (item == false || item == null) null
                        else (LogHolder.blurImageRequestMapper.extra as (Any) -> Any?).invoke(item) as ActivityCircleInfoBinding)!!,
                            tag, start, end)
                    }
                    // FireBox reads list[1] as a plain String instead of passing it through a
                    // mapper, so that entry must be a non-null String.
                    ImageRequest.FireBox -> ContextAvailableListener(FireBoxState((list[1] as String?)!!),
                        tag, start, end)
                }
            }
            1 -> ChatRoomWebChromeClient((input as String?)!!)

            2 -> ChatRepository((input as String?)!!)

            3 -> {
                val list = input as List<Any?>
                val tag = (list[0] as String?)!!
                val styleValue = list[1]
                // Unlike kind 0, an absent style is allowed here, and the binding gets a null
                // style.
                val style = if (styleValue == false || styleValue == null) null
                else (LogHolder.circleInfoStyleMapper.extra as (Any) -> Any?).invoke(styleValue) as CircleInfoStyle
                ActivityCircleInfoBinding(tag, style, null)
            }
            4 -> {
                val list = input as List<Any?>
                // Nine entries are expected. Alignment, direction, line height, line break and
                // hyphens are required, and a missing one throws. Indent, platform options,
                // spacing and type check may be false or null.
                val align = (list[0] as AlignMode?)!!.value
                val direction = (list[1] as DirectionMode?)!!.value
                val lineHeight = (list[2]?.let { LogHolder.checkTextUnit.extra(it) as SizeUnit })!!.value
                val indentValue = list[3]
                val indent = if (indentValue == false || indentValue == null) null
                else (LogHolder.mysticCountRightIconMapper.extra as (Any) -> Any?).invoke(indentValue) as IndentSpec
                val optionsValue = list[4]
                val options = if (optionsValue == false || optionsValue == null) null
                else (FeedItem.onTabSelected.extra as (Any) -> Any?).invoke(optionsValue) as PlatformOptions
                val spacingValue = list[5]
                val spacing = if (spacingValue == false || spacingValue == null) null
                else (LogHolder.voiceRightIconMapper.extra as (Any) -> Any?).invoke(spacingValue) as LineSpacingStyle
                val breakValue = list[6]
                // The line break goes through a mapper like the optional entries, but the !! makes
                // it required: false or null throws.
                val lineBreak = (if (breakValue == false || breakValue == null) null
                else (FeedItem.onTabUnselected.extra as (Any) -> Any?).invoke(breakValue) as BreakMode)!!.value
                val hyphens = (list[7] as HyphenMode?)!!.value
                val typeCheckValue = list[8]
                val typeCheck = if (typeCheckValue == false || typeCheckValue == null) null
                else (FeedItem.onTabReselected.extra as (Any) -> Any?).invoke(typeCheckValue) as TextUnitTypeCheck
                UserProfile(align, direction, lineHeight, indent, options, spacing, lineBreak, hyphens, typeCheck)
            }
            5 -> {
                val list = input as List<Any?>
                val colorValue = list[0]
                // In the color slots, false means Color2.Unspecified, while null throws. Any other
                // value must be an Int color.
                val color = (if (colorValue != null) {
                    if (colorValue == false) Color2(Color2.Unspecified) else Color2(Colors.fromInt(colorValue as Int))
                } else null)!!.value
                // Font size and letter spacing must be present; null throws before checkTextUnit
                // is applied.
                val fontSize = (list[1]?.let { LogHolder.checkTextUnit.extra(it) as SizeUnit })!!.value
                val weightValue = list[2]
                val fontWeight = if (weightValue == false || weightValue == null) null
                else (LogHolder.singleColorMapper.extra as (Any) -> Any?).invoke(weightValue) as FontWeightSpec
                // Font style and synthesis pass through unchecked and may be null. Index 5 is
                // never read, and null takes that slot in the result.
                val fontStyle = list[3] as FontSlant?
                val fontSynthesis = list[4] as FontSynthesisMode?
                val featureSettings = list[6] as String?
                val letterSpacing = (list[7]?.let { LogHolder.checkTextUnit.extra(it) as SizeUnit })!!.value
                val offsetValue = list[8]
                val baselineOffset = if (offsetValue == false || offsetValue == null) null
                else (LogHolder.twoColorMapper.extra as (Any) -> Any?).invoke(offsetValue) as BaselineOffset
                val transformValue = list[9]
                val transform = if (transformValue == false || transformValue == null) null
                else (LogHolder.leftIconMapper.extra as (Any) -> Any?).invoke(transformValue) as GeometricTransform
                val localesValue = list[10]
                val locales = if (localesValue == false || localesValue == null) null
                else (LogHolder.centerImageMapper.extra as (Any) -> Any?).invoke(localesValue) as Locales
                val backgroundValue = list[11]
                val background = (if (backgroundValue != null) {
                    if (backgroundValue == false) Color2(Color2.Unspecified) else Color2(Colors.fromInt(backgroundValue as Int))
                } else null)!!.value
                val decorationValue = list[12]
                val decoration = if (decorationValue == false || decorationValue == null) null
                else (LogHolder.textStyleMapper.extra as (Any) -> Any?).invoke(decorationValue) as DecorationSpec
                val shadowValue = list[13]
                val shadow = if (shadowValue == false || shadowValue == null) null
                else (LogHolder.rightIconMapper.extra as (Any) -> Any?).invoke(shadowValue) as ShadowSpec
                ImageRequestInfo(color, fontSize, fontWeight, fontStyle, fontSynthesis, null, featureSettings,
                    letterSpacing, baselineOffset, transform, locales, background, decoration, shadow, 49184)
            }
            6 -> {
                val list = input as List<Any>
                val flag = (list[0] as Boolean?)!!
                (list[1] as PlatformOptionsMode?)!!
                PlatformOptions(flag)
            }
            // The Int cast also rejects null, so a null input throws here.
            7 -> BreakMode(input as Int)
            8 -> {
                val list = input as List<Any>
                val linearity = (list[0] as LinearityMode?)!!.value
                val subpixel = (list[1] as Boolean?)!!
                TextUnitTypeCheck(linearity, subpixel)
            }
            else -> null
        }
    }
}
