/*
 * Turns chat text that contains emotion tags into spannable text with images, and builds the asset
 * file name for each category's emotions. buildEmotionText walks the text from the front, matches
 * each EmotionCategory's prefix and tag lengths against its tag list, and replaces each match with
 * a small drawable from the category's typed array. appendEmotions takes a separate path for
 * messages containing "@": it appends one large VIP asset image to the caller's builder instead of
 * calling the callback. The arrays are fixed tables; VIP3 file names are picked from emojiFiles by
 * position.
 */
package app.emotion

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import com.welvidor.natives.ivp.common.util.AlignedImageSpan
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import app.ui2.DimensionUtil
import pl.droidsonroids.gif.GifDrawable
import com.welvidor.ivp.core.span.appendDrawable
import com.welvidor.ivp.core.span.appendGifDrawable
import java.nio.CharBuffer
import java.util.Locale

object EmotionUtils {

    const val NO_OFFSET = 0
    const val NO_FLAG = 0

    val emojiTags = arrayOf(
        "#一般", "#嘻嘻", "#大笑", "#满足", "#魅惑", "#治愈", "#酷～", "#骄傲", "#飞眼", "#吐舌", "#嘟嘴",
        "#顽皮", "#哭笑", "#咧嘴", "#滑稽", "#自信", "#沉稳", "#担心", "#流汗", "#困惑", "#咒骂", "#可怕",
        "#睡觉", "#怀疑", "#啊？", "#欣慰", "#不满", "#无语", "#迷糊", "#口水", "#迷惑", "#刺激", "#安逸",
        "#流泪", "#难过", "#惊诧", "#亢奋", "#否定", "#纯真", "#羞涩", "#劳累", "#犯困", "#昏迷", "#晕眩",
        "#生病", "#失落", "#反胃", "#悲闷", "#难受", "#震惊", "#气愤", "#焦虑", "#愠怒", "#惊恐", "#呕吐",
        "#不满", "#痛苦", "#恳求", "#哇～", "#大哭", "#憨笑", "#抑郁", "#惊讶", "#尴尬", "#皱眉", "#寒冷",
        "#激动", "#折磨",
    )

    val vipTags = arrayOf(
        "`狂笑", "`大笑", "`惊讶", "`害羞", "`窃笑", "`发怒", "`大哭", "`色色", "`坏笑", "`发火", "`汗",
        "`贼笑", "`欢迎", "`再见", "`白眼", "`挖鼻", "`赞", "`胜利", "`欧耶", "`抱拳", "`囧", "`淡定",
        "`挑眉", "`抽", "`神马", "`开心", "`给力", "`飞吻", "`眨眼", "`V5", "`来吧", "`困惑", "`雷",
        "`萌萌", "`审视", "`无语", "`无奈", "`亲亲", "`勾勾", "`后后", "`吐血", "`啊哦", "`媚眼", "`愁人",
        "`肿么了",
    )

    /**
     * Looked up by position for VIP3, so the order of entries decides which file each index names.
     * The numbering skips 031 and 034, so index 31 gives "emo_032_applause.png", and the number in
     * a name is not the index.
     */
    private val emojiFiles = arrayOf(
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
        "emo_046_applause.png",
    )

    /**
     * Shares the "@" prefix with phraseTags.
     */
    val stickerTags = arrayOf(
        "@我踩", "@加油", "@惊喜", "@发财", "@写报告", "@预防感冒", "@大哭", "@泡澡澡",
        "@美男子", "@沙发", "@爱爱", "@打飞", "@吐血", "@超人", "@有福", "@再见", "@闪光耀眼", "@掀桌子",
        "@草泥马", "@洗白白", "@汗", "@失落", "@不要啊", "@爱意满满", "@冷", "@嘲笑", "@贱叫", "@哭泣",
        "@安静", "@疑问", "@威武", "@流鼻血", "@卖骚", "@合照", "@龙椅", "@开火", "@枣上好", "@露腿",
        "@喷血", "@吻腿", "@吐", "@真好听", "@紧急抢救", "@鼓舞", "@吃货", "@挂盐水", "@怨气", "@画圈圈",
        "@送花", "@怒火", "@喜欢你", "@流氓", "@土豪", "@炸死你", "@吃瓜众", "@吃药", "@我好方", "@666",
        "@噗噗噗", "@单身狗", "@约吗", "@老司机", "@色迷迷", "@献爱", "@干杯", "@屎", "@完美", "@蓝瘦香菇",
    )

    val phraseTags = arrayOf(
        "@你好呀（男）", "@你好呀（女）", "@关注我", "@谢谢你", "@好开心", "@小帅哥",
        "@好厉害", "@开玩笑", "@真好呀", "@gogogo", "@当然啦", "@没事吧", "@开心一点",
        "@相信我", "@啊？", "@才没有", "@你骗人", "@考虑一下", "@你看你", "@一言为定",
        "@哦吼？", "@小红脸", "@原来如此", "@不可能",
    )

    /**
     * Collects each length once, then sorts them in ascending order; for example, ["#ab", "#c",
     * "#de"] gives [2, 3].
     */
    fun distinctLengths(ss: Array<String>): List<Int> {
        val list = mutableListOf<Int>()
        ss.forEach {
            if (list.contains(it.length).not()) {
                list.add(it.length)
            }
        }
        return list.sorted()
    }

    fun appendEmotions(
        context: Context,
        message: String,
        builder: SpannableStringBuilder,
        callback: (SpannableStringBuilder) -> Unit,
    ) {
        // Only messages containing "@" take the large-image path; all others go through
        // buildEmotionText.
        if (message.contains("@")) {
            // VIP categories are searched in entries order and their emotions in list order, so
            // the first emotion found anywhere in the message decides the image.
            EmotionCategory.entries.filter { it.isVipCategory() }
                .forEach { category ->
                    category.emotions
                        .forEachIndexed { index, emotion ->
                            if (message.contains(emotion)) {
                                val fileName = category.fileName(index)
                                val path = "quavevo/img/emo/$fileName"
                                // Both VIP categories use the same square size.
                                val vipSize = DimensionUtil.dpToPx(60)
                                if (category == EmotionCategory.VIP1) {
                                    // The static image is loaded first and gates the GIF attempt;
                                    // when it can't be loaded, nothing is appended.
                                    val drawable = with(IvpCommonUtils) { context.loadDrawableFromAssets(path) }
                                    if (drawable != null) {
                                        try {
                                            val gifDrawable =
                                                GifDrawable(context.assets.openFd(path))
                                            builder
                                                .appendGifDrawable(gifDrawable, vipSize, vipSize)
                                        } catch (e: Exception) {
                                            // Fall back to the static image when the GIF can't be opened
                                            builder
                                                .appendDrawable(drawable, vipSize, vipSize)
                                        }
                                    }
                                    // Returning on the first match means at most one image is
                                    // appended. On this path the callback is never called, and if
                                    // no emotion matches, the builder is left unchanged.
                                    return
                                } else {
                                    val drawable = with(IvpCommonUtils) { context.loadDrawableFromAssets(path) }
                                    if (drawable != null) {
                                        builder
                                            .appendDrawable(drawable, vipSize, vipSize)
                                    }
                                    return
                                }
                            }
                        }
                }
            return
        } else {
            // The callback receives a new builder; the builder passed in is not touched on this
            // path.
            callback(buildEmotionText(context.resources, message))
        }
    }

    /**
     * STANDARD and OLD names are 1-based (index 0 gives "emo_1.png"). VIP1 numbers are zero-padded
     * to two digits (index 4 gives "a_emo_vip_05.gif"). The when has no else, so every new
     * EmotionCategory entry needs a branch here.
     */
    fun EmotionCategory.fileName(index: Int): String {
        return when (this) {
            EmotionCategory.STANDARD -> {
                "emo_${index + 1}.png"
            }
            EmotionCategory.VIP1 -> {
                "a_emo_vip_${String.format(Locale.ROOT, "%02d", index + 1)}.gif"
            }
            EmotionCategory.OLD -> {
                "emo_v3_${index + 1}.png"
            }
            EmotionCategory.VIP3 -> {
                "a_" + emojiFiles[index]
            }
        }
    }

    /**
     * STANDARD and OLD return false, so appendEmotions never adds their tags as large images.
     */
    fun EmotionCategory.isVipCategory(): Boolean {
        return this == EmotionCategory.VIP1 || this == EmotionCategory.VIP3
    }

    /**
     * Walks the text from the front. Each step emits either one tag or one plain character, and
     * the loop ends when no text is left.
     */
    fun buildEmotionText(
        resources: Resources,
        str: CharSequence,
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Wrapping the text in a CharBuffer lets each subSequence share the original characters
        // instead of copying the remaining text on every step.
        var rest: CharSequence = CharBuffer.wrap(str)

        scan@ while (rest.isNotEmpty()) {
        // Categories are tried in entries order, and the first one whose prefix and tag both match
        // consumes the text.
        for (category in EmotionCategory.entries) {
            val prefix = category.prefix
            val tags = category.emotions
            if (rest.startsWith(prefix)) {
                // Lengths are tried in the order tagLengths gives them, and the first length whose
                // leading text is a known tag wins. Lengths longer than the remaining text are
                // skipped.
                for (length in category.tagLengths) {
                    if (rest.length < length) {
                        continue
                    }
                    val enStr = rest.subSequence(0, length).toString()

                    if (tags.indexOf(enStr) != -1) {
                        val drawables = resources.obtainTypedArray(category.emotionArrayRes)

                        val index = tags.indexOf(enStr)
                        val emotionDrawable = index.esLoadDrawable(drawables)
                        if (emotionDrawable != null) {
                            // The span covers the tag's own characters, so the underlying text
                            // still reads as the tag.
                            val imageSpan = AlignedImageSpan(emotionDrawable, 1)
                            val spannableString = SpannableString(tags[index])
                            spannableString.setSpan(
                                imageSpan,
                                0,
                                spannableString.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // The typed array is recycled on both branches before the scan moves
                            // on.
                            drawables.recycle()
                            builder
                                .append(spannableString)
                            rest = rest.subSequence(length, rest.length)
                            continue@scan
                        } else {
                            drawables.recycle()
                            // When no drawable loads, the tag is still consumed but nothing
                            // visible is emitted for it.
                            builder
                                .append(SpannableString(""))
                            rest = rest.subSequence(length, rest.length)
                            continue@scan
                        }
                    }
                }
            }
        }

        // No tag starts here: keep the first character as plain text and continue with the rest
        builder
            .append(
                rest[0]
            )
        rest = rest.subSequence(1, rest.length)
        }
        return builder
    }

    private fun Int.esLoadDrawable(drawables: TypedArray): Drawable? {
        // Indexes that reach this call from buildEmotionText were already checked against -1.
        if (this == -1) {
            return null
        }
        // The drawable needs bounds before an image span can draw it; here it is a square of 16
        // dp.
        val size = DimensionUtil.dpToPx(16)
        return drawables.getDrawable(this)?.also {
            it.setBounds(0, 0, size, size)
        }
    }
}
