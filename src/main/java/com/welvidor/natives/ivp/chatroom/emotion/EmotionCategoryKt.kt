@file:JvmName("EmotionCategoryKt")

package com.welvidor.natives.ivp.chatroom.emotion

import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.ArrayRes

import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.natives.ivp.sdk.R
import kotlinx.parcelize.Parcelize

const val atPrefix = "@"

/**
 * The emotion sets of the picker and of chat text. A tag is its set's prefix followed by a name;
 * emotionArrayRes lists the icons in the order of emotions. VIP1 and VIP3 are the VIP sets, which
 * are shown as large images and can be switched off (enabled).
 */
@Parcelize
enum class EmotionCategory(
    val title: String,
    val prefix: String,
    val emotions: Array<String>,
    @ArrayRes val emotionArrayRes: Int,
) : Parcelable {
    STANDARD("默认", "#", ChatEmotion.standardTags, R.array.standard_emoji_icons),
    OLD("经典", "`", ChatEmotion.backtickTags, R.array.old_emoji_icons),
    VIP1("VIP", atPrefix, ChatEmotion.atTags, R.array.vip_emoji_icons),
    VIP3("VIP3", atPrefix, ChatEmotion.greetingTags, R.array.vip3_emoji_icons);

    /** The tag lengths to try when matching at a position, in the order they first appear. */
    val tagLengths: List<Int> get() = distinctLengths(emotions)

    /** Whether the picker shows this set. */
    var enabled: Boolean = true

    companion object {
        @JvmField
        val ALL: List<EmotionCategory> = entries
    }
}

// 标签的不同长度，按长度截取前缀匹配标签时使用
private fun distinctLengths(ss: Array<String>): List<Int> {
    // Lengths are counted in UTF-16 chars and kept in order of first appearance. For example,
    // ["`汗", "`大笑", "`赞", "`肿么了"] gives [2, 3, 4].
    val lengthList = arrayListOf<Int>()
    ss.forEach { tag ->
        if (!lengthList.contains(tag.length)) {
            lengthList += tag.length
        }
    }
    return lengthList.toList()
}

val EmotionCategory.iconSize: Int get() = (if (isVip3) 75 else 36).intDpToPx()

fun EmotionCategory.getResourceIds(resources: Resources): ArrayList<Int> {
    val typedArray = resources.obtainTypedArray(emotionArrayRes)
    val ids = ArrayList<Int>()
    for (i in 0 until typedArray.length()) {
        // Entries that are not resource references come back as 0.
        ids += typedArray.getResourceId(i, 0)
    }
    typedArray.recycle()
    return ids
}

fun EmotionCategory.getResourceId(resources: Resources, index: Int): Int {
    val typedArray = resources.obtainTypedArray(emotionArrayRes)
    val resId = typedArray.getResourceId(index, 0)
    typedArray.recycle()
    return resId
}

val EmotionCategory.isVip1: Boolean
    get() = this == EmotionCategory.VIP1

val EmotionCategory.isVip3: Boolean
    get() = this == EmotionCategory.VIP3

/**
 * Only VIP1 and VIP3 count. render scans just these categories when a message contains "@".
 */
val EmotionCategory.isVip: Boolean
    get() = isVip1 || isVip3

val EmotionCategory.spanCount: Int get() = if (isVip3) 4 else 6
