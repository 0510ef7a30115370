/*
 * Holds the tag lists of each emotion set and turns chat text into spans that carry their icons.
 * buildSpannable walks the text and matches tags by each EmotionCategory's prefix and tag lengths.
 * createEmotionSpan then finds the icon by the tag's index in the category's typed array. render
 * chooses between this inline decoding and a single large VIP image, whose asset name comes from
 * getEmotionFileName. The object keeps no mutable state.
 */
package com.welvidor.natives.ivp.chatroom.emotion

import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned

import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.common.util.AlignedImageSpan
import com.welvidor.natives.ivp.common.util.emoPath
import com.welvidor.natives.ivp.message.span.appendAssetDrawable
import com.welvidor.natives.ivp.message.span.appendAssetGifOrDrawable

import java.nio.CharBuffer
import java.util.Locale

import kotlin.jvm.JvmStatic

object ChatEmotion {
    /**
     * Position N here also names the file emo_(N+1).png in getEmotionFileName. Reordering the list
     * therefore changes both the inline icon and the file.
     */
    val standardTags = arrayOf(
        "#一般",
        "#嘻嘻",
        "#大笑",
        "#满足",
        "#魅惑",
        "#治愈",
        "#酷～",
        "#骄傲",
        "#飞眼",
        "#吐舌",
        "#嘟嘴",
        "#顽皮",
        "#哭笑",
        "#咧嘴",
        "#滑稽",
        "#自信",
        "#沉稳",
        "#担心",
        "#流汗",
        "#困惑",
        "#咒骂",
        "#可怕",
        "#睡觉",
        "#怀疑",
        "#啊？",
        "#欣慰",
        "#不满",
        "#无语",
        "#迷糊",
        "#口水",
        "#迷惑",
        "#刺激",
        "#安逸",
        "#流泪",
        "#难过",
        "#惊诧",
        "#亢奋",
        "#否定",
        "#纯真",
        "#羞涩",
        "#劳累",
        "#犯困",
        "#昏迷",
        "#晕眩",
        "#生病",
        "#失落",
        "#反胃",
        "#悲闷",
        "#难受",
        "#震惊",
        "#气愤",
        "#焦虑",
        "#愠怒",
        "#惊恐",
        "#呕吐",
        "#不满",
        "#痛苦",
        "#恳求",
        "#哇～",
        "#大哭",
        "#憨笑",
        "#抑郁",
        "#惊讶",
        "#尴尬",
        "#皱眉",
        "#寒冷",
        "#激动",
        "#折磨"
    )

    @JvmField
    val backtickTags = arrayOf(
        "`狂笑",
        "`大笑",
        "`惊讶",
        "`害羞",
        "`窃笑",
        "`发怒",
        "`大哭",
        "`色色",
        "`坏笑",
        "`发火",
        "`汗",
        "`贼笑",
        "`欢迎",
        "`再见",
        "`白眼",
        "`挖鼻",
        "`赞",
        "`胜利",
        "`欧耶",
        "`抱拳",
        "`囧",
        "`淡定",
        "`挑眉",
        "`抽",
        "`神马",
        "`开心",
        "`给力",
        "`飞吻",
        "`眨眼",
        "`V5",
        "`来吧",
        "`困惑",
        "`雷",
        "`萌萌",
        "`审视",
        "`无语",
        "`无奈",
        "`亲亲",
        "`勾勾",
        "`后后",
        "`吐血",
        "`啊哦",
        "`媚眼",
        "`愁人",
        "`肿么了"
    )

    //旧版表情
    val fileNames = arrayOf(
        "emo_000_nosebleed.png",
        "emo_001_panic.png",
        "emo_002_agony.png",
        "emo_003_drooling.png",
        "emo_004_depressed.png",
        "emo_005_chuckle.png",
        "emo_006_sweating.png",
        "emo_007_flashing.png",
        "emo_008_yawn.png",
        "emo_009_giggle.png",
        "emo_010_cry.png",
        "emo_011_smile.png",
        "emo_012_kiss2.png",
        "emo_013_angry.png",
        "emo_014_mischief.png",
        "emo_015_surprised.png",
        "emo_016_embarassed.png",
        "emo_017_bye.png",
        "emo_018_shy.png",
        "emo_019_apathy.png",
        "emo_020_frustrated.png",
        "emo_021_laugh.png",
        "emo_022_leer.png",
        "emo_023_pity.png",
        "emo_024_present.png",
        "emo_025_kiss.png",
        "emo_026_like.png",
        "emo_027_sun.png",
        "emo_028_victory.png",
        "emo_029_hamburger.png",
        "emo_030_moon.png",
        "emo_032_applause.png",
        "emo_033_applause.png",
        "emo_035_applause.png",
        "emo_036_applause.png",
        "emo_037_applause.png",
        "emo_038_applause.png",
        "emo_039_applause.png",
        "emo_040_applause.png",
        "emo_041_applause.png",
        "emo_042_applause.png",
        "emo_043_applause.png",
        "emo_044_applause.png",
        "emo_045_applause.png",
        "emo_046_applause.png"
    )

    /**
     * Position N maps to a_emo_vip_(N+1, two digits).gif. This list and greetingTags share the "@"
     * prefix, so one text position can be tried against both sets.
     */
    @JvmField
    val atTags = arrayOf(
        "@我踩",
        "@加油",
        "@惊喜",
        "@发财",
        "@写报告",
        "@预防感冒",
        "@大哭",
        "@泡澡澡",
        "@美男子",
        "@沙发",
        "@爱爱",
        "@打飞",
        "@吐血",
        "@超人",
        "@有福",
        "@再见",
        "@闪光耀眼",
        "@掀桌子",
        "@草泥马",
        "@洗白白",
        "@汗",
        "@失落",
        "@不要啊",
        "@爱意满满",
        "@冷",
        "@嘲笑",
        "@贱叫",
        "@哭泣",
        "@安静",
        "@疑问",
        "@威武",
        "@流鼻血",
        "@卖骚",
        "@合照",
        "@龙椅",
        "@开火",
        "@枣上好",
        "@露腿",
        "@喷血",
        "@吻腿",
        "@吐",
        "@真好听",
        "@紧急抢救",
        "@鼓舞",
        "@吃货",
        "@挂盐水",
        "@怨气",
        "@画圈圈",
        "@送花",
        "@怒火",
        "@喜欢你",
        "@流氓",
        "@土豪",
        "@炸死你",
        "@吃瓜众",
        "@吃药",
        "@我好方",
        "@666",
        "@噗噗噗",
        "@单身狗",
        "@约吗",
        "@老司机",
        "@色迷迷",
        "@献爱",
        "@干杯",
        "@屎",
        "@完美",
        "@蓝瘦香菇"
    )

    val greetingTags = arrayOf(
        "@你好呀（男）",
        "@你好呀（女）",
        "@关注我",
        "@谢谢你",
        "@好开心",
        "@小帅哥",
        "@好厉害",
        "@开玩笑",
        "@真好呀",
        "@gogogo",
        "@当然啦",
        "@没事吧",
        "@开心一点",
        "@相信我",
        "@啊？",
        "@才没有",
        "@你骗人",
        "@考虑一下",
        "@你看你",
        "@一言为定",
        "@哦吼？",
        "@小红脸",
        "@原来如此",
        "@不可能"
    )

    /**
     * Turns tags into inline 16dp icon spans. A matched tag uses up its whole length, and any
     * other character is copied as plain text. Each step takes one tag or character, and the loop
     * ends when no text is left.
     */
    @JvmStatic
    fun buildSpannable(resources: Resources, str: CharSequence): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        // subSequence on a CharBuffer returns a view over the same characters. Trimming the front
        // at each step therefore does not copy the rest of the text.
        var rest: CharSequence = CharBuffer.wrap(str)
        scan@ while (rest.isNotEmpty()) {
        // Categories are tried in declaration order: STANDARD, OLD, VIP1, VIP3. If the prefix
        // matches but no tag does, the loop falls through to the next category. This matters
        // because VIP1 and VIP3 share "@".
        for (emotionCategory in EmotionCategory.entries) {
            if (rest.startsWith(emotionCategory.prefix)) {
                val spCategoryTags = emotionCategory.emotions
                // Lengths come in the order they first appear, not longest first. For VIP1 the
                // order is 3, 4, 5, 2, so "@吐血" matches at length 3 before the shorter "@吐" is
                // tried.
                for (eachLength in emotionCategory.tagLengths) {
                    val length = eachLength
                    // Skips any length longer than the remaining text, since subSequence would
                    // throw on it.
                    if (rest.length >= length) {
                        // The text is converted to String because the array lookup compares with
                        // equals, and a String never equals a CharBuffer.
                        val info = rest.subSequence(0, length).toString()
                        if (spCategoryTags.indexOf(info) != -1) {
                            // Only the span and plain characters are appended, so spans already
                            // on the input are not carried over.
                            spannableStringBuilder.append(createEmotionSpan(resources, emotionCategory, info))
                            rest = rest.subSequence(length, rest.length)
                            // Restarts the outer loop right after the tag, so tags that sit next
                            // to each other are each matched.
                            continue@scan
                        }
                    }
                }
            }
        }
        // Reached when no tag matched at this position. One char is copied and the scan moves on
        // by one. For "#abc", the "#" stays as text and scanning resumes at "a".
        spannableStringBuilder.append(rest[0])
        rest = rest.subSequence(1, rest.length)
        }
        return spannableStringBuilder
    }

    /**
     * Text containing "@" is checked only against the VIP sets. The first tag found is appended to
     * builder as one image and the method returns without calling onDecoded. If no tag is found,
     * nothing is appended and onDecoded is not called. Any other text goes through buildSpannable
     * to onDecoded, and builder is left untouched.
     */
    fun render(
        context: Context,
        message: CharSequence,
        builder: SpannableStringBuilder,
        onDecoded: (SpannableStringBuilder) -> Unit,
    ) {
        if (message.contains("@")) {
            EmotionCategory.entries.filter { it.isVip }.forEach { category ->
                (0 until category.emotions.size).forEach {
                    // The check uses contains, so a tag can sit anywhere in the message. Lower
                    // indexes win: for "@吐血", index 12 is found before "@吐" at index 40, which
                    // gives a_emo_vip_13.gif.
                    if (message.contains(category.emotions[it])) {
                        val emotionFileName = category.getEmotionFileName(it).let(::emoPath)
                        val size = 60.intDpToPx()
                        // VIP1 表情为 gif
                        if (category == EmotionCategory.VIP1) {
                            builder.appendAssetGifOrDrawable(context, emotionFileName, size, size)
                        } else {
                            builder.appendAssetDrawable(context, emotionFileName, size, size)
                        }
                        return
                    }
                }
            }
        } else {
            onDecoded(buildSpannable(context.resources, message))
        }
    }

    /**
     * The when has no else, so a new EmotionCategory will not compile until it gets a branch here.
     * For example, STANDARD 0 gives emo_1.png and OLD 31 gives a_emo_032_applause.png, because the
     * numbers inside fileNames skip some values.
     */
    fun EmotionCategory.getEmotionFileName(index: Int): String {
        return when (this) {
            EmotionCategory.STANDARD -> "emo_${index + 1}.png"
            EmotionCategory.OLD -> "a_${fileNames[index]}"
            // Locale.ROOT keeps the zero-padded number in ASCII digits whatever the device locale.
            // Index 4 gives a_emo_vip_05.gif.
            EmotionCategory.VIP1 -> "a_emo_vip_${"%02d".format(Locale.ROOT, index + 1)}.gif"
            EmotionCategory.VIP3 -> "emo_v3_${index + 1}.png"
        }
    }

    private fun createEmotionSpan(resources: Resources, category: EmotionCategory, info: String): SpannableString {
        val typedArray = resources.obtainTypedArray(category.emotionArrayRes)
        // The drawable is picked by the tag's position, so the typed array must list icons in the
        // same order as category.emotions.
        val index = category.emotions.indexOf(info)
        val iconSize = 16.intDpToPx()
        // buildSpannable passes only tags already found in category.emotions. This branch is
        // therefore reached only through other input, and it drops the text.
        if (index == -1) {
            return SpannableString("")
        }
        // The array is recycled right after the lookup. A missing drawable also yields an empty
        // string, so the tag disappears from the output instead of staying as text.
        val drawable = typedArray.getDrawable(index).also { typedArray.recycle() } ?: return SpannableString("")
        drawable.setBounds(0, 0, iconSize, iconSize)
        val verticalIconSpan = AlignedImageSpan(drawable, 1)
        // The span covers the tag text itself, so the underlying text stays the tag, for example
        // "#大笑".
        val spannableString = SpannableString(category.emotions[index])
        spannableString.setSpan(verticalIconSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

}
