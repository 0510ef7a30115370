package app.mapper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import app.codegen.post.PostFriend
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.widget.AudioView
import com.welvidor.natives.ivp.post.Post
import defaults.addDefaultItem
import font.FontSlant
import font.FontSynthesisMode
import font.FontWeightSpec
import graphics.Color2
import graphics.Colors
import graphics.LayerScope
import graphics.ShadowSpec
import items.ItemList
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
 * Maps one input to one result, choosing the conversion by kind. Each kind casts its input to a
 * fixed type, so input of another type throws ClassCastException.
 */
class ArgsDispatcher(@JvmField val kind: Int) : Function1<Any?, Any?> {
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
            9 -> {
                val context = input as Context
                ImageView(context).apply { adjustViewBounds = true }
            }
            10 -> {
                // Both translations shift the layer by 8 times the density, minus its own size.
                // With density 2 and a width of 100, translationX is 16 - 100 = -84.
                val layer = input as LayerScope
                // The size is packed as two float bit patterns: width in the high half, height in the low half.
                layer.translationX = layer.density * 8f - Float.fromBits((layer.size shr 32).toInt())
                layer.translationY = layer.density * 8f - Float.fromBits((layer.size and 0xffffffffL).toInt())
                Unit
            }
            11 -> {
                val context = input as Context
                TextView(context).apply {
                    setTextColor(Color.parseColor("#78849E"))
                    textSize = 12f
                    ellipsize = TextUtils.TruncateAt.END
                }
            }
            12 -> {
                val context = input as Context
                AudioView(context, null)
            }
            13 -> {
                val context = input as Context
                ImageView(context).apply {
                    // Animation starts only if the background resource loads as an
                    // AnimationDrawable. Any other drawable is shown without starting anything.
                    setBackgroundResource(R.drawable.profile_live)
                    (background as? AnimationDrawable)?.run { start() }
                }
            }
            14 -> {
                val context = input as Context
                ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            }
            15 -> {
                val context = input as Context
                ImageView(context).apply { adjustViewBounds = true }
            }
            16 -> {
                val context = input as Context
                ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            }
            17 -> {
                input as NetworkPostComment
                Unit
            }
            18 -> {
                val post = input as Post
                // Only the pending flag changes. Kind 20 does the same.
                post.copy(pending = false)
            }
            19 -> {
                val post = input as Post
                // Clears the pending like flag and counts the like in one copy, so a likeNum of 4
                // becomes 5. The passed post itself is left as it was.
                post.copy(likePending = false, likeNum = post.likeNum + 1)
            }
            20 -> {
                val post = input as Post
                post.copy(pending = false)
            }
            21 -> {
                val friend = input as PostFriend
                friend.nickname
            }
            22 -> {
                val friend = input as PostFriend
                friend.nickname
            }
            23 -> {
                val items = input as ItemList
                items.addDefaultItem()
                Unit
            }
            24 -> (input as LoggedInUserPrefs).basicInfo.avatarUrl
            25 -> (input as LoggedInUserPrefs).basicInfo.nickname
            26 -> (input as LoggedInUserPrefs).basicInfo.gender
            27 -> (input as LoggedInUserPrefs).basicInfo.mobile
            28 -> (input as LoggedInUserPrefs).loggedInInfo.teenagerSwitcherOpen
            else -> {
                // Every kind outside 0 to 28 lands here and destroys the input as a WebView. The
                // view must not be used after this call.
                val view = input as WebView
                view.destroy()
                Unit
            }
        }
    }
}
