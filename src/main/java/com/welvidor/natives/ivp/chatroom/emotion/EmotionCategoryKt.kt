@file:JvmName("EmotionCategoryKt")

package com.welvidor.natives.ivp.chatroom.emotion

import android.content.res.Resources

import com.welvidor.ivp.core.util.intDpToPx

const val atPrefix = "@"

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

val EmotionCategory.iconSize: Int get() = intDpToPx(if (isVip3) 75 else 36)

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
